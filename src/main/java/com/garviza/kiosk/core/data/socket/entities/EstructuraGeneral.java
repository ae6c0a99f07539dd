/*
 * Builds request frames for the socket exchange and parses replies into a Responce. For a request,
 * the id and the attached DataComando are measured into a four-digit length, then length, id and
 * command text are joined and wrapped between the bytes 0x01 and 0x04. For a reply, fixed offsets
 * give the start character, length, id and end character, and the character at offset 11 picks
 * ResponseConsulta or ResponseError. Both parsers also get the code of the DataComando sent
 * earlier, so that command must still be set when a reply is parsed; it is cleared afterwards.
 */
package com.garviza.kiosk.core.data.socket.entities;

import java.io.Serializable;

public class EstructuraGeneral implements Serializable {

    private String soh;
    private String largo;
    private String id;
    private DataComando dataComando;
    private String eot;
    private Responce responce;
    private ResponseConsulta responseConsulta;
    private ResponseError responseError;

    public String getSoh() {
        return soh;
    }

    public void setSoh(String soh) {
        this.soh = soh;
    }

    public String getLargo() {
        return largo;
    }

    public void setLargo(String largo) {
        this.largo = largo;
    }

    public void obtenerLargo() {
        // Sums the lengths of the id, the command, the code and the code-length field; e.g. id
        // "000123" (6), cmd "C" (1), code "12345" (5) and length "05" (2) give "0014". Throws if
        // id, dataComando or any of those fields is null.
        this.largo = String.format("%04d", id.length() + dataComando.getCmd().length() + dataComando.getCodigo().length() + dataComando.getLargoCodigo().length());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DataComando getDataComando() {
        return dataComando;
    }

    public void setDataComando(DataComando dataComando) {
        this.dataComando = dataComando;
    }

    public String getEot() {
        return eot;
    }

    public void setEot(String eot) {
        this.eot = eot;
    }

    public Responce getResponce() {
        return responce;
    }

    public void setResponce(Responce responce) {
        this.responce = responce;
    }

    //Estructura Requets mediante Sockets
    public byte[] RequestConsulta(EstructuraGeneral estructuraGeneral) {
        // The length is recomputed on every call, so changes to the id or the command since the
        // last call are counted.
        this.obtenerLargo();
        String anylz = this.getLargo() + this.getId() + this.getDataComando().getText();
        // getBytes uses the platform default charset, so the byte count matches the character
        // count only for single-byte characters.
        byte[] messageByte = anylz.getBytes();
        // Two extra slots hold the start and end markers, and the message bytes are copied shifted
        // by one position.
        byte[] trama = new byte[messageByte.length + 2];
        byte SOH = (byte) 0x01;
        trama[0] = SOH;
        for (int i = 0; i < messageByte.length; i++) {
            int j = i + 1;
            trama[j] = messageByte[i];
        }
        byte EOT = (byte) 0x04;
        trama[messageByte.length + 1] = EOT;
        return trama;
    }

    //Estructura Responce mediante Sockets
    public EstructuraGeneral setResponce(String buferSocket) {
        // Buffers shorter than 15 characters skip all parsing, and this object is returned
        // unchanged with its dataComando still set.
        if (buferSocket.length() >= 15) {
            // Layout: offset 0 is the start character, offsets 1 to 4 the length, 5 to 10 the id,
            // and the last character the end marker.
            this.setSoh(String.valueOf(buferSocket.substring(0, 1)));
            this.setLargo(String.valueOf(buferSocket.substring(1, 5)));
            this.setId(String.valueOf(buferSocket.substring(5, 11)));
            this.setEot(String.valueOf(buferSocket.substring(buferSocket.length() - 1, buferSocket.length())));
            // Fails on a non-numeric length field
            Integer.valueOf(this.largo);
            String respuesta = String.valueOf(buferSocket.substring(11, 12));
            // "A" selects the consultation parser; any other character at offset 11 goes to
            // ResponseError.
            if (respuesta.equals("A")) {
                responseConsulta = new ResponseConsulta();
                // The body passed keeps the type character at its offset 0 and drops the header
                // and the end marker; getDataComando must be non-null here or this throws.
                responseConsulta.setterResponce(buferSocket.substring(11, buferSocket.length() - 1), this.getDataComando().getCodigo());
                this.setResponce(responseConsulta);
            } else {
                responseError = new ResponseError();
                responseError.setterResponce(buferSocket.substring(11, buferSocket.length() - 1), this.getDataComando().getCodigo());
                this.setResponce(responseError);
            }
            // After this, a second setResponce call on the same object throws unless a new
            // DataComando is set first.
            this.setDataComando(null);
        }
        return this;
    }

    public static String convertToASCII(String original) {
        StringBuilder asciiHex = new StringBuilder();
        // Each char becomes its hex code point without padding, e.g. "A1" gives "4131"; characters
        // below 0x10 give a single digit, so the output width varies.
        for (char eachChar : original.toCharArray()) {
            asciiHex.append(Integer.toHexString(eachChar).toUpperCase());
        }
        return asciiHex.toString();
    }

    /**
     * Packs pairs of characters into one byte each, high nibble first; odd-length input gets a
     * leading "0", so "123" becomes "0123" and then the bytes 0x01 and 0x23.
     */
    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        int mod = len % 2;
        if (mod != 0) {
            asc = "0" + asc;
            len = asc.length();
        }

        byte abt[] = null;
        // A length below 2 happens only for empty input, which yields an empty array.
        if (len >= 2) {
            len = len / 2;
        }

        byte bbt[] = new byte[len];
        abt = asc.getBytes();
        int j, k;

        for (int p = 0; p < asc.length() / 2; p++) {
            // Letters a to z and A to Z map from 10 upward, so "a" and "A" give 10 and "f" gives
            // 15; any other character is read as a digit by subtracting '0'.
            if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                j = abt[2 * p] - 'a' + 0x0a;
            } else if ((abt[2 * p] >= 'A') && (abt[2 * p] <= 'Z')) {
                j = abt[2 * p] - 'A' + 0x0a;
            } else {
                j = abt[2 * p] - '0';
            }

            if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                k = abt[2 * p + 1] - 'a' + 0x0a;
            } else if ((abt[2 * p + 1] >= 'A') && (abt[2 * p + 1] <= 'Z')) {
                k = abt[2 * p + 1] - 'A' + 0x0a;
            } else {
                k = abt[2 * p + 1] - '0';
            }

            // E.g. "3F" gives j=3 and k=15, so a=0x3F=63; results above 127 become negative bytes
            // after the cast.
            int a = (j << 4) + k;
            byte b = (byte) a;
            bbt[p] = b;
        }
        return bbt;
    }
}
