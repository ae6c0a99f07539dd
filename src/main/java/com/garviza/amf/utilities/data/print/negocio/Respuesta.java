package com.garviza.amf.utilities.data.print.negocio;

/**
 * Outcome of a print-layer operation: whether it worked, and a message for the user.
 */
public class Respuesta {

    private boolean resultado;
    private String mensaje;

    public boolean getResultado() {
        return resultado;
    }

    public void setResultado(boolean resultado) {
        this.resultado = resultado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
