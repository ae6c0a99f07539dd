/*
 * Holds the look of the device-list rows: drawable ids for the default, computer and printer
 * icons, color resource ids for titles and subtitles, optional text sizes and a font. Each setter
 * returns this so settings can be chained. One instance is passed to the option and shared by the
 * adapters of both lists.
 */
package com.garviza.amf.utilities.ui.options.bluetooth;

import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.garviza.amf.utilities.R;

public class RecyclerAssets {

    /**
     * Icons and colors start from library resources, so a new instance is usable without any
     * setter call. The two text sizes and the font start as null, meaning not set.
     */
    @DrawableRes
    @NonNull
    private Integer defaultBluetoothIcon = R.drawable.ic_bluetooth_black_24dp;
    @DrawableRes
    @NonNull
    private Integer pcIcon = R.drawable.ic_laptop_black_24dp;
    @DrawableRes
    @NonNull
    private Integer printerIcon = R.drawable.ic_print_black_24dp;
    @ColorRes
    @NonNull
    private Integer titleTextColor = R.color.grey;
    private Integer titleTextSize;
    @ColorRes
    @NonNull
    private Integer subTitleTextColor = R.color.grey;
    private Integer subTitleTextSize;
    private Typeface font;

    public Integer getDefaultBluetoothIcon() {
        return defaultBluetoothIcon;
    }

    /**
     * Each setter stores the value as given, including null, and returns this for chaining.
     */
    public RecyclerAssets setDefaultBluetoothIcon(Integer defaultBluetoothIcon) {
        this.defaultBluetoothIcon = defaultBluetoothIcon;
        return this;
    }

    public Integer getPcIcon() {
        return pcIcon;
    }

    public RecyclerAssets setPcIcon(Integer pcIcon) {
        this.pcIcon = pcIcon;
        return this;
    }

    public Integer getPrinterIcon() {
        return printerIcon;
    }

    public RecyclerAssets setPrinterIcon(Integer printerIcon) {
        this.printerIcon = printerIcon;
        return this;
    }

    public Integer getTitleTextSize() {
        return titleTextSize;
    }

    public RecyclerAssets setTitleTextSize(Integer titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public Integer getTitleTextColor() {
        return titleTextColor;
    }

    public RecyclerAssets setTitleTextColor(Integer titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public Integer getSubTitleTextSize() {
        return subTitleTextSize;
    }

    public RecyclerAssets setSubTitleTextSize(Integer subTitleTextSize) {
        this.subTitleTextSize = subTitleTextSize;
        return this;
    }

    public Integer getSubTitleTextColor() {
        return subTitleTextColor;
    }

    public RecyclerAssets setSubTitleTextColor(Integer subTitleTextColor) {
        this.subTitleTextColor = subTitleTextColor;
        return this;
    }

    public Typeface getFont() {
        return font;
    }

    public RecyclerAssets setFont(Typeface font) {
        this.font = font;
        return this;
    }
}
