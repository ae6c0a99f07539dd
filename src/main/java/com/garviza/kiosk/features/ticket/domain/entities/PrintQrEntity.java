package com.garviza.kiosk.features.ticket.domain.entities;

import android.content.Context;

/**
 * The printable ticket: product count, formatted total and the text of its QR code. The Context
 * its caller passes is not kept; AdminImpresion has its own.
 */
public class PrintQrEntity {

    private String cantidad;
    private String total;
    private String qr;

    public PrintQrEntity(Context context, String cantidad, String total, String qr) {
        this.cantidad = cantidad;
        this.total = total;
        this.qr = qr;
    }

    public String getCantidad() {
        return cantidad;
    }

    public String getTotal() {
        return total;
    }

    public String getQr() {
        return qr;
    }
}
