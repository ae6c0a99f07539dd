/*
 * Builds label jobs for Datamax printers in the DPL command language and hands them to an Encolar
 * queue as bytes. A single shared instance accumulates one formatting record per call to Texto,
 * CodBarrasPdf417, Linea, Marco, CodBarrasQr or Comando(..., false) in an internal buffer,
 * validating arguments before most records are written. Imprimir then wraps that buffer with
 * control lines, the label-format header, a quantity line and an end line, converts the text with
 * UtilesImpresion.Convertir and queues it. The buffer is emptied only by NuevaPagina, so the usual
 * order is setEncolador once, NuevaPagina, the drawing calls, then Imprimir.
 */
package com.garviza.amf.utilities.data.print.lenguajes.DPL;

import com.garviza.amf.utilities.data.print.UtilesImpresion;
import com.garviza.amf.utilities.data.print.lenguajes.ComandosImpresion;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.CodigoBarras;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Control;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Fuentes;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Posicion;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Relleno;
import com.garviza.amf.utilities.data.print.lenguajes.partes.AlineacionEntidad;
import com.garviza.amf.utilities.data.print.lenguajes.partes.RotacionEntidad;
import com.garviza.amf.utilities.data.print.negocio.Respuesta;
import com.garviza.amf.utilities.data.print.servicio.Encolar;

/**
 * Clase que implementa la especificacion DPL de las impresoras Honeywell Datamax.
 */
public class DatamaxDPL extends ComandosImpresion {

    /**
     * Lazily created by getInstance; every caller shares this object and therefore the same record
     * buffer.
     */
    private static DatamaxDPL instance;

    /**
     * The constructor body runs after the field initializers, so the "= null" on _datosImprimir is
     * overwritten here and the buffer is never null after construction.
     */
    private DatamaxDPL() {
        _datosImprimir = new StringBuilder();
    }

    /**
     * The method is synchronized so that concurrent first calls cannot both see null and create
     * two instances.
     */
    public static synchronized DatamaxDPL getInstance() {
        if (instance == null) {
            instance = new DatamaxDPL();
        }
        return instance;
    }

    /**
     * Holds the label body: one newline-terminated record per drawing call, in call order. Both
     * Imprimir overloads read it without clearing it.
     */
    private StringBuilder _datosImprimir = null;
    /**
     * Receives every outgoing byte array. It stays null until setEncolador is called.
     */
    private Encolar encolador = null;

    /**
     * The singleton has no Context of its own: every send path queues through this Encolar, so it
     * must be set before Imprimir, Comando(..., true) or ReiniciarImpresora.
     */
    public void setEncolador(Encolar encolador) {
        this.encolador = encolador;
    }

    /**
     * Starts a new label by discarding all buffered records.
     */
    public void NuevaPagina() {
        _datosImprimir.setLength(0);
        // Besides emptying the buffer, releases the capacity it grew to, so a large earlier label
        // does not keep its memory.
        _datosImprimir.trimToSize();
    }

    /**
     * Single exit point for everything sent to the printer. It converts the text to bytes, then
     * queues it with the first argument fixed to false and the given description. If encolador was
     * never set, the call throws NullPointerException.
     */
    private Respuesta AjustarEncolarImpresion(String imprimir, String descImpresion) {
        byte[] datos = UtilesImpresion.Convertir(imprimir);
        return encolador.agregar(false, datos, descImpresion);
    }


    /**
     * Returns the label-format block that both Imprimir overloads place directly before the
     * buffered records. It starts with STX plus "L", followed by four fixed lines, one of them
     * prefixed by the UTF-8 code from Control, and each line ends in UtilesImpresion.newLine.
     */
    private String AgregarParametrosLabel() {
        StringBuilder datos = new StringBuilder();
        datos.append(Control.getStx()).append("L").append(UtilesImpresion.newLine);
        datos.append("D11").append(UtilesImpresion.newLine);
        datos.append(Control.getCodificacionUtf8()).append("A2").append(UtilesImpresion.newLine);
        datos.append("z").append(UtilesImpresion.newLine);
        datos.append("H10").append(UtilesImpresion.newLine);
        return datos.toString();
    }


