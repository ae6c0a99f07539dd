/*
 * Collects the fixed barcode parameter codes as private constants that callers read only through
 * static getters. Nothing is computed or changed, so the class holds no state and the getters can
 * be called in any order.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades;

public class CodigoBarras {
    /**
     * The two barcode type selectors differ in length: one character for PDF417 and two for QR.
     * Code that slices or pads the type field cannot assume a fixed width.
     */
    private static final String tipoPDF417 = "z";
    private static final String tipoQRCode = "W1";
    /**
     * Some letters are reused across groups. For example, A is both the alphanumeric character
     * mode and the automatic ASCII input mode, so the meaning comes only from where the caller
     * places the value.
     */
    private static final String qrCharModeAlphanumeric = "A";
    private static final String qrCharModeBinary = "B";
    private static final String qrCharModeKanji = "K";
    private static final String qrCharModeNumeric = "N";
    private static final String qrCorrectionLevelHighDensity = "L";
    private static final String qrCorrectionLevelHighReliability = "Q";
    private static final String qrCorrectionLevelStandardReliability = "M";
    private static final String qrCorrectionLevelUltraReliability = "H";
    /**
     * Some format and input mode codes differ only by letter case: d against D, a against A, m
     * against M. Any case conversion on the assembled command would switch the mode.
     */
    private static final String qrFormatAutomaticFormatting = "d";
    private static final String qrFormatManualFormatting = "D";
    private static final String qrInputModeAutomaticASCII = "A";
    private static final String qrInputModeAutomaticHexASCII = "a";
    private static final String qrInputModeManualASCII = "M";
    private static final String qrInputModeManualHexASCII = "m";
    /**
     * The model numbers are ints, unlike every other code here, so callers must convert them to
     * text when concatenating.
     */
    private static final int qrModelOriginalVersion1 = 1;
    private static final int qrModelEnhancedVersion2Default = 2;

    public static String getQrCharModeAlphanumeric() {
        return qrCharModeAlphanumeric;
    }

    public static String getQrCharModeBinary() {
        return qrCharModeBinary;
    }

    public static String getQrCharModeKanji() {
        return qrCharModeKanji;
    }

    public static String getQrCharModeNumeric() {
        return qrCharModeNumeric;
    }

    public static String getQrCorrectionLevelHighDensity() {
        return qrCorrectionLevelHighDensity;
    }

    public static String getQrCorrectionLevelHighReliability() {
        return qrCorrectionLevelHighReliability;
    }

    public static String getQrCorrectionLevelStandardReliability() {
        return qrCorrectionLevelStandardReliability;
    }

    public static String getQrCorrectionLevelUltraReliability() {
        return qrCorrectionLevelUltraReliability;
    }

    public static String getQrFormatAutomaticFormatting() {
        return qrFormatAutomaticFormatting;
    }

    public static String getQrFormatManualFormatting() {
        return qrFormatManualFormatting;
    }

    public static String getQrInputModeAutomaticASCII() {
        return qrInputModeAutomaticASCII;
    }

    public static String getQrInputModeAutomaticHexASCII() {
        return qrInputModeAutomaticHexASCII;
    }

    public static String getQrInputModeManualASCII() {
        return qrInputModeManualASCII;
    }

    public static String getQrInputModeManualHexASCII() {
        return qrInputModeManualHexASCII;
    }

    public static int getQrModelOriginalVersion1() {
        return qrModelOriginalVersion1;
    }

    public static int getQrModelEnhancedVersion2Default() {
        return qrModelEnhancedVersion2Default;
    }

    public static String getTipoPDF417() {
        return tipoPDF417;
    }

    public static String getTipoQRCode() {
        return tipoQRCode;
    }
}
