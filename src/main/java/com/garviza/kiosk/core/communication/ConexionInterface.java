/*
 * Callback contract for the screen side of a product lookup: one method takes a found product, one
 * takes a readable error message, and one signals a connection failure.
 */
package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;

import java.util.ArrayList;
import java.util.List;

public interface ConexionInterface {

    void displayProduct(EstructuraResponse estructuraResponse, ArrayList<Item> listItem, int position, List<StockModel> stockModelList);

    void messageError(String message);

    void errorConexion();

}
