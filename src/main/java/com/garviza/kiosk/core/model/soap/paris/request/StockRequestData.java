/*
 * Carries the three text values of a stock query: local_consulta, lector and sku_ean. Its
 * local_consulta setter forces the value to exactly five characters before it is stored.
 */
package com.garviza.kiosk.core.model.soap.paris.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DataArea", strict = false)
public class StockRequestData {

    @Element(name = "local_consulta", required = false)
    private String idLocal;

    @Element(name = "lector", required = false)
    private String lectorIp;

    @Element(name = "sku_ean", required = false)
    private String skuEan;

    public String getIdLocal() {
        return idLocal;
    }

    public String getLectorIp() {
        return lectorIp;
    }

    public String getSkuEan() {
        return skuEan;
    }

    /**
     * Short values are padded with leading zeros and long ones keep their last five characters.
     * For example, "42" becomes "00042" after three passes of the loop, and "1234567" becomes
     * "34567". A null argument throws NullPointerException at the first length() call.
     */
    public void setIdLocal(String idLocal) {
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

    public void setLectorIp(String lectorIp) {
        this.lectorIp = lectorIp;
    }

    public void setSkuEan(String skuEan) {
        this.skuEan = skuEan;
    }


}
