/*
 * Carries one full set of kiosk settings as a mutable object, covering the price server, stock
 * lookup, logging, store identity, advertising, images, themes and the two web URLs. Every field
 * is public and also has a getter and setter, so a value changed either way is the same state.
 * ConfigurationActivity reads it through the getters to fill its form, and builds a fresh instance
 * from the form when saving.
 */
package com.garviza.kiosk.features.configuration.domain.entities;

public class ConfigurationEntity {

    public String ipServer; // servidor de precios
    /**
     * Kept as text, unlike the other numeric settings, so the settings form accepts any value here
     * without a parse check.
     */
    public String portServer; // puerto del servidor de precios
    /**
     * Integer settings like this one arrive from the form through Integer.valueOf, so they hold
     * whatever integer was typed, including 0 or negative values; no range is enforced in this
     * class.
     */
    public int timeOutSocket;
    public int timeShowPrice;
    /**
     * When built by the settings screen, this value ends with "/" unless it is empty, because the
     * form text passes through checkUrlStock first.
     */
    public String urlStock;
    public boolean activeGetStock;
    public int timeOutStock;
    public boolean showTable;
    public boolean activeLog;
    public int daysLog; // cantidad en dias
    /**
     * Parsed as an int, so leading zeros typed in the form are lost: "007" is stored as 7.
     */
    public int codeLocal; // codigo de la tienda en numeros
    public String prefijoLocal;
    public boolean showAdavertising;
    public int timeAdvertising;
    public boolean activeSoundPrice;
    public int lenghtImages;
    public String extImages;
    public String nameLocal; // nombre real del local
    /**
     * The chosen theme; the settings screen looks it up in namesTheme to preselect the spinner,
     * and falls back to the first entry when the name is absent.
     */
    public String nameTheme;
    /**
     * Names offered in the theme spinner; the spinner's positions index straight into this array.
     */
    public String[] namesTheme;
    public String urlWebPuntos;
    public String urlwebPrecios;

    /**
     * Parameters do not follow field order: nameLocal sits between showAdavertising and
     * timeAdvertising, so callers passing arguments by position must match this list, not the
     * field declarations. Every value, arrays included, is stored exactly as given.
     */
    public ConfigurationEntity(String ipServer, String portServer, int timeOutSocket, int timeShowPrice, String urlStock, boolean activeGetStock, int timeOutStock, boolean showTable, boolean activeLog, int daysLog, int codeLocal, String prefijoLocal, boolean showAdavertising, String nameLocal, int timeAdvertising, boolean activeSoundPrice, int lenghtImages, String extImages, String nameTheme, String[] namesTheme, String urlWebPuntos, String urlwebPrecios) {
        this.ipServer = ipServer;
        this.portServer = portServer;
        this.timeOutSocket = timeOutSocket;
        this.timeShowPrice = timeShowPrice;
        this.urlStock = urlStock;
        this.activeGetStock = activeGetStock;
        this.timeOutStock = timeOutStock;
        this.showTable = showTable;
        this.activeLog = activeLog;
        this.daysLog = daysLog;
        this.codeLocal = codeLocal;
        this.prefijoLocal = prefijoLocal;
        this.showAdavertising = showAdavertising;
        this.timeAdvertising = timeAdvertising;
        this.activeSoundPrice = activeSoundPrice;
        this.lenghtImages = lenghtImages;
        this.extImages = extImages;
        this.nameLocal = nameLocal;
        this.nameTheme = nameTheme;
        this.namesTheme = namesTheme;
        this.urlWebPuntos = urlWebPuntos;
        this.urlwebPrecios = urlwebPrecios;
    }

    public String getIpServer() {
        return ipServer;
    }

    public void setIpServer(String ipServer) {
        this.ipServer = ipServer;
    }

    public String getPortServer() {
        return portServer;
    }

    public void setPortServer(String portServer) {
        this.portServer = portServer;
    }

    public int getTimeOutSocket() {
        return timeOutSocket;
    }

    public void setTimeOutSocket(int timeOutSocket) {
        this.timeOutSocket = timeOutSocket;
    }

    public int getTimeShowPrice() {
        return timeShowPrice;
    }

    public void setTimeShowPrice(int timeShowPrice) {
        this.timeShowPrice = timeShowPrice;
    }

    public String getUrlStock() {
        return urlStock;
    }

    public void setUrlStock(String urlStock) {
        this.urlStock = urlStock;
    }

    public boolean isActiveGetStock() {
        return activeGetStock;
    }

    public void setActiveGetStock(boolean activeGetStock) {
        this.activeGetStock = activeGetStock;
    }

    public int getTimeOutStock() {
        return timeOutStock;
    }

    public void setTimeOutStock(int timeOutStock) {
        this.timeOutStock = timeOutStock;
    }

    public boolean isShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
    }

    public boolean isActiveLog() {
        return activeLog;
    }

    public void setActiveLog(boolean activeLog) {
        this.activeLog = activeLog;
    }

    public int getDaysLog() {
        return daysLog;
    }

    public void setDaysLog(int daysLog) {
        this.daysLog = daysLog;
    }

    public int getCodeLocal() {
        return codeLocal;
    }

    public void setCodeLocal(int codeLocal) {
        this.codeLocal = codeLocal;
    }

    public String getPrefijoLocal() {
        return prefijoLocal;
    }

    public void setPrefijoLocal(String prefijoLocal) {
        this.prefijoLocal = prefijoLocal;
    }

    public boolean isShowAdavertising() {
        return showAdavertising;
    }

    public void setShowAdavertising(boolean showAdavertising) {
        this.showAdavertising = showAdavertising;
    }

    public int getTimeAdvertising() {
        return timeAdvertising;
    }

    public void setTimeAdvertising(int timeAdvertising) {
        this.timeAdvertising = timeAdvertising;
    }

    public boolean isActiveSoundPrice() {
        return activeSoundPrice;
    }

    public void setActiveSoundPrice(boolean activeSoundPrice) {
        this.activeSoundPrice = activeSoundPrice;
    }

    public int getLenghtImages() {
        return lenghtImages;
    }

    public void setLenghtImages(int lenghtImages) {
        this.lenghtImages = lenghtImages;
    }

    /**
     * Returns the stored array reference itself, so changes to its elements are visible to every
     * holder of this entity.
     */
    public String[] getNamesTheme() {
        return namesTheme;
    }

    public void setNamesTheme(String[] namesTheme) {
        this.namesTheme = namesTheme;
    }

    public String getExtImages() {
        return extImages;
    }

    public void setExtImages(String extImages) {
        this.extImages = extImages;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    public String getNameTheme() {
        return nameTheme;
    }

    public void setNameTheme(String nameTheme) {
        this.nameTheme = nameTheme;
    }

    public String getUrlWebPuntos() {
        return urlWebPuntos;
    }

    public void setUrlWebPuntos(String urlWebPuntos) {
        this.urlWebPuntos = urlWebPuntos;
    }

    public String getUrlwebPrecios() {
        return urlwebPrecios;
    }

    public void setUrlwebPrecios(String urlwebPrecios) {
        this.urlwebPrecios = urlwebPrecios;
    }
}
