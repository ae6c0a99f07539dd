/*
 * Lets a caller tell an adapter its data changed and rows need redrawing.
 */
package com.garviza.kiosk.features.reader.ui.adapter.view;

public interface ConsultaPrecioAdapterView {
    void notifyUpdate();
}
