/*
 * A header section view: init inflates the utility_section layout into itself, binds the child
 * views through ButterKnife and, when the inherited setLinePosition is non-zero, moves the title
 * divider under the title. addOption appends option views to the utilities container in call
 * order, each optionally followed by a divider. The change methods restyle the title and divider
 * and return this so calls can be chained. They rely on init having bound the views first.
 */
package com.garviza.amf.utilities.ui.sections;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.AMFUtilitiesView;
import com.garviza.amf.utilities.ui.base.Option;
import com.garviza.amf.utilities.utils.Utils;

public class UtilitySection extends AMFUtilitiesView {
    @BindView(R.id.sectionTitle)
    TextView sectionTitle;
    @BindView(R.id.titleDivisor)
    View titleDivisor;
    @BindView(R.id.commonHeaderContainer)
    RelativeLayout commonHeaderContainer;
    @BindView(R.id.utilitiesContainer)
    LinearLayout utilitiesContainer;
    @BindView(R.id.commonModuleContainer)
    LinearLayout commonModuleContainer;

    public UtilitySection(Context context) {
        super(context);
    }

    public UtilitySection(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(@NonNull Context context) {
        // Inflation has to come before ButterKnife.bind, because binding looks the child views up
        // by ID inside the inflated layout and would fail if they were absent.
        rootView = inflate(context, R.layout.utility_section, this);
        ButterKnife.bind(this);
        if (setLinePosition != 0){
            // The height of 3 is in raw pixels and is not scaled by screen density, unlike the
            // margins set below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 3);
            // Converts 16 dp to whole pixels for this display, for example 32 at a density of 2.0.
            int margin16 = Utils.pixelsToDP(16, context);
            int margin4 = Utils.pixelsToDP(4, context);
            params.setMargins(margin16, margin4, 0, 0);
            // New params replace the ones from the layout file, so the BELOW rule is what keeps
            // the divider anchored under the title view.
            params.addRule(RelativeLayout.BELOW, R.id.sectionTitle);
            titleDivisor.setLayoutParams(params);
        }
    }

    @Override
    public void addOption(@NonNull Option element, @Nullable View dividerView){
        // The option is added before its divider, so a divider always sits directly after the
        // option passed with it.
        utilitiesContainer.addView(element);
        if(dividerView != null){
            // Dividers are 2 raw pixels tall with 16 dp margins on the left and right. rootView
            // supplies the context, so init must have run before this.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2);
            int margin = Utils.pixelsToDP(16, rootView.getContext());
            params.setMargins(margin,0,margin,0);
            utilitiesContainer.addView(dividerView, params);
        }
    }

    public UtilitySection changeTitle(@NonNull String newTitle){
        sectionTitle.setText(newTitle);
        return this;
    }

    public UtilitySection changeDivisorColor(@NonNull Context context, @NonNull @ColorRes Integer colorId){
        // Tints the divider's background drawable with SRC_ATOP, which keeps its shape and alpha.
        // The divider must have a background, or getBackground returns null.
        titleDivisor.getBackground()
                .setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    public UtilitySection changeHeaderColor(@NonNull Context context, @NonNull @ColorRes Integer colorId){
        sectionTitle.setTextColor(ContextCompat.getColor(context, colorId));
        titleDivisor.getBackground()
                .setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    public UtilitySection changeTitleColor(@NonNull Context context, @NonNull @ColorRes Integer colorId){
        sectionTitle.setTextColor(ContextCompat.getColor(context, colorId));
        return this;
    }

    public UtilitySection changeTitleSize(@NonNull Integer size){
        // With one argument, setTextSize reads the value as scaled pixels (sp). Unboxing means a
        // null size throws.
        sectionTitle.setTextSize(size);
        return this;
    }

    public UtilitySection changeTitleFont(@NonNull Typeface font){
        sectionTitle.setTypeface(font);
        return this;
    }
}
