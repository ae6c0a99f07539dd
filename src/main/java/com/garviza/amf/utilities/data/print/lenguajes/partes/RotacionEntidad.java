/*
 * Quarter-turn rotations, mapped in order by Posicion.ObtenerRotacion to codes 1 through 4.
 */
package com.garviza.amf.utilities.data.print.lenguajes.partes;

public enum RotacionEntidad {
    ROTACION_0, ROTACION_90, ROTACION_180, ROTACION_270
}
