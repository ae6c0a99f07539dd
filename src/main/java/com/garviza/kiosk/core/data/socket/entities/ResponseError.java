package com.garviza.kiosk.core.data.socket.entities;

/**
 * A reply whose type character is not "A"; the price server answers "E" for an unknown code.
 */
public class ResponseError implements Responce {

    private String cmd;

    @Override
    public void setterResponce(String dateString, String codigo) {
        this.cmd = dateString.substring(0, 1);
    }

    @Override
    public String getCmd() {
        return cmd;
    }
}
