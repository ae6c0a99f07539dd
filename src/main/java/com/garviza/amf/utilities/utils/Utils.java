/*
 * Small static helpers for IPv4 formatting, drawable tinting and converting dp to pixels.
 */
package com.garviza.amf.utilities.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public class Utils {
    public static String intToIp(@NonNull Integer address) {
        // Reads the lowest byte first, so 0x0100A8C0 becomes 192.168.0.1. The shifts change only
        // the local parameter, not the caller's value.
        return (address & 0xFF) + "." +
                ((address >>>= 8) & 0xFF) + "." +
                ((address >>>= 8) & 0xFF) + "." +
                ((address >>>= 8) & 0xFF);
    }

    public static Drawable changeDrawableColor(@NonNull Context context, @NonNull Drawable drawable, @NonNull @ColorRes Integer colorId){
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public static int pixelsToDP(Integer value, Context context){
        // Converts a dp value to pixels for the display density and truncates the result toward
        // zero.
        return   (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
