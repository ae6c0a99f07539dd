/*
 * Pairs a message byte array with a boolean flag, both fixed at construction; the array is stored
 * and returned without copying.
 */
package com.garviza.kiosk.core.data.socket.entities;

public class SocketsAtributos {

    private final byte[] message;
    private final boolean bandera;

    public SocketsAtributos(byte[] message, boolean bandera) {
        this.message = message;
        this.bandera = bandera;
    }

    public byte[] getMessage() {
        return message;
    }

    public boolean getBandera() {
        return bandera;
    }

}
