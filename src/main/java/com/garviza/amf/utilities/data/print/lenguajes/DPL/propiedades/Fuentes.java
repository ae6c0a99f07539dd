/*
 * Provides font fragments in three groups: three-character scalable font codes, single-digit font
 * identifiers and style toggle lines. The codes and identifiers are bare text for placing inside a
 * larger command. Each toggle already ends in UtilesImpresion.newLine and can be written as a line
 * of its own. All values are constants read through static getters, with no shared mutable state.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades;

import com.garviza.amf.utilities.data.print.UtilesImpresion;

public class Fuentes {
    private static final String fuenteEscalableCGTriumvirateBoldCondensed = "S00";
    private static final String fuenteEscalableCGTriumvirate = "S01";
    /**
     * The Times variants are numbered 0 for regular, 1 for italic and 2 for bold, but their
     * declarations list bold before italic. When adding a variant, check the string rather than
     * the declaration order.
     */
    private static final String fuenteEscalableCGTimes = "SA0";
    private static final String fuenteEscalableCGTimesBold = "SA2";
    private static final String fuenteEscalableCGTimesItalic = "SA1";

    /**
     * The ten identifiers use each digit from 0 to 9 exactly once, so every single-digit id is
     * already taken.
     */
    private static final String idFuenteBmp145alfanumerica = "1";
    private static final String idFuenteBmpOCR_A_SIZE1 = "7";
    private static final String idFuenteBmpOCR_A_SIZE3 = "8";
    private static final String idFuenteEscalable = "9";
    private static final String idFuenteBmp96alfanumerica = "0";
    private static final String idFuenteBmp138alfanumerica = "2";
    private static final String idFuenteBmp62alfanumericaNormal = "3";
    private static final String idFuenteBmp62alfanumericaGrande = "4";
    private static final String idFuenteBmp62alfanumericaMuyGrande = "5";
    private static final String idFuenteBmp62alfanumericaGigante = "6";

    /**
     * Each style is a plus/minus pair on one two-letter prefix: FU for underline, FI for italic
     * and FB for bold. Plus turns the style on and minus turns it off.
     */
    private static final String fuenteSinSubrayar = "FU-" + UtilesImpresion.newLine;
    private static final String fuenteCursiva = "FI+" + UtilesImpresion.newLine;
    private static final String fuenteSinCursiva = "FI-" + UtilesImpresion.newLine;
    private static final String fuenteNegrilla = "FB+" + UtilesImpresion.newLine;
    /**
     * The regular setting sends only FB-, which clears bold but leaves italic and underline
     * unchanged. Emit FI- and FU- as well to get fully plain text.
     */
    private static final String fuenteRegular = "FB-" + UtilesImpresion.newLine;
    private static final String fuenteSubrayada = "FU+" + UtilesImpresion.newLine;

    public static String getFuenteSinSubrayar() {
        return fuenteSinSubrayar;
    }

    public static String getFuenteCursiva() {
        return fuenteCursiva;
    }

    public static String getFuenteSinCursiva() {
        return fuenteSinCursiva;
    }

    public static String getFuenteNegrilla() {
        return fuenteNegrilla;
    }

    public static String getFuenteRegular() {
        return fuenteRegular;
    }

    public static String getFuenteSubrayada() {
        return fuenteSubrayada;
    }

    public static String getFuenteEscalableCGTimes() {
        return fuenteEscalableCGTimes;
    }

    public static String getFuenteEscalableCGTimesBold() {
        return fuenteEscalableCGTimesBold;
    }

    public static String getFuenteEscalableCGTimesItalic() {
        return fuenteEscalableCGTimesItalic;
    }

    public static String getFuenteEscalableCGTriumvirate() {
        return fuenteEscalableCGTriumvirate;
    }

    public static String getFuenteEscalableCGTriumvirateBoldCondensed() {
        return fuenteEscalableCGTriumvirateBoldCondensed;
    }

    public static String getIdFuenteBmp145alfanumerica() {
        return idFuenteBmp145alfanumerica;
    }

    public static String getIdFuenteBmpOCR_A_SIZE1() {
        return idFuenteBmpOCR_A_SIZE1;
    }

    public static String getIdFuenteBmpOCR_A_SIZE3() {
        return idFuenteBmpOCR_A_SIZE3;
    }

    public static String getIdFuenteEscalable() {
        return idFuenteEscalable;
    }

    public static String getIdFuenteBmp96alfanumerica() {
        return idFuenteBmp96alfanumerica;
    }

    public static String getIdFuenteBmp138alfanumerica() {
        return idFuenteBmp138alfanumerica;
    }

    public static String getIdFuenteBmp62alfanumericaNormal() {
        return idFuenteBmp62alfanumericaNormal;
    }

    public static String getIdFuenteBmp62alfanumericaGrande() {
        return idFuenteBmp62alfanumericaGrande;
    }

    public static String getIdFuenteBmp62alfanumericaMuyGrande() {
        return idFuenteBmp62alfanumericaMuyGrande;
    }

    public static String getIdFuenteBmp62alfanumericaGigante() {
        return idFuenteBmp62alfanumericaGigante;
    }
}
