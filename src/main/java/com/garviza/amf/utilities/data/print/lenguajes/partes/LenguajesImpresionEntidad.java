package com.garviza.amf.utilities.data.print.lenguajes.partes;

/**
 * The empty parentheses after CPCL, DPL and ZPL change nothing.
 */
public enum LenguajesImpresionEntidad {
    DIRECTO,
    CPCL(), //Lenguaje comandos Zebra
    DPL(), //Lenguaje comandos Datamax
    ZPL()
}
