/*
 * Turns a scanned code into a REST stock lookup and maps its outcome onto a ConexionInterface.
 * Success data passes through unchanged, and an error is split by its flag into either a message
 * or a connection failure.
 */
package com.garviza.kiosk.core.communication;

import android.content.Context;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConexionType {
    private Context context;
    private ServiceRest serviceRest;

    public ConexionType(Context context) {
        this.context = context;
        serviceRest = new ServiceRest(this.context);
    }

    public void conexionService(String codigo, final ConexionInterface conexionInterface) {
        // Every non-digit character is removed before the request, so "78-0123 4" is sent as
        // "7801234". A code with no digits becomes an empty string and is still sent.
        Pattern pat = Pattern.compile("[^0-9]");

        Matcher mat = pat.matcher(codigo);
        codigo = mat.replaceAll("");

        serviceRest.getStockProduct(codigo, new ListenerResponse() {
            @Override
            public void returnDataSuccess(EstructuraResponse estructuraResponse, ArrayList<Item> listItem, int position, List<StockModel> stockModelList) {
                conexionInterface.displayProduct(estructuraResponse, listItem, position, stockModelList);
            }

            @Override
            public void returnDataError(Boolean estado, String msj) {
                if (estado) {
                    conexionInterface.messageError(msj);
                } else {
                    conexionInterface.errorConexion();
                }
            }
        });
    }
}
