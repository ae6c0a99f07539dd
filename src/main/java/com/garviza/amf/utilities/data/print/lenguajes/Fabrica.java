/*
 * Maps a print-language kind to a ComandosImpresion implementation.
 */
package com.garviza.amf.utilities.data.print.lenguajes;

import com.garviza.amf.utilities.data.print.lenguajes.DPL.DatamaxDPL;
import com.garviza.amf.utilities.data.print.lenguajes.partes.LenguajesImpresionEntidad;

public class Fabrica {

 public ComandosImpresion CrearLenguaje(LenguajesImpresionEntidad tipoLenguajesImpresion) {
  ComandosImpresion Lenguaje;
  switch (tipoLenguajesImpresion) {
   case DPL:
    Lenguaje = DatamaxDPL.getInstance();
    DatamaxDPL.getInstance();
    // Calls NuevaPagina on the returned instance before handing it out.
    DatamaxDPL.getInstance().NuevaPagina();
    break;
   // Any language other than DPL yields null, so callers must check the result.
   default:
    Lenguaje = null;
    break;
  }
  return Lenguaje;
 }
}
