package com.garviza.amf.utilities.ui.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageButton;

import butterknife.BindView;

import com.garviza.amf.utilities.R;

public abstract class IconOption extends Option {

    @BindView(R.id.optionIcon)
    public ImageButton optionIcon;

    protected Integer onIcon;
    protected Integer onIconColor;

    protected Integer offIcon;
    protected Integer offIconColor;

    public IconOption(Context context) {
        super(context);
    }

    public IconOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * optionIcon must already be bound, or this throws. A non-null iconColor is a color resource
     * id, not an ARGB value.
     */
    public IconOption setIcon(@NonNull Context context, @DrawableRes @NonNull Integer icon, @Nullable Integer iconColor) {
        if (iconColor != null) {
            optionIcon.setImageDrawable(changeDrawableColor(context, icon, iconColor));
            return this;
        }

        optionIcon.setImageDrawable(ContextCompat.getDrawable(context, icon));
        return this;
    }

    /**
     * SRC_ATOP keeps the icon's shape and alpha and replaces its colors with the resolved color.
     * The drawable is mutated first, so the filter stays off other uses of the same resource.
     */
    private Drawable changeDrawableColor(@NonNull Context context, @DrawableRes @NonNull Integer icon, @ColorRes @NonNull Integer color) {
        Drawable drawable = ContextCompat.getDrawable(context, icon).mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * Sets the on icon.
     *
     * @param onIcon the icon
     * @param onIconColor the icon color
     * @return your IconOption
     */
    public IconOption setOnIcon(@DrawableRes @NonNull Integer onIcon, @ColorRes @Nullable Integer onIconColor) {
        this.onIcon = onIcon;
        this.onIconColor = onIconColor;
        return this;
    }

    /**
     * Sets the off icon.
     *
     * @param offIcon the icon
     * @param offIconColor the icon color
     * @return your IconOption
     */
    public IconOption setOffIcon(@DrawableRes @NonNull Integer offIcon, @ColorRes @Nullable Integer offIconColor) {
        this.offIcon = offIcon;
        this.offIconColor = offIconColor;
        return this;
    }
}
