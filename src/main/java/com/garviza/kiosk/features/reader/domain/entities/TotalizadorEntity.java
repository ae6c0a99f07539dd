package com.garviza.kiosk.features.reader.domain.entities;

/**
 * Running total of the prices scanned since the last reset, and how many products they are.
 */
public class TotalizadorEntity {

    private int total;
    private int cantidadProductos;

    public TotalizadorEntity(int total, int cantidadProductos) {
        this.total = total;
        this.cantidadProductos = cantidadProductos;
    }

    public int getTotal() {
        return total;
    }

    public int getCantidadProductos() {
        return cantidadProductos;
    }
}
