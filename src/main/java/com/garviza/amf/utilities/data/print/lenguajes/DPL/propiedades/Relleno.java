/*
 * Lists fill pattern codes as consecutive ints, from 0 for no fill to 11 for grid, read through
 * static getters. The values are unique and rise in declaration order.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades;

public class Relleno {
    /**
     * Zero means no fill, so a zero default leaves a shape unfilled rather than solid black, which
     * is 1.
     */
    private static final int sinRelleno = 0;
    private static final int negroSolido = 1;
    /**
     * The black percentages grow with the code, from 6 percent at code 2 to 50 percent at code 6.
     * Codes 7 to 11 are patterns rather than shades.
     */
    private static final int negro6Porciento = 2;
    private static final int negro12Porciento = 3;
    private static final int negro25Porciento = 4;
    private static final int negro38Porciento = 5;
    private static final int negro50Porciento = 6;
    private static final int diamantes = 7;
    private static final int circulos = 8;
    private static final int lineasDiagonalesDerecha = 9;
    private static final int lineasDiagonalesIzquierda = 10;
    private static final int grilla = 11;

    public static int getSinRelleno() {
        return sinRelleno;
    }

    public static int getNegroSolido() {
        return negroSolido;
    }

    public static int getNegro6Porciento() {
        return negro6Porciento;
    }

    public static int getNegro12Porciento() {
        return negro12Porciento;
    }

    public static int getNegro25Porciento() {
        return negro25Porciento;
    }

    public static int getNegro38Porciento() {
        return negro38Porciento;
    }

    public static int getNegro50Porciento() {
        return negro50Porciento;
    }

    public static int getDiamantes() {
        return diamantes;
    }

    public static int getCirculos() {
        return circulos;
    }

    public static int getLineasDiagonalesDerecha() {
        return lineasDiagonalesDerecha;
    }

    public static int getLineasDiagonalesIzquierda() {
        return lineasDiagonalesIzquierda;
    }

    public static int getGrilla() {
        return grilla;
    }
}
