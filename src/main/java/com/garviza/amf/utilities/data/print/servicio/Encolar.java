/*
 * Adds a print job to the shared queue, then has ManejoImpresion create or start the print service
 * that drains it.
 */
package com.garviza.amf.utilities.data.print.servicio;

import android.content.Context;

import com.garviza.amf.utilities.data.print.ManejoImpresion;
import com.garviza.amf.utilities.data.print.negocio.Respuesta;

public class Encolar {

    private Context context;

    public Encolar(Context context) {
        this.context = context;
    }

    /**
     * A job queued before a failing service call stays queued, even though the result reports
     * failure with a message starting with EXC.
     */
    public Respuesta agregar(Boolean notificar, byte[] datos, String descripcion) {
        Respuesta resp = new Respuesta();
        resp.setResultado(false);
        resp.setMensaje("Error en encolarImpresion");
        try {
            EstructuraColaImpresion ticket = new EstructuraColaImpresion();
            ticket.notificar = notificar;
            ticket.descripcion = descripcion;
            ticket.datos = datos;

            LinkedList.getInstance().add(ticket);

            // Manejo de inicio o carga del servicio de impresion
            ManejoImpresion.getInstance(this.context).crearIniciarServicioImpresion();

            resp.setResultado(true);
            resp.setMensaje("Impresion agregada a la cola");
        } catch (Exception e) {
            e.printStackTrace();
            resp.setResultado(false);
            resp.setMensaje("EXC " + e.getMessage());
        }


        return resp;
    }
}
