/*
 * Receives socket data chunks or failure messages from the TCP client.
 */
package com.garviza.kiosk.core.data.socket.tcp;

import com.garviza.kiosk.core.data.socket.entities.SocketsAtributos;

public interface Comunicacion {
    void dataReceived(SocketsAtributos data);
    void dataFail(String msg);
}
