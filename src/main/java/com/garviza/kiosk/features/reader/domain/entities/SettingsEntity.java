/*
 * Holds one set of reader settings as thirteen public fields, filled all at once by the
 * constructor and then read or replaced one at a time through plain getters and setters. No method
 * validates, copies or derives anything, so each getter returns exactly what the constructor or
 * the matching setter last stored. Because the fields are public, code can also skip the accessors
 * and write them directly.
 */
package com.garviza.kiosk.features.reader.domain.entities;

public class SettingsEntity {

    /**
     * Boxed Boolean, like voiceActive and isActiveTableGrid, so null is a possible value apart
     * from true and false; unboxing a null one throws NullPointerException.
     */
    public Boolean activeImages;
    public int timeSecuence;
    public int cantImages;
    public String extensions;
    public int timeInactive;
    public String idLocal;
    public String ipDevice;
    public String skinTheme;
    public Boolean voiceActive;
    public Boolean isActiveTableGrid;
    /**
     * The array reference is stored and returned as is, so changes to its elements made through
     * any holder show up in this entity too.
     */
    public String[] configSkinReal;
    public String nameLocal;
    public String infoVersion;

    /**
     * Arguments are taken by position in field order; timeSecuence, cantImages and timeInactive
     * are all int and several neighbours are String, so swapped arguments compile without error.
     */
    public SettingsEntity(Boolean activeImages, int timeSecuence, int cantImages, String extensions, int timeInactive, String idLocal, String ipDevice, String skinTheme, Boolean voiceActive, Boolean isActiveTableGrid, String[] configSkinReal, String nameLocal, String infoVersion) {
        this.activeImages = activeImages;
        this.timeSecuence = timeSecuence;
        this.cantImages = cantImages;
        this.extensions = extensions;
        this.timeInactive = timeInactive;
        this.idLocal = idLocal;
        this.ipDevice = ipDevice;
        this.skinTheme = skinTheme;
        this.voiceActive = voiceActive;
        this.isActiveTableGrid = isActiveTableGrid;
        this.configSkinReal = configSkinReal;
        this.nameLocal = nameLocal;
        this.infoVersion = infoVersion;
    }

    public void setActiveImages(Boolean activeImages) {
        this.activeImages = activeImages;
    }

    public Boolean getActiveImages() {
        return activeImages;
    }

    public void setTimeSecuence(int timeSecuence) {
        this.timeSecuence = timeSecuence;
    }

    public int getTimeSecuence() {
        return timeSecuence;
    }

    public void setCantImages(int cantImages) {
        this.cantImages = cantImages;
    }

    public int getCantImages() {
        return cantImages;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public String getExtensions() {
        return extensions;
    }

    public void setTimeInactive(int timeInactive) {
        this.timeInactive = timeInactive;
    }

    public int getTimeInactive() {
        return timeInactive;
    }

    public String getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(String idLocal) {
        this.idLocal = idLocal;
    }

    public String getIpDevice() {
        return ipDevice;
    }

    public void setIpDevice(String ipDevice) {
        this.ipDevice = ipDevice;
    }

    public String getSkinTheme() {
        return skinTheme;
    }

    public void setSkinTheme(String skinTheme) {
        this.skinTheme = skinTheme;
    }

    public void setVoiceActive(Boolean voiceActive) {
        this.voiceActive = voiceActive;
    }

    public Boolean getVoiceActive() {
        return voiceActive;
    }

    /**
     * The setter and getter drop the is prefix but still read and write the isActiveTableGrid
     * field.
     */
    public void setActiveTableGrid(Boolean activeTableGrid) {
        isActiveTableGrid = activeTableGrid;
    }

    public Boolean getActiveTableGrid() {
        return isActiveTableGrid;
    }

    public void setConfigSkinReal(String[] configSkinReal) {
        this.configSkinReal = configSkinReal;
    }

    public String[] getConfigSkinReal() {
        return configSkinReal;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    public String getInfoVersion() {
        return infoVersion;
    }

    public void setInfoVersion(String infoVersion) {
        this.infoVersion = infoVersion;
    }
}
