package com.garviza.amf.utilities.ui.base;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garviza.amf.utilities.R;

public abstract class ProgressOption extends IconOption {

    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.progressContainer)
    RelativeLayout progressContainer;

    @BindView(R.id.progressTextTitle)
    TextView progressTextTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Only stored. Nothing in this class applies it to progressBar.
     */
    protected Integer progressColor;
    protected String progressTextTitleValue;

    public ProgressOption(Context context) {
        super(context);
    }

    public ProgressOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the progress bar.
     */
    public void showProgressBar() {
        // The null check lets show and hide be called before binding or after unbind without
        // throwing.
        if (progressContainer != null) { progressContainer.setVisibility(VISIBLE); }
    }

    /**
     * Hides the progress bar.
     */
    public void hideProgressBar() {
        if (progressContainer != null) { progressContainer.setVisibility(GONE); }
    }

    /**
     * Sets the progress color.
     *
     * @param progressColor the colorId
     * @return your ProgressOption
     */
    public ProgressOption setProgressColor(@ColorRes @NonNull Integer progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    /**
     * Sets the title of the progress bar.
     *
     * @param title the string value
     * @return your ProgressOption
     */
    public ProgressOption setProgressTitle(@NonNull String title) {
        // This writes straight to progressTextTitle, so it needs the views bound.
        progressTextTitle.setText(title);
        return this;
    }
}
