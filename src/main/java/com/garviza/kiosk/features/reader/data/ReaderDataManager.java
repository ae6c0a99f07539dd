/*
 * Turns a scanned product code into product data and keeps a running basket used for a total and
 * for a ticket. getProductDetail tries three sources in order: built-in demo codes answered after
 * a one-second delay, a local DemoData price lookup for the configured theme, and otherwise a
 * network query through ConexionType when a connection is present. Every result goes to the stored
 * callback, so setCallback must be called first. Most successful lookups append the product to
 * listProducts through getTotalProductos; resetTotalizador empties it and generarTicket turns its
 * contents into ticket lines.
 */
package com.garviza.kiosk.features.reader.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garviza.kiosk.core.communication.ConexionInterface;
import com.garviza.kiosk.core.communication.ConexionType;
import com.garviza.kiosk.core.communication.ServiceRest;
import com.garviza.kiosk.core.communication.ServiceSocket;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.core.model.soap.paris.response.TableStock;
import com.garviza.kiosk.core.util.LogManager;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.reader.domain.entities.TotalizadorEntity;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReaderDataManager implements ReaderRepository.ReaderModule {

    private Context context;
    /**
     * Last demo result, written from the timer thread.
     */
    private EstructuraResponse estructuraResponse;
    private ServiceSocket serviceSocket;
    /**
     * Latest scanned code; consultaDemo copies it when scheduling its delayed answer.
     */
    private String productCode = "";
    private ServiceRest serviceRest;
    private String TAG = "ReaderDataManager";
    private List<TableStock> list = new ArrayList<TableStock>();
    /**
     * Products counted in the running total and on the ticket, in scan order; duplicates are kept,
     * so scanning the same item twice counts it twice.
     */
    private List<EstructuraResponse> listProducts;
    private ArrayList<Item> listItem;
    private ReaderRepository.ReaderModule.Callback callback;
    /**
     * Theme name read once at construction; a later theme change does not affect lookups made
     * through this instance.
     */
    private String theme;


    public ReaderDataManager(Context context) {
        this.context = context;
        this.serviceRest = new ServiceRest(context);

        listProducts = new ArrayList<>();

        theme = new ConfigurationPreference(context.getApplicationContext()).getKeyNameTheme();
    }

    @Override
    public void setCallback(Callback callback) {

        this.callback = callback;
    }

    @Override
    public void getProductDetail(String codigoProducto) {

        this.productCode = codigoProducto;

        if (DemoData.veryfyCodeDemo(codigoProducto)) {

            consultaDemo();

        } else {

            // Local price lookup by code and theme; a hit is answered without any network access.
            EstructuraResponse estructuraResponse = DemoData.getPrice(codigoProducto, theme);

            if(estructuraResponse != null){

                String codigoLocal = new ConfigurationPreference(context).getKeyCodigoLocal();
                // Only local hits are recorded as scanned products in this class.
                LogManager.guardarRegistroProductoEscaneado(context, codigoLocal, codigoProducto, estructuraResponse.getDescProduct());

                callback.displayProducts(estructuraResponse, null, 0, null, getTotalProductos(estructuraResponse));

            }else {

                // Connectivity is checked first so that an offline kiosk gets a message instead of
                // a request that cannot succeed.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo netInfo = null;
                if (cm != null) {
                    netInfo = cm.getActiveNetworkInfo();
                }
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {

                    new ConexionType(context).conexionService(codigoProducto, new ConexionInterface() {
                        @Override
                        public void displayProduct(EstructuraResponse response, ArrayList<Item> listItems, int position, List<StockModel> stockList) {

                            // Each network result is added to the basket through getTotalProductos
                            // before it is displayed.
                            callback.displayProducts(response, listItems, position, stockList, getTotalProductos(response));
                        }

                        @Override
                        public void errorConexion() {

                            callback.onError();
                        }

                        @Override
                        public void messageError(String mensaje) {

                            callback.onEmptyAnswer(mensaje);
                        }
                    });

                } else {

                    callback.onEmptyAnswer("No tiene conexión a la red");
                }
            }
        }
    }

    @Override
    public void resetTotalizador(){

        // Only the basket is cleared; the callback, the theme and the last product code stay as
        // they are.
        listProducts.clear();
    }

    @Override
    public void generarTicket(){

        // The ticket list is delivered synchronously, on the caller's thread.
        callback.returnListProductsTicket(getListForTicket());
    }

    private void consultaDemo() {

        // The code scanned now, not a code scanned during the wait, is the one answered.
        final String codigoDemo = productCode;
        // Runs on the Timer's own thread one second after scheduling, so displayProducts for demo
        // codes is called off the caller's thread.
        TimerTask showProduct = new TimerTask() {
            public void run() {

                estructuraResponse = DemoData.getPrice(codigoDemo, theme);

                // The "1234" demo code shows an item list and stock with a null totalizer and is
                // never added to the basket.
                if (codigoDemo.equals("1234")) {

                    listItem = DemoData.getListItems();

                    callback.displayProducts(estructuraResponse, listItem, 0, DemoData.getListStockUnique(), null);

                } else {

                    callback.displayProducts(estructuraResponse, null, 0, null, getTotalProductos(estructuraResponse));
                }
            }
        };

        Timer timer = new Timer();
        timer.schedule(showProduct, 1000);
    }

    /**
     * Appends the product and then recomputes over the whole list, summing into an int: an
     * existing item priced 100 plus a new one priced 250 gives total 350 and count 2.
     */
    private TotalizadorEntity getTotalProductos(EstructuraResponse response){


        listProducts.add(response);

        int total = 0;

        int totalProductos = listProducts.size();

        for(int i = 0; i < listProducts.size(); i++){

            total += listProducts.get(i).getPriceVigente();
        }

        return new TotalizadorEntity(total, totalProductos);
    }

    /**
     * Builds one ticket line per basket product, holding its description, current price and SKU,
     * in basket order.
     */
    private List<TicketEntity> getListForTicket(){

        List<TicketEntity> tickets = new ArrayList<>();

        for(EstructuraResponse response: listProducts){

            tickets.add(new TicketEntity(response.getDescProduct(), response.getPriceVigente(), response.getSku()));
        }

        return tickets;
    }
}
