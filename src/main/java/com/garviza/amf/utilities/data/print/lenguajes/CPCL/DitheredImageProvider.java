/*
 * Converts a color image into packed one-bit rows with Floyd–Steinberg error diffusion. Rows come
 * from an ImageData two at a time: line1 is the row being thresholded, and line2 is the next row,
 * which collects the diffused error. After each row, line2 becomes line1, a new row is fetched,
 * and the packed row is appended to the stream.
 */
package com.garviza.amf.utilities.data.print.lenguajes.CPCL;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DitheredImageProvider {


    public static ByteArrayOutputStream getDitheredImage(Bitmap bitmap) throws IOException {
        return getDitheredImage(bitmap.getWidth(), bitmap.getHeight(), new ImageDataAndroid(bitmap));
    }

    protected static ByteArrayOutputStream getDitheredImage(final int width, final int height,
                                                            ImageData image) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] line1 = image.getRow(0);
        int[] line2 = image.getRow(1);


        // Bytes per row, rounded up: width 10 gives 1 + 1 = 2.
        final int arraySize = width / 8 + ((width % 8 == 0) ? 0 : 1);
        byte[] tmp = new byte[arraySize];


        final int spaceIndex = (width % 8 == 0) ? 0 : (8 - (width % 8));
        // Mask for the pad bits after the last pixel. Width 10 gives spaceIndex 6 and 0xFF >>> 2 =
        // 0x3F; a width that is a multiple of 8 gives 0, so nothing is set.
        final byte spaceMask = (byte) (0xFF >>> (8 - spaceIndex));


        // Only the first row is turned to gray here; each later row is converted inside the loop
        // just before it first receives error.
        for (int i = 0; i < line1.length; i++) {
            line1[i] = convertByteToGrayscale(line1[i]);
        }


        byte currentBit = 0;
        int lastByteIndex=0;
        for (int line = 0; line < height; line++) {


            for (int x = 0; x < tmp.length; x++) {
                tmp[x] = 0;
            }

            for (int x = 0; x < width; x++) {

                if (x % 8 == 0)
                    currentBit = (byte) 0x80;

                int oldColor = line1[x];
                // A pixel at mid gray or lighter sets its bit, since (byte) 0xFF keeps currentBit.
                int newColor = oldColor >= 0x80 ? 0xFF : 0;
                lastByteIndex=x/8;
                tmp[x / 8] |= currentBit & (byte) newColor;


                // Floyd-Steinberg error diffusion
                int cuantError = oldColor - (newColor & 0xff);


                // Example: gray 100 becomes 0 with error 100, spreading 43 right, 18 below-left,
                // 31 below and 6 below-right. Division truncates toward zero.
                if (x < width - 1)
                    line1[x + 1] += cuantError * 7 / 16;


                if (x > 0 && line < height - 1) {

                    line2[x - 1] += cuantError * 3 / 16;
                }

                if (line < height - 1) {


                    if (x == 0)
                        line2[x] = convertByteToGrayscale(line2[x]);

                    line2[x] += cuantError * 5 / 16;
                }

                if (line < height - 1 && x < width - 1) {

                    line2[x + 1] = convertByteToGrayscale(line2[x + 1]);

                    line2[x + 1] += cuantError * 1 / 16;
                }

                currentBit = (byte) ((currentBit & 0xFF) >>> 1);
            }

            // Fill the unused trailing bits of the last byte
            tmp[lastByteIndex] |= (spaceMask & 0xFF);

            out.write(tmp);

            line1 = line2;
            // getRow returns null past the last row; line2 is only read while line < height - 1.
            line2 = image.getRow(line + 2);
        }


        return out;

    }


    /**
     * Weights the three low bytes 30/59/11 and divides by 100, ignoring alpha; pure red 0xFF0000
     * gives 76.
     */
    private static int convertByteToGrayscale(int color) {
        int channel1 = (0xFF0000 & color) >>> 16;
        int channel2 = (0xFF00 & color) >>> 8;
        int channel3 = (0xFF & color);

        channel1 *= 30;
        channel2 *= 59;
        channel3 *= 11;

        int grayLevel = channel1 + channel2 + channel3;
        grayLevel /= 100;

        if (grayLevel > 255)
            return 255;
        return (grayLevel < 0) ? 0 : grayLevel;
    }
}
