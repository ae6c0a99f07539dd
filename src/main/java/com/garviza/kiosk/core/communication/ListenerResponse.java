/*
 * Callback that each service in this package uses to report a lookup: the product data on success,
 * or a flag with a message on failure.
 */
package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;

import java.util.ArrayList;
import java.util.List;

public interface ListenerResponse {
    void returnDataSuccess(EstructuraResponse estructuraResponse, ArrayList<Item> listItem, int position, List<StockModel> stockModelList);

    void returnDataError(Boolean estado, String msj);
}
