/*
 * Collects the fields of a socket request and normalises each to a fixed width as it is set:
 * company id to 2 characters, local id to 5, device IP to 20 and SKU to 15. Id-style fields are
 * left-padded with zeros and, when too long, keep only their rightmost characters, while the IP is
 * right-padded with spaces. RequestConsulta joins company, local, date, IP and SKU in that order
 * and returns the bytes.
 */
package com.garviza.kiosk.core.data.socket.entities;

import java.io.Serializable;

public class EstructuraRequest implements Serializable {

    private String idEmpresa;
    private String idLocal;
    private String dateNow;
    private String ipDevice;
    private String skuNumber;

    public String getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(String idEmpresa) {
        // A null id throws; e.g. "7" becomes "07" and "123" becomes "23".
        if (idEmpresa.length() != 2) {
            if (idEmpresa.length() < 2) {
                for (int i = idEmpresa.length(); i < 2; i++) {
                    idEmpresa = "0" + idEmpresa;
                }
            } else {
                idEmpresa = idEmpresa.substring(idEmpresa.length() - 2, idEmpresa.length());
            }
        }
        this.idEmpresa = idEmpresa;
    }

    public void setIdLocal(String idLocal) {
        // E.g. "42" becomes "00042", and "1234567" keeps its last five characters, "34567".
        if (idLocal.length() != 5) {
            if (idLocal.length() < 5) {
                for (int i = idLocal.length(); i < 5; i++) {
                    idLocal = "0" + idLocal;
                }
            } else {
                idLocal = idLocal.substring(idLocal.length() - 5, idLocal.length());
            }
        }
        this.idLocal = idLocal;
    }

    public String getIdLocal() {
        return idLocal;
    }

    public String getDateNow() {
        return dateNow;
    }

    /**
     * The date is stored as given, with no fixed width, so the total request length depends on the
     * caller's format.
     */
    public void setDateNow(String dateNow) {
        this.dateNow = dateNow;
    }

    public String getIpDevice() {
        return ipDevice;
    }

    public void setIpDevice(String ipDevice) {
        if (ipDevice.length() != 20) {
            if (ipDevice.length() < 20) {
                for (int i = ipDevice.length(); i < 20; i++) {
                    ipDevice = ipDevice + " ";
                }
            } else {
                ipDevice = ipDevice.substring(ipDevice.length() - 20, ipDevice.length());
            }
        }
        this.ipDevice = ipDevice;
    }

    public String getSkuNumber() {
        return skuNumber;
    }

    public void setSkuNumber(String skuNumber) {
        // E.g. "789" becomes twelve zeros followed by "789".
        if (skuNumber.length() != 15) {
            if (skuNumber.length() < 15) {
                for (int i = skuNumber.length(); i < 15; i++) {
                    skuNumber = "0" + skuNumber;
                }
            } else {
                skuNumber = skuNumber.substring(skuNumber.length() - 15, skuNumber.length());
            }
        }
        this.skuNumber = skuNumber;
    }

    //Estructura Requets mediante Sockets
    public byte[] RequestConsulta(EstructuraRequest estructuraRequest){
        // Reads from the argument, not from this object; any field never set adds the text "null"
        // to the string.
        String anylz = estructuraRequest.getIdEmpresa()+estructuraRequest.getIdLocal()+estructuraRequest.getDateNow()+estructuraRequest.getIpDevice()+estructuraRequest.getSkuNumber();

        return anylz.getBytes();
    }
}
