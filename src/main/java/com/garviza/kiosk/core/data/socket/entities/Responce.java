/*
 * Contract for parsed socket reply bodies: fill from text and expose the command.
 */
package com.garviza.kiosk.core.data.socket.entities;

public interface Responce {
    public void setterResponce(String dateString, String codigo);

    public String getCmd();
}
