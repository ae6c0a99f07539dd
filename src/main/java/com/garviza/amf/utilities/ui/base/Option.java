package com.garviza.amf.utilities.ui.base;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garviza.amf.utilities.R;

/**
 * An Option is also an OnOptionEvent itself. Any listener set by setOnOptionEvent is held
 * separately in onOptionEvent.
 */
public abstract class Option extends RelativeLayout implements OnOptionEvent {

    @BindView(R.id.optionTitle)
    public TextView optionTitle;

    @BindView(R.id.optionSubTitle)
    public TextView optionSubTitle;

    protected OnOptionEvent onOptionEvent;

    public Option(Context context) {
        super(context);
        // Lets onDraw run for options built in code. The attrs constructor leaves the inflated
        // default in place.
        setWillNotDraw(false);
        init(context);
    }

    public Option(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs inside the constructors, before subclass field initializers. optionTitle and
     * optionSubTitle stay null until the view binding runs, and every setter below needs them
     * bound.
     */
    protected abstract void init(Context context);

    /**
     * Sets the text to the main title.
     *
     * @param title the text
     * @return your Option
     */
    public Option setTitle(@NonNull String title) {
        optionTitle.setText(title);
        return this;
    }

    /**
     * Sets the size of the main title.
     *
     * @param size the integer size
     * @return your Option
     */
    public Option setTitleSize(@NonNull Integer size) {
        // TextView.setTextSize(float) treats the value as scaled pixels, so 14 means 14sp.
        optionTitle.setTextSize(size);
        return this;
    }

    /**
     * Sets the font to the main title.
     *
     * @param typeface the font as a typeface
     * @return your Option
     */
    public Option setTitleFont(@NonNull Typeface typeface) {
        optionTitle.setTypeface(typeface);
        return this;
    }

    /**
     * Changes the color of the title.
     *
     * @param context the application's context
     * @param color the title color
     * @return your Option
     */
    public Option changeTitleColor(@NonNull Context context, @ColorRes @NonNull Integer color) {
        // color is a color resource id resolved through the context, not an ARGB value.
        optionTitle.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Sets the text to the subtitle.
     *
     * @param title the text
     * @return your Option
     */
    public Option setSubTitle(@NonNull String title) {
        optionSubTitle.setText(title);
        return this;
    }

    /**
     * Sets the size of the subtitle.
     *
     * @param size the integer size
     * @return your Option
     */
    public Option setSubTitleSize(@NonNull Integer size) {
        optionSubTitle.setTextSize(size);
        return this;
    }

    /**
     * Sets the font to the subtitle.
     *
     * @param typeface the font as a typeface
     * @return your Option
     */
    public Option setSubTitleFont(@NonNull Typeface typeface) {
        optionSubTitle.setTypeface(typeface);
        return this;
    }

    /**
     * Sets the font to the title and subtitle.
     *
     * @param typeface the font as a typeface
     * @return your Option
     */
    public Option setTextFont(@NonNull Typeface typeface) {
        optionTitle.setTypeface(typeface);
        optionSubTitle.setTypeface(typeface);
        return this;
    }

    /**
     * Changes the color of the subtitle.
     *
     * @param context the application's context
     * @param color the subtitle color
     * @return your Option
     */
    public Option changeSubTitleColor(@NonNull Context context, @ColorRes @NonNull Integer color) {
        // color is a color resource id resolved through the context, not an ARGB value.
        optionSubTitle.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Sets the on option event listeners.
     *
     * @param onOptionEvent listener interface
     * @return your Option
     */
    public Option setOnOptionEvent(@NonNull OnOptionEvent onOptionEvent) {
        // Replaces any earlier listener. Only one listener is held at a time.
        this.onOptionEvent = onOptionEvent;
        return this;
    }
}
