/*
 * Parses the body of an "A"-type reply into a command character, a length-prefixed first field, a
 * type, a second-field length, a decimals count and the second field. Offsets after the first
 * field shift with its declared length, and the type decides how much of the tail the second field
 * keeps.
 */
package com.garviza.kiosk.core.data.socket.entities;

public class ResponseConsulta implements  Responce {

    /**
     * These type values decide whether the second field keeps the whole tail ("1") or drops its
     * last character ("2").
     */
    private static String TIPO_CON_PRECIO = "1";
    private static String TIPO_SIN_PRECIO = "2";
    private String cmd;
    private String largoCampo1;
    private String campo1;
    private String tipoCampo2;
    private String largoCampo2;
    private String largoDecimales;
    private String Campo2;

    @Override
    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getLargoCampo1() {
        return largoCampo1;
    }

    public void setLargoCampo1(String largoCampo1) {
        this.largoCampo1 = largoCampo1;
    }

    public String getCampo1() {
        return campo1;
    }

    public void setCampo1(String campo1) {
        this.campo1 = campo1;
    }

    public String getTipoCampo2() {
        return tipoCampo2;
    }

    public void setTipoCampo2(String tipoCampo2) {
        this.tipoCampo2 = tipoCampo2;
    }

    public String getLargoCampo2() {
        return largoCampo2;
    }

    public void setLargoCampo2(String largoCampo2) {
        this.largoCampo2 = largoCampo2;
    }

    public String getLargoDecimales() {
        return largoDecimales;
    }

    public void setLargoDecimales(String largoDecimales) {
        this.largoDecimales = largoDecimales;
    }

    public String getCampo2() {
        return Campo2;
    }

    public void setCampo2(String campo2) {
        Campo2 = campo2;
    }

    @Override
    public void setterResponce(String dateString, String codigo) {
        this.setCmd(dateString.substring(0, 1));
        this.setLargoCampo1(dateString.substring(1, 3));
        // a is where campo1 ends; e.g. largoCampo1 "05" gives a=8, so campo1 is characters 3 to 7,
        // the type is at 8, largoCampo2 at 9 to 10, the decimals at 11, and the second field
        // starts at 12.
        int a = Integer.valueOf(this.getLargoCampo1()) + 3;
        this.setCampo1(dateString.substring(3, a));
        int b = a + 1;
        this.setTipoCampo2(dateString.substring(a, b));
        int c = a + 3;
        this.setLargoCampo2(dateString.substring(b, c));
        int d = c + 1;
        this.setLargoDecimales(dateString.substring(c, d));
        // A non-numeric length throws here. A positive length takes the tail from d, and any type
        // other than "1" or "2" leaves Campo2 unset. A zero length stores the code sent with the
        // request instead.
        if (Integer.valueOf(this.getLargoCampo2()) > 0) {
            if (this.getTipoCampo2().equals(TIPO_CON_PRECIO)) {
                this.setCampo2(dateString.substring(d, dateString.length()));
            } else if (this.getTipoCampo2().equals(TIPO_SIN_PRECIO)) {
                this.setCampo2(dateString.substring(d, dateString.length() - 1));
            }
        } else {
            this.setCampo2(codigo);
        }
    }

}
