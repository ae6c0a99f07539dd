/*
 * Lets a caller hand an adapter the list it should show.
 */
package com.garviza.kiosk.features.reader.ui.adapter.model;

import java.util.List;

public interface ConsultaPrecioAdapterModel {
    void setConsultaPrecioList(List<?> consultaprecioList);
}
