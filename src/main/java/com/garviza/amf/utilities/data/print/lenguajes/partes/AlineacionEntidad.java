/*
 * Horizontal alignment choices, each mapped by Posicion.ObtenerAlineacion to a command.
 */
package com.garviza.amf.utilities.data.print.lenguajes.partes;

public enum AlineacionEntidad {
    Derecha,
    Izquierda,
    Centro
}
