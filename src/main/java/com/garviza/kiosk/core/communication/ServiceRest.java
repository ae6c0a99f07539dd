/*
 * Queries a stock web service over Retrofit for a barcode and hands the outcome to a
 * ListenerResponse. getStockProduct reads the timeout, URL and store code from the saved
 * configuration, takes the device's Wi-Fi IP, logs the request and enqueues it. The callback then
 * either builds the response structure, the item list from ProcessDataStock and the position of
 * the requested SKU, or reports an error. The last successful result is kept in fields on the
 * instance, so each new success overwrites the previous one.
 */
package com.garviza.kiosk.core.communication;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.app.KioskApplication;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.entity.ProcessDataStock;
import com.garviza.kiosk.core.entity.Stock;
import com.garviza.kiosk.core.model.rest.RequestJson;
import com.garviza.kiosk.core.model.rest.ResponseJson;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.core.util.LogManager;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRest {

    private Context context;
    private EstructuraResponse estructuraResponse;
    private ArrayList<Item> listItem;
    private List<StockModel> listStockUnique;

    public ServiceRest(Context context) {
        this.context = context;
        estructuraResponse = new EstructuraResponse();
    }


    public void getStockProduct(String ean, final ListenerResponse listenerResponse) {

        final ConfigurationPreference mConfigurationPreference = new ConfigurationPreference(context);
        // The stored timeout is parsed as a number, so a non-numeric setting throws
        // NumberFormatException before anything is logged or sent.
        long timeout = Long.valueOf(mConfigurationPreference.getKeyTimeoutStock());
        String urlWebService = mConfigurationPreference.getKeyUrlStock();
        String codLocal = mConfigurationPreference.getKeyCodigoLocal();
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        /**
         * Log Entrada WebService
         */
        LogManager.guardarRegistroEnLogWSIn(context, ip, codLocal, ean);

        KioskApplication app = new KioskApplication();
        app.providesApiRest(timeout, urlWebService).requestListProductsWM(new RequestJson(ip, ean)).enqueue(new Callback<ResponseJson>() {
            @Override
            public void onResponse(Call<ResponseJson> call, Response<ResponseJson> response) {
                // Only HTTP 200 counts as a reply. Any other status is logged with its code and
                // message and reported as a displayable error with flag true.
                if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                    // A 200 reply whose SKU is null means the code was not found. That case is
                    // shown with the not-found string rather than as a connection error.
                    if (response.body().getSkuEan() != null) {
                        //Capturamos las respuesta al request de stock del ean
                        ProcessDataStock processDataStock = new ProcessDataStock();

                        estructuraResponse = estructuraResponse.setResponse(response.body());
                        listStockUnique = response.body().getListStockModel();
                        listItem = processDataStock.getListItemStock(response.body().getListStockModel());
                        String sku = response.body().getSkuEan();
                        // The position selects which item in the list matches the scanned SKU; see
                        // getPositionSku for how a missing SKU falls back to 0.
                        int pos = getPositionSku(listItem, sku);


                        /**
                         * Log Salida WebService
                         */
                        LogManager.guardarRegistroEnLogWSOut(context, listStockUnique);

                        //Se envia la lista
                        listenerResponse.returnDataSuccess(estructuraResponse, listItem, pos, listStockUnique);

                    } else {
                        // mostrar mensaje producto no encontrado
                        listenerResponse.returnDataError(true, context.getResources().getString(R.string.producto_no_encntrado));
                    }

                } else {
                    LogManager.guardarRegistroError(context, LogManager.LOG_WS_SALIDA, String.valueOf(response.raw().code()) + " mensaje: " + response.raw().message());
                    listenerResponse.returnDataError(true, response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<ResponseJson> call, Throwable t) {
                LogManager.guardarRegistroError(context, LogManager.LOG_WS_SALIDA, t.toString());
                // A transport failure uses flag false with no message, which ConexionType turns
                // into errorConexion.
                listenerResponse.returnDataError(false, null);
            }
        });

    }


    /**
     * Returns the index of the last item holding a stock entry with the given SKU, or 0 when none
     * does. With items [A{1,2}, B{3}] and s "3" the result is 1; with s "9" it is 0, the same as a
     * match in the first item.
     */
    private int getPositionSku(ArrayList<Item> listItem, String s) {
        int pos = 0;
        for (int i = 0; i < listItem.size(); i++) {
            Item list = listItem.get(i);
            for (Stock stock : list.getStockItems()) {
                if (stock.getSku().equals(s)) {
                    pos = i;
                }
            }
        }
        return pos;
    }
}
