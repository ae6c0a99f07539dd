/*
 * Looks up a product's description, price and unit price through a SOAP service and reports them
 * to a ListenerResponse. getInfoProduct nests the EAN inside request arguments, a product-info
 * call, a body and an envelope. It derives the base URL and service path from the configured price
 * URL and enqueues the call with a fixed timeout of 20. A reply carrying a product is copied into
 * a new EstructuraResponse, with the unit-price text built by getUnidadMedida and its two-decimal
 * rounding; every other outcome goes to returnDataError.
 */
package com.garviza.kiosk.core.communication;

import android.content.Context;
import android.util.Log;

import com.garviza.kiosk.core.app.KioskApplication;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.request.GetProductInfo;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.request.VerificadorRequestArguments;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.request.VerificadorRequestBody;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.request.VerificadorRequestEnvelop;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.response.GetProductResponse;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.response.VerificadorResponseEnvelop;
import com.garviza.kiosk.core.util.LogManager;
import com.garviza.kiosk.core.util.Utilities;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceSoap {
    private Context context;
    private ConfigurationPreference mConfigurationPreference;

    public ServiceSoap(Context context) {
        this.context = context;
        mConfigurationPreference = new ConfigurationPreference(context);
    }

    public void getInfoProduct(final String ean, final ListenerResponse listenerResponse) {

        // The request is built inside out: arguments into GetProductInfo, that into the body, and
        // the body into the envelope, so the envelope is the only object sent.
        VerificadorRequestEnvelop verificadorRequestEnvelop = new VerificadorRequestEnvelop();
        VerificadorRequestBody verificadorRequestBody = new VerificadorRequestBody();
        GetProductInfo getProductInfo = new GetProductInfo();
        VerificadorRequestArguments verificadorRequestArguments = new VerificadorRequestArguments();
        verificadorRequestArguments.setEan(ean);
        getProductInfo.setVerificadorRequestArguments(verificadorRequestArguments);
        verificadorRequestBody.setGetProductInfo(getProductInfo);
        verificadorRequestEnvelop.setBody(verificadorRequestBody);

        KioskApplication application = new KioskApplication();
        try {
            // The service path and the base URL both come from the same configured price URL. An
            // exception here is reported as a connection error.
            String openWebService = Utilities.Companion.getBaseService(mConfigurationPreference.getKeyUrlServicePrice());
            application.providesApi(20L, Utilities.Companion.getUrlBase(mConfigurationPreference.getKeyUrlServicePrice())).requestProduct(verificadorRequestEnvelop, openWebService).enqueue(new Callback<VerificadorResponseEnvelop>() {
                @Override
                public void onResponse(Call<VerificadorResponseEnvelop> call, Response<VerificadorResponseEnvelop> response) {
                    if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                        Log.e("Respuesta SOAP", "Respuesta exitosa!!");
                        GetProductResponse getProductResponse = response.body().getBody().getGetRespuestaReturn().getProductResponse();
                        // A 200 reply without a product response is shown as product not found.
                        if (getProductResponse != null) {

                            //muestra de datos del producto a interfaz
                            String descripcion = getProductResponse.getDescription();

                            String precio = getProductResponse.getPrice();

                            String facConsumo = getProductResponse.getFacConsumo();

                            String pum = getProductResponse.getPum();

                            String medidaPum = getProductResponse.getMedidaPum();

                            String referencia = getProductResponse.getReferencia();


                            EstructuraResponse estructuraResponse = new EstructuraResponse();
                            estructuraResponse.setDescProduct(descripcion);
                            // The price must be a whole-number string; text such as "12.50" makes
                            // parseInt throw a NumberFormatException.
                            estructuraResponse.setPriceVigente((Integer.parseInt(precio)));
                            estructuraResponse.setUnidMedida(getUnidadMedida(facConsumo, pum, medidaPum));
                            estructuraResponse.setSku(referencia);
                            // The SOAP path gives no item list or stock list, so null and position
                            // 0 are passed for them.
                            listenerResponse.returnDataSuccess(estructuraResponse, null, 0, null);

                        } else {
                            listenerResponse.returnDataError(true, "Producto no encontrado");
                        }
                    } else {
                        Log.e("Respuesta SOAP", response.raw().message());
                        LogManager.guardarRegistroError(context, LogManager.LOG_WS_SALIDA, String.valueOf(response.raw().code()) + " mensaje: " + response.raw().message());
                        // A non-200 status is reported as product not found with flag true, the
                        // same way as a 200 reply without a product.
                        listenerResponse.returnDataError(true, "Producto no encontrado");
                    }
                }

                @Override
                public void onFailure(Call<VerificadorResponseEnvelop> call, Throwable t) {
                    Log.e("Respuesta SOAP", "Respuesta Fallida" + t.toString());
                    LogManager.guardarRegistroError(context, LogManager.LOG_WS_SALIDA, t.toString());
                    // Flag false marks a transport failure, unlike the not-found cases above,
                    // which use true.
                    listenerResponse.returnDataError(false, "Error en la conexion");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listenerResponse.returnDataError(false, "Error en la conexion");
        }
    }

    /**
     * Builds the unit-price text as facConsumo divided by pum, rounded to two places: "1000",
     * "250" and "KG" give "$4.0 /KG". A null facConsumo or pum returns an empty string.
     */
    public String getUnidadMedida(String facConsumo, String pum, String medidaPum) {
        if (facConsumo != null && pum != null) {
            try {
                Double consumo = Double.valueOf(facConsumo);
                Double cantidad = Double.valueOf(pum);
                // Unparseable numbers throw here and end in the catch. A pum of "0" does not throw
                // at the division but gives Infinity (or NaN for 0/0), which round rejects when it
                // builds the BigDecimal, so that case is also logged and returns an empty string.
                Double unidadDeMedida = Double.valueOf(consumo / cantidad);

                return "$" + String.valueOf(round(unidadDeMedida, 2)) + " /" + medidaPum;
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.guardarRegistroError(context, LogManager.LOG_WS_SALIDA, e.toString());
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Rounds half up to the given number of decimal places through BigDecimal, so 3.14159 with 2
     * gives 3.14. A negative count throws IllegalArgumentException, and an infinite or NaN value
     * throws when the BigDecimal is created.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

}
