/*
 * Holds one license's data as three plain strings (a limit date, a user and an application id),
 * with getters and setters that store values without any checks.
 */
package com.garviza.features.license.domain.entities;

public class LicenceModel {


    private String fechaLimite;
    private String usuario;
    private String idAplicacion;

    public String getFechaLimite() {
        return fechaLimite;
    }

    public void setFechaLimite(String fechaLimite) {
        this.fechaLimite = fechaLimite;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getIdAplicacion() {
        return idAplicacion;
    }

    public void setIdAplicacion(String idAplicacion) {
        this.idAplicacion = idAplicacion;
    }


    /**
     * Prints all three fields inside brackets, so a field that was never set shows as [null];
     * MsgResult embeds this text in its own toString.
     */
    @Override
    public String toString() {
        return "LicenceModel called with: " +
                "fechaLimite = [" + fechaLimite + "], " +
                "usuario = [" + usuario + "], " +
                "idAplicacion = [" + idAplicacion + "]";
    }
}
