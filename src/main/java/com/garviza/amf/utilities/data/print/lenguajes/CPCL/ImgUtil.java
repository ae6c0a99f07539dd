/*
 * Builds CPCL graphics bytes from a Bitmap. The image is optionally scaled, color-inverted,
 * dithered into one-bit rows and placed after a CG command, with an optional label header and
 * FORM/PRINT trailer when headerRequired is true.
 */
package com.garviza.amf.utilities.data.print.lenguajes.CPCL;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImgUtil {

    public byte[] printImage(Bitmap bm, int x, int y, int width, int height, boolean headerRequired) {
        bm = scaleImage(width, height, bm);
        width = bm.getWidth();
        height = bm.getHeight();

        // Bytes per row, matching the dither packing; width 10 gives 2.
        int widthBytes = (width + 7) / 8;
        ByteArrayOutputStream doc = new ByteArrayOutputStream();
        if (headerRequired) {
            // The label height is taken from the scaled image height.
            String header = "! 0 200 200 " + height + " 1\r\n";
            agregarADoc(doc, header.getBytes());
        }

        // CG fields in order: row width in bytes, height in dots, x, y, then the raw row data.
        agregarADoc(doc, "CG ".getBytes());
        agregarADoc(doc, String.valueOf(widthBytes).getBytes());
        agregarADoc(doc, " ".getBytes());
        agregarADoc(doc, String.valueOf(height).getBytes());
        agregarADoc(doc, " ".getBytes());
        agregarADoc(doc, String.valueOf(x).getBytes());
        agregarADoc(doc, " ".getBytes());
        agregarADoc(doc, String.valueOf(y).getBytes());
        agregarADoc(doc, " ".getBytes());
        // If dithering throws, the exception is only printed, and the command is still closed with
        // CRLF, without its image data.
        try {
            // Inverting first makes originally dark pixels light, so they are the ones that set
            // bits in the dithered rows.
            bm = ConvertToNegative(bm);
            ByteArrayOutputStream tmpOut = DitheredImageProvider.getDitheredImage(bm);
            agregarADoc(doc, tmpOut.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        agregarADoc(doc, "\r\n".getBytes());
        if (headerRequired) {
            agregarADoc(doc, "FORM\r\nPRINT\r\n".getBytes());
        }

        return doc.toByteArray();
    }

    /**
     * Scales only when both sizes are positive; otherwise the bitmap is used unchanged.
     */
    protected Bitmap scaleImage(int width, int height, Bitmap bmImg) {
        if (width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(bmImg, width, height, true);
        }

        return bmImg;
    }

    public void agregarADoc(ByteArrayOutputStream arr1, byte[] arr2) {
        try {
            arr1.write(arr2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void agregarADoc(ByteArrayOutputStream arr1, byte arr2) {
        arr1.write(arr2);
    }

    // Convert the BMP to Negatives
    public Bitmap ConvertToNegative(Bitmap changeColor) {
        // Each RGB channel becomes 255 minus itself, and alpha is kept.
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0
                });

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        // Works on a mutable ARGB_8888 copy, which the Canvas can draw into, so the caller's
        // bitmap is left as it was.
        Bitmap bitmapResult = changeColor.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        Canvas myCanvas = new Canvas(bitmapResult);
        // Redraws the copy onto itself through the inverting filter.
        myCanvas.drawBitmap(bitmapResult, 0, 0, paint);
        return bitmapResult;
    }
}
