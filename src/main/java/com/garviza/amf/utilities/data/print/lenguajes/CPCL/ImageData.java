package com.garviza.amf.utilities.data.print.lenguajes.CPCL;

/**
 * Source of pixel rows for DitheredImageProvider
 */
public interface ImageData {

    /**
     * Returns the requested row of pixels
     * @return an array of color integers, or null past the last row
     */
    public int[] getRow(int row);
}
