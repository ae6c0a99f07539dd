/*
 * Holds one command for a socket request: setting the code also recomputes its zero-padded length,
 * and getText joins command, length and code into the body that EstructuraGeneral frames.
 */
package com.garviza.kiosk.core.data.socket.entities;

import java.io.Serializable;

public class DataComando extends EstructuraGeneral implements Serializable {

    private String codigo;
    private String cmd;
    private String largoCodigo;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getLargoCodigo() {
        return largoCodigo;
    }

    public void obtenerLargoCodigo() {
        // A 7-character code gives "07"; a code of 100 or more characters yields three digits, and
        // a null code throws.
        this.largoCodigo = String.format("%02d", codigo.length());
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
        obtenerLargoCodigo();
    }

    public String getText(){
        return getCmd()+getLargoCodigo()+getCodigo();
    }
}
