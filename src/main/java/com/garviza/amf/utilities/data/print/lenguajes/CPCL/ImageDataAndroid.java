/*
 * Feeds a Bitmap to the dithering code one row at a time as color ints.
 */
package com.garviza.amf.utilities.data.print.lenguajes.CPCL;

import android.graphics.Bitmap;

public class ImageDataAndroid implements ImageData {

    private Bitmap bitmap;

    public ImageDataAndroid(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int[] getRow(int y) {
        // Rows at or past the height yield null, which ends the dithering loop's lookahead.
        if (y >= bitmap.getHeight())
            return null;

        int pixels[] = new int[bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, pixels.length, 0, y, pixels.length, 1);
        return pixels;
    }

}
