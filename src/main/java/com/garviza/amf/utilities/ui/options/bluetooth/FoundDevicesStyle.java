package com.garviza.amf.utilities.ui.options.bluetooth;

/**
 * Diferentes estilos de encabezado para dispositivos encontrados a traves de bluetooth
 */
public enum FoundDevicesStyle {
    /**
     * Dividers placed below each section title.
     */
    UNDERLINED,
    /**
     * Dividers keep their position from the layout.
     */
    SIDE_LINE
}
