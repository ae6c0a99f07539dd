/*
 * Turns alignment and rotation enum values into command codes and checks that row and column
 * coordinates fall within the accepted range. Alignment codes end with UtilesImpresion.newLine and
 * stand as their own lines. Rotation codes are single digits with no line ending, for placing
 * inside a larger command.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades;

import com.garviza.amf.utilities.data.print.UtilesImpresion;
import com.garviza.amf.utilities.data.print.lenguajes.partes.AlineacionEntidad;
import com.garviza.amf.utilities.data.print.lenguajes.partes.RotacionEntidad;

import java.text.MessageFormat;

public class Posicion {
    private static final String alinearIzquierda = "JL" + UtilesImpresion.newLine;
    private static final String alinearCentro = "JC" + UtilesImpresion.newLine;
    private static final String alinearDerecha = "JR" + UtilesImpresion.newLine;

    private static final String rota0 = "1";
    private static final String rota90 = "2";
    private static final String rota180 = "3";
    private static final String rota270 = "4";

    /**
     * Accepts 0 to 9999 inclusive for both values, which is the range of four decimal digits. Row
     * is checked first, so when both values are out of range only the row error is thrown. mensaje
     * is added to the error text for context.
     */
    public static void ValidarPosicion(int row, int col, String mensaje) {
        if ((row < 0) || (row > 9999))
            throw new IllegalArgumentException(MessageFormat.format("Parameter 'row' must be an integer from 0 to 9999, a value of {0} was given. Message: {1}", row, mensaje));
        if ((col < 0) || (col > 9999))
            throw new IllegalArgumentException(MessageFormat.format("Parameter 'col' must be an integer from 0 to 9999, a value of {0} was given.Message:  {1}", col, mensaje));
    }

    public static String ObtenerAlineacion(AlineacionEntidad alineacion) {
        // A null alineacion makes this switch throw NullPointerException. The default branch falls
        // back to left alignment for any constant not listed.
        switch (alineacion) {
            case Izquierda:
                return alinearIzquierda;
            case Centro:
                return alinearCentro;
            case Derecha:
                return alinearDerecha;
            default:
                return alinearIzquierda;
        }
    }

    public static String ObtenerRotacion(RotacionEntidad rotacion) {
        // Maps the quarter turns in order to the digits 1 to 4, so ROTACION_180 gives 3. Unlisted
        // constants fall back to 1.
        switch (rotacion) {
            case ROTACION_0:
                return rota0;
            case ROTACION_90:
                return rota90;
            case ROTACION_180:
                return rota180;
            case ROTACION_270:
                return rota270;
            default:
                return rota0;
        }
    }

    public static String getAlinearIzquierda() {
        return alinearIzquierda;
    }

    public static String getAlinearCentro() {
        return alinearCentro;
    }

    public static String getAlinearDerecha() {
        return alinearDerecha;
    }

    public static String getRota0() {
        return rota0;
    }

    public static String getRota180() {
        return rota180;
    }

    public static String getRota270() {
        return rota270;
    }

    public static String getRota90() {
        return rota90;
    }
}
