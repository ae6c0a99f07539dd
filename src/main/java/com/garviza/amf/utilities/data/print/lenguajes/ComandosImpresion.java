/*
 * Abstract set of printer-language operations that each concrete language implements. Print, reset
 * and raw-command calls return a Respuesta. The text, frame, line, image and barcode calls return
 * nothing and take positions as ints. Fabrica hands out an instance of one subclass.
 */
package com.garviza.amf.utilities.data.print.lenguajes;

import com.garviza.amf.utilities.data.print.lenguajes.partes.AlineacionEntidad;
import com.garviza.amf.utilities.data.print.lenguajes.partes.RotacionEntidad;
import com.garviza.amf.utilities.data.print.negocio.Respuesta;

@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class ComandosImpresion {

    public abstract Respuesta Imprimir();

    // Copies, IP and port are passed as strings, and the timeout as a nullable Integer.
    public abstract Respuesta Imprimir(String Copias, String IP, String puerto, boolean Cortadora, Integer timeOut);

    public abstract Respuesta ReiniciarImpresora();


    //██ COMANDOS ██////////////////////////////////////////////////////////////////////////////////////////////////
    public abstract Respuesta Comando(String Comando, boolean EsperarRespuesta);


    //██ OBJETOS ██/////////////////////////////////////////////

    public abstract void Texto(int posX, int posY, String contenido, boolean Inversa, AlineacionEntidad alineacion, RotacionEntidad rotacion, String cpclFuente, Integer factorEscalaX, Integer factorEscalaY, String dplFuente);

    // Each side of the frame has its own line value, plus a corner radius.
    public abstract void Marco(int posX, int posY,
                               int ancho, int alto,
                               int lineaIzquierda, int lineaArriba, int lineaDerecha, int lineaAbajo, int radioEsquina);

    public abstract void Linea(int posXInicio, int posYInicio, int posXFin, int posYFin);

    // The image arrives as a Base64 string, with two expansion factors.
    public abstract void Imagen(int posX, int posY, int expanX, int expanY, String ImagenBase64);


    //██ CODIGOS DE BARRAS ██////////////////////////////////////////////////////////////////

    public abstract void CodBarrasEan128(int posX, int posY, int factorEscalaX, int factorEscalaY, int altoCodigo, int separacion, RotacionEntidad rotacion, String contenido);
    public abstract void CodBarrasPdf417(int posX, int posY, boolean truncarDatos, int alto, int ancho, int anchoCelda, int altoCelda, RotacionEntidad rotacion, String contenido);
    // The QR error correction level is a single char, and mode, size, selection and version are
    // strings.
    public abstract void CodBarrasQr(int posX, int posY, RotacionEntidad rotacion, boolean baseTranslacion, char nivelCorreccion, int tama, String modo, String size, String seleccion, String version, String contenido);

}
