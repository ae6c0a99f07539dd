package com.garviza.kiosk.features.print;

import android.content.Context;

import com.garviza.amf.utilities.data.print.UtilesImpresion;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.DatamaxDPL;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.CodigoBarras;
import com.garviza.amf.utilities.data.print.lenguajes.DPL.propiedades.Fuentes;
import com.garviza.amf.utilities.data.print.lenguajes.partes.AlineacionEntidad;
import com.garviza.amf.utilities.data.print.lenguajes.partes.RotacionEntidad;
import com.garviza.amf.utilities.data.print.negocio.Respuesta;
import com.garviza.amf.utilities.data.print.servicio.Encolar;
import com.garviza.kiosk.R;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.ticket.domain.entities.PrintQrEntity;

/**
 * Prints kiosk tickets through the amf print queue, on the printer kept in the kiosk settings.
 */
public class AdminImpresion {

    private Context context;

    public AdminImpresion(Context context) {
        this.context = context;
    }

    /**
     * Hands the kiosk's printer to the print service, builds the ticket as a Datamax DPL label
     * (count, total and a QR of the SKU text) and queues it. True means queued, not printed.
     * DatamaxDPL queues every job with notificar false, which is what the ticket screen asks for.
     */
    public Respuesta encolarImpresionDemo(boolean notificar, PrintQrEntity ticket) {
        ConfigurationPreference preference = new ConfigurationPreference(context);
        UtilesImpresion.guardarMACPrefs(context, preference.getKeyMacImpresora(), preference.getKeyNameImpresora());

        DatamaxDPL dpl = DatamaxDPL.getInstance();
        dpl.setEncolador(new Encolar(context.getApplicationContext()));
        dpl.NuevaPagina();
        String fuente = Fuentes.getIdFuenteBmp62alfanumericaGrande();
        dpl.Texto(10, 10, fuente, false, AlineacionEntidad.Izquierda, RotacionEntidad.ROTACION_0, null, null, null,
                context.getString(R.string.cantidad_productos, Integer.parseInt(ticket.getCantidad())));
        dpl.Texto(10, 60, fuente, true, AlineacionEntidad.Izquierda, RotacionEntidad.ROTACION_0, null, null, null,
                ticket.getTotal());
        dpl.CodBarrasQr(10, 120, RotacionEntidad.ROTACION_0, true, '5', CodigoBarras.getQrModelEnhancedVersion2Default(),
                CodigoBarras.getQrCorrectionLevelStandardReliability(), "", CodigoBarras.getQrInputModeAutomaticASCII(),
                CodigoBarras.getQrCharModeAlphanumeric(), ticket.getQr());
        return dpl.Imprimir();
    }
}