    /**
     * Appends one text record in this order: optional bold prefix, alignment, rotation, font id,
     * the two multipliers, a three-character size field, a four-digit column, a four-digit row,
     * optional P-width/P-height for the scalable font, then the data. For a non-scalable font with
     * size "12", col 50 and fila 120, the part after the multipliers reads "012" "0050" "0120".
     */
    @Override
    public void Texto(int fila, int col, String fuente, boolean negrillas, AlineacionEntidad posicionTexto, RotacionEntidad rotacion, String escaladoFuenteEscalableTamano, Integer anchoFuenteEscalable, Integer altoFuenteEscalable, String datoImprimir) {
        //Valida que la posición no supere la del límite de la etiqueta definido en el comando
        Posicion.ValidarPosicion(col, fila, "Texto() -> dato:" + datoImprimir);
        // Position is validated first. A null datoImprimir only becomes the text "null" inside
        // that message, so the position check still runs before this rejection.
        if (datoImprimir == null)
            throw new IllegalArgumentException("Texto: Parametro 'dato' esta null.");

       // The bold prefix goes before the record, and the matching regular-font line after it, so
       // bold applies only to this one record.
       if (negrillas) {
           _datosImprimir.append(Fuentes.getFuenteNegrilla());
        }
        _datosImprimir.append(Posicion.ObtenerAlineacion(posicionTexto));
        _datosImprimir.append(Posicion.ObtenerRotacion(rotacion));

        if (fuente == null || fuente.isEmpty()) {
            throw new IllegalArgumentException("Texto(),idFuente: Campo no Puede estar vacio o nulo");
        } else {
            _datosImprimir.append(fuente);
            _datosImprimir.append("1"); //Multiplicador horizontal
            _datosImprimir.append("1"); //Multiplicador vertical

            // For the scalable font, a missing size falls back to the CG Triumvirate value from
            // Fuentes. Any other font falls back to "000".
            if (fuente.equals(Fuentes.getIdFuenteEscalable())) {
                if (escaladoFuenteEscalableTamano != null && !escaladoFuenteEscalableTamano.isEmpty()) {
                    _datosImprimir.append(UtilesImpresion.padLeft(escaladoFuenteEscalableTamano, 3, '0'));
                } else {
                    _datosImprimir.append(Fuentes.getFuenteEscalableCGTriumvirate());
                }
            } else {
                if (escaladoFuenteEscalableTamano != null && !escaladoFuenteEscalableTamano.isEmpty()) {
                    _datosImprimir.append(UtilesImpresion.padLeft(escaladoFuenteEscalableTamano, 3, '0'));
                } else {
                    _datosImprimir.append("000");
                }

            }

            // Posiciones Horizontal , Vertical, complemento.
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(col), 4, '0'));//Columna
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(fila), 4, '0'));//Fila

           // Width and height are written only when the font is the scalable one and both values
           // are non-null. Passing just one of them writes neither. Width 30 and height 40 give
           // "P030P040".
           if (fuente.equals(Fuentes.getIdFuenteEscalable()) && altoFuenteEscalable != null && anchoFuenteEscalable != null) {
                _datosImprimir.append("P");
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(anchoFuenteEscalable), 3, '0'));
                _datosImprimir.append("P");
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(altoFuenteEscalable), 3, '0'));
            }

            // The data follows the fields directly with no separator, so the fixed widths above
            // are what let the fields be told apart.
            _datosImprimir.append(datoImprimir);
            _datosImprimir.append(UtilesImpresion.newLine);
            if (negrillas) {
                _datosImprimir.append(Fuentes.getFuenteRegular());
           }
        }
    }

    @Override
    public void CodBarrasEan128(int ancho, int alto, int fila, int col, int anchoBarra, int altoBarra, RotacionEntidad rotacionTexto, String datoImprimir) {

    }

    /**
     * Checks run in this order: position, null data, security 0-8, aspect 0-99, rows 0-99, columns
     * 0-99. The first failing check throws before anything is appended.
     */
    @Override
    public void CodBarrasPdf417(int fila, int col, boolean modoTruncado, int nivelSeguridad, int relacionAspecto, int dataRows, int dataColumns, RotacionEntidad rotacionCodigo, String datoImprimir) {
        Posicion.ValidarPosicion(col, fila, "CodBarrasPdf417() -> dato: " + datoImprimir);
        if (datoImprimir == null) {
            throw new IllegalArgumentException("Parametro 'dato' esta null.");
        } else {
            if ((nivelSeguridad < 0) || (nivelSeguridad > 8)) {
                throw new IllegalArgumentException("Parameter 'securityLevel' must be between 0-8. Value given was " + nivelSeguridad);
            } else {
                if ((relacionAspecto < 0) || (relacionAspecto > 99)) {
                    throw new IllegalArgumentException("Parameter 'aspectRatio' must be between 0-99. Value given was " + relacionAspecto);
                } else {
                    if ((dataRows < 0) || (dataRows > 99)) {
                        throw new IllegalArgumentException("Parameter 'dataRows' must be between 0-99. Value given was " + dataRows);
                    } else {
                        if ((dataColumns < 0) || (dataColumns > 99)) {
                            throw new IllegalArgumentException("Parameter 'dataCols' must be between 0-99. Value given was " + dataColumns);
                        } else {
                            // The record is rotation, PDF417 type, "0", "0", "000", col, row, T/F
                            // truncation flag, security level, two-digit aspect ratio, rows,
                            // columns and data.
                            _datosImprimir.append(Posicion.ObtenerRotacion(rotacionCodigo));

                            _datosImprimir.append(CodigoBarras.getTipoPDF417());

                            _datosImprimir.append("0");

                            _datosImprimir.append("0");

                            _datosImprimir.append("000");

                            //location
                            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(col), 4, '0'));
                            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(fila), 4, '0'));

                            _datosImprimir.append(modoTruncado ? "T" : "F");
                            // Appended as a plain int. The 0-8 check above keeps it to a single
                            // digit.
                            _datosImprimir.append(nivelSeguridad);//specified security level, between 0-8
                            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(relacionAspecto), 2, '0'));

                            // Rows are clamped after validation: 0 stays "00", 1 or 2 become "03",
                            // 91 to 99 become "90", and everything else is written as given. For
                            // example, 2 gives "03", 40 gives "40" and 95 gives "90".
                            if (dataRows == 0) {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(0), 2, '0'));
                            } else if (dataRows < 3) {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(3), 2, '0'));
                            } else if (dataRows > 90) {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(90), 2, '0'));
                            } else {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(dataRows), 2, '0'));
                            }

                            // Zero columns is written as "00". Columns above 30 are capped at 30,
                            // the symbology's maximum, so dataColumns 10 gives "10" and 45 gives
                            // "30".
                            if (dataColumns == 0) {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(0), 2, '0'));
                            } else if (dataColumns > 30) {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(30), 2, '0'));
                            } else {
                                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(dataColumns), 2, '0'));
                            }

                            //data
                            _datosImprimir.append(datoImprimir);

                            //end line
                            _datosImprimir.append(UtilesImpresion.newLine);

                        }
                    }
                }
            }
        }
    }

    /**
     * The 0-9999 bounds keep length and height within their four-digit fields. The record is the
     * fixed prefix "1X11000", col, row, "l", length and height, so col 10, fila 20, largo 200 and
     * alto 3 produce "1X11000" "0010" "0020" "l" "0200" "0003".
     */
    @Override
    public void Linea(int fila, int col, int largo, int alto) {
        Posicion.ValidarPosicion(col, fila, "Linea()");
        if ((largo < 0) || (largo > 9999)) {
            throw new IllegalArgumentException("Linea: Parameter 'largo' must be between 0 and 9999.");
        } else {
            if ((alto < 0) || (alto > 9999)) {
                throw new IllegalArgumentException("Linea: Parameter 'alto' must be between 0 and 9999.");
            } else {



                _datosImprimir.append("1");

                _datosImprimir.append("X");


                _datosImprimir.append("1");


                _datosImprimir.append("1");


                _datosImprimir.append("000");

                //Location
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(col), 4, '0'));
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(fila), 4, '0'));

                _datosImprimir.append("l");

                //Line Data
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(largo), 4, '0'));
                _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(alto), 4, '0'));

                //end line
                _datosImprimir.append(UtilesImpresion.newLine);

            }
        }

    }

    /**
     * All four corner positions are validated before the fill value. A bad position therefore
     * throws first, and a bad fill throws without appending anything.
     */
    @Override
    public void Marco(int posXSuperior, int posYSuperior, int posXDer, int posYDer, int posXInferior, int posYInferior, int posXL, int posYL, int RellenarComXY) {
        // Each pair is passed and written with the Y value first, so in this record posY* sits in
        // the same slots that Texto uses for the column and posX* in the row slots.
        Posicion.ValidarPosicion(posYSuperior, posXSuperior, "Marco()");
        Posicion.ValidarPosicion(posYDer, posXDer, "Marco()");
        Posicion.ValidarPosicion(posYInferior, posXInferior, "Marco()");
        Posicion.ValidarPosicion(posYL, posXL, "Marco()");
        // The fill must equal one of the twelve Relleno values. It is written zero-padded to three
        // digits after the fixed "1X11" prefix.
        if ((RellenarComXY == Relleno.getNegroSolido()) ||
                (RellenarComXY == Relleno.getSinRelleno()) ||
                (RellenarComXY == Relleno.getCirculos()) ||
                (RellenarComXY == Relleno.getDiamantes()) ||
                (RellenarComXY == Relleno.getGrilla()) ||
                (RellenarComXY == Relleno.getLineasDiagonalesDerecha()) ||
                (RellenarComXY == Relleno.getLineasDiagonalesIzquierda()) ||
                (RellenarComXY == Relleno.getNegro12Porciento()) ||
                (RellenarComXY == Relleno.getNegro25Porciento()) ||
                (RellenarComXY == Relleno.getNegro38Porciento()) ||
                (RellenarComXY == Relleno.getNegro50Porciento()) ||
                (RellenarComXY == Relleno.getNegro6Porciento())
                ) {
            _datosImprimir.append("1");

            _datosImprimir.append("X");

            _datosImprimir.append("1");

            _datosImprimir.append("1");

            //border
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(RellenarComXY), 3, '0'));

            //location
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posYSuperior), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posXSuperior), 4, '0'));


            //horizontal and vertical border thickness
            _datosImprimir.append("P0010001");

            //box data
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posYDer), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posXDer), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posYInferior), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posXInferior), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posYL), 4, '0'));
            _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(posXL), 4, '0'));

            //end line
            _datosImprimir.append(UtilesImpresion.newLine);

        } else {
            throw new IllegalArgumentException("Marco: Parametro 'relleno' tiene valor incorrecto: " + RellenarComXY);
        }


    }

    /**
     * The record is rotation, QR type, the automatic or manual formatting code, the module width
     * written twice, "000", col and row. In manual mode the validated options follow, and the data
     * comes last.
     */
    @Override
    public void CodBarrasQr(int fila, int col, RotacionEntidad rotacionCodigo, boolean formatoAutomatico, char moduleWidth, int modeloCodBarrasQr, String masterNivelCorreccionESCC, String numeroMascara, String modoEntrada, String modoCaracteres, String datoImprimir) {
        Posicion.ValidarPosicion(col, fila, "CodBarrasQr()-> dato: " + datoImprimir);

        _datosImprimir.append(Posicion.ObtenerRotacion(rotacionCodigo));

        _datosImprimir.append(CodigoBarras.getTipoQRCode());

        if (formatoAutomatico) {
            _datosImprimir.append(CodigoBarras.getQrFormatAutomaticFormatting());
        } else {
            _datosImprimir.append(CodigoBarras.getQrFormatManualFormatting());
        }

        // The character must match letters, a space or 1 to 9, so '0' and punctuation throw. The
        // same character is used for both module widths.
        if (String.valueOf(moduleWidth).matches("[a-zA-Z 1-9]+")) {
            _datosImprimir.append(moduleWidth);//horizontal module width
            _datosImprimir.append(moduleWidth);//vertical module width
        } else {
            throw new IllegalArgumentException("CodBarrasQr: Parametro 'multiplicador' debe ser 1-9, a-z, A-Z ");
        }

        //break code
        _datosImprimir.append("000");

        //location
        _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(col), 4, '0'));
        _datosImprimir.append(UtilesImpresion.padLeft(String.valueOf(fila), 4, '0'));


        // With automatic formatting, none of the model, correction, mask, input-mode or char-mode
        // arguments are checked or written.
        if (!formatoAutomatico) //if autoformatting is not turned on
        {
            // The checks run model, correction level, mask, input mode, char mode. Each failure
            // throws with the value it got, after the header fields of this record are already in
            // the buffer.
            if ((modeloCodBarrasQr == CodigoBarras.getQrModelOriginalVersion1()) ||
                    (modeloCodBarrasQr == CodigoBarras.getQrModelEnhancedVersion2Default())) {
                if (masterNivelCorreccionESCC.equals(CodigoBarras.getQrCorrectionLevelUltraReliability()) ||
                        masterNivelCorreccionESCC.equals(CodigoBarras.getQrCorrectionLevelHighReliability()) ||
                        masterNivelCorreccionESCC.equals(CodigoBarras.getQrCorrectionLevelStandardReliability()) ||
                        masterNivelCorreccionESCC.equals(CodigoBarras.getQrCorrectionLevelHighDensity())) {
                    // The mask must consist only of '$', spaces or digits 0-8, or be empty.
                    if ((String.valueOf(numeroMascara).matches("[$ 0-8]+")) || (numeroMascara.isEmpty())) {
                        if (modoEntrada.equals(CodigoBarras.getQrInputModeAutomaticASCII()) ||
                                modoEntrada.equals(CodigoBarras.getQrInputModeAutomaticHexASCII()) ||
                                modoEntrada.equals(CodigoBarras.getQrInputModeManualASCII()) ||
                                modoEntrada.equals(CodigoBarras.getQrInputModeManualHexASCII())) {
                            if (modoCaracteres.equals(CodigoBarras.getQrCharModeNumeric()) ||
                                    modoCaracteres.equals(CodigoBarras.getQrCharModeAlphanumeric()) ||
                                    modoCaracteres.equals(CodigoBarras.getQrCharModeBinary()) ||
                                    modoCaracteres.equals(CodigoBarras.getQrCharModeKanji())) {

                                // Writes model, comma, correction level, an optional mask, input
                                // mode, comma, char mode. An empty mask is omitted, so the
                                // correction level is followed directly by the input mode.
                                _datosImprimir.append(modeloCodBarrasQr);

                                _datosImprimir.append(",");

                                _datosImprimir.append(masterNivelCorreccionESCC);

                                if (numeroMascara != null && !numeroMascara.isEmpty()) {
                                    _datosImprimir.append(numeroMascara);
                                }

                                _datosImprimir.append(modoEntrada);
                                _datosImprimir.append(",");
                                _datosImprimir.append(modoCaracteres);
                            } else {
                                throw new IllegalArgumentException("Parameter 'charMode' must be N,A,B, or K. Value given was " + modoCaracteres);
                            }
                        } else {
                            throw new IllegalArgumentException("Parameter 'inputMode' must be A,a,M, or m. Value given was " + modoEntrada);
                        }
                    } else {
                        throw new IllegalArgumentException("Parameter 'Mask Number' must be between 0-8 or blank. Value given was " + numeroMascara);
                    }
                } else {
                    throw new IllegalArgumentException("Parameter 'correctionLevel' must be H,Q,M, or L. Value given was " + masterNivelCorreccionESCC);
                }
            } else {
                throw new IllegalArgumentException("Parameter 'QRCodeModel' must be 1 or 2." +
                        "Value given was " + modeloCodBarrasQr);
            }
        }

        //qr code data
        _datosImprimir.append(datoImprimir);

        //end line
        _datosImprimir.append(UtilesImpresion.newLine);
    }


    @Override
    public void Imagen(int offsetRight, int offsetLeft, int offsetUp, int offsetDown, String nombreImagenGuardada) {
    }

    /**
     * Builds a complete job: STX "m", one of two printer-setup groups, shared setup lines, label
     * width, the label-format block, the buffered records, "Q0001" and "E". The buffer is not
     * cleared, so calling this again resends the same records unless NuevaPagina runs in between.
     */
    @Override
    public Respuesta Imprimir(String anchoEtiquetaAncho, String anchoEtiquetaAlto, String valorKcML, boolean imprimirDirecto, Integer valoresKF) {
        StringBuilder sb = new StringBuilder();
        sb.append(Control.getStx()).append("m").append(UtilesImpresion.newLine);

        // The direct branch writes optional KcML and Kf lines only when their values are given,
        // zero-padded to four digits. For example, valoresKF 25 gives "Kf0025". The other branch
        // always writes "Kf0000".
        if (imprimirDirecto) {
            sb.append(Control.getStx()).append("KcPSE").append(UtilesImpresion.newLine);
            sb.append(Control.getStx()).append("KcSTR").append(UtilesImpresion.newLine);

            if (valorKcML != null && !valorKcML.isEmpty()) {
                sb.append(Control.getStx()).append("KcML").append(UtilesImpresion.padLeft(valorKcML, 4, '0')).append(UtilesImpresion.newLine);
            }

            sb.append(Control.getStx()).append("KcSLT").append(UtilesImpresion.newLine);

            if (valoresKF != null) {
                sb.append(Control.getStx()).append("Kf").append(UtilesImpresion.padLeft(String.valueOf(valoresKF), 4, '0')).append(UtilesImpresion.newLine);
            }
        } else {
            sb.append(Control.getStx()).append("KcPSD").append(UtilesImpresion.newLine);
            sb.append(Control.getStx()).append("KcSTC").append(UtilesImpresion.newLine);
            sb.append(Control.getStx()).append("KcSLH").append(UtilesImpresion.newLine);
            sb.append(Control.getStx()).append("Kf0000").append(UtilesImpresion.newLine);
        }
        sb.append(Control.getStx()).append("KcLRY").append(UtilesImpresion.newLine);
        sb.append(Control.getStx()).append("KcFE1").append(UtilesImpresion.newLine);
        sb.append(Control.getStx()).append("KcPO0").append(UtilesImpresion.newLine);

        //ancho de la etiqueta
        sb.append(Control.getStx()).append("KcLW").append(UtilesImpresion.padLeft(anchoEtiquetaAncho, 4, '0')).append(UtilesImpresion.newLine);

        // The height line is written only for non-direct printing. anchoEtiquetaAlto is ignored
        // when imprimirDirecto is true.
        if (!imprimirDirecto) {
            sb.append(Control.getStx()).append("c").append(UtilesImpresion.padLeft(anchoEtiquetaAlto, 4, '0')).append(UtilesImpresion.newLine);
        }

        sb.append(AgregarParametrosLabel());

        sb.append(_datosImprimir);

        sb.append("Q0001").append(UtilesImpresion.newLine);

        sb.append("E").append(UtilesImpresion.newLine);

        return AjustarEncolarImpresion(sb.toString(), "Impresion DPL");
    }


    /**
     * Sends only the label-format block, the buffered records, "Q0001" and "E", without the STX
     * "m" and Kc setup lines that the other overload writes.
     */
    @Override
    public Respuesta Imprimir() {
        StringBuilder sb = new StringBuilder();

        sb.append(AgregarParametrosLabel());

        sb.append(_datosImprimir);

        sb.append("Q0001").append(UtilesImpresion.newLine);

        sb.append("E");

        sb.append(UtilesImpresion.newLine);

        return AjustarEncolarImpresion(sb.toString(), "Impresion DPL");
    }

    /**
     * With imprimirDirecto the raw string is queued at once, without an added newline, and the
     * buffer is left untouched. Otherwise the string goes into the buffer with a newline, and the
     * returned success Respuesta only means it was buffered. It reaches the printer on the next
     * Imprimir, placed between the label-format block and "Q0001".
     */
    @Override
    public Respuesta Comando(String comando, boolean imprimirDirecto) {
        Respuesta respuesta = null;
        if (imprimirDirecto) {
            respuesta = AjustarEncolarImpresion(comando, "Comado");
        } else {
            respuesta = new Respuesta();
            respuesta.setResultado(true);
            respuesta.setMensaje("Comado agregado");
            _datosImprimir.append(comando);
            _datosImprimir.append(UtilesImpresion.newLine);
        }
        return respuesta;
    }

    /**
     * Sends two SOH-prefixed lines, "#" and "*", straight to the queue through Comando, so any
     * buffered label records stay in place.
     */
    @Override
    public Respuesta ReiniciarImpresora() {
        String comando = Control.getSoh() + "#" + UtilesImpresion.newLine + Control.getSoh() + "*" + UtilesImpresion.newLine;
        return Comando(comando, true);
    }
}
