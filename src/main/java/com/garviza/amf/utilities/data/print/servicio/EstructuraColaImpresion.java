package com.garviza.amf.utilities.data.print.servicio;

/**
 * elementos que van dentro del NODO
 */
class EstructuraColaImpresion {
    /**
     * Turns on toast messages while this job prints.
     */
    boolean notificar;
    byte[] datos;
    String descripcion;
}
