/*
 * Supplies the SOH and STX control characters and two ready-made command lines, a reset that
 * starts with STX and a UTF-8 encoding selection, each ending in UtilesImpresion.newLine.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades;

import com.garviza.amf.utilities.data.print.UtilesImpresion;

public class Control {
    private static final String anchoRl4mm = "1080";
    private static final char soh = 0x01;
    private static final char stx = 0x02;
    /**
     * Adding the char stx to a String literal yields text, whereas two chars added on their own
     * would produce their numeric sum.
     */
    private static final String fullResetImpresora = stx + "KFA" + UtilesImpresion.newLine;
    private static final String codificacionUtf8 = "y" + "SU8" + UtilesImpresion.newLine;

    public static String getCodificacionUtf8() {
        return codificacionUtf8;
    }

    public static String getFullResetImpresora() {
        return fullResetImpresora;
    }

    public static String getAnchoRl4mm() {
        return anchoRl4mm;
    }

    public static char getSoh() {
        return soh;
    }

    public static char getStx() {
        return stx;
    }
}
