/*
 * Retrofit declarations for the kiosk's remote calls, covering price, points and stock lookups
 * sent as SOAP XML envelopes, plus a JSON product query. The price and points calls take their
 * endpoint as a path argument. The stock call posts to a fixed path relative to the base URL. The
 * methods ending in Test fetch static XML files with GET and parse them as the same response
 * envelopes.
 */
package com.garviza.kiosk.core.model;

import com.garviza.kiosk.core.model.rest.RequestJson;
import com.garviza.kiosk.core.model.rest.ResponseJson;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.request.PuntosRequestEnvelop;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.response.PuntosResponseEnvelop;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.request.VerificadorRequestEnvelop;
import com.garviza.kiosk.core.model.soap.jumbo.verificadores.response.VerificadorResponseEnvelop;
import com.garviza.kiosk.core.model.soap.paris.request.StockRequestEnvelop;
import com.garviza.kiosk.core.model.soap.paris.response.StockResponseEnvelop;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WSApi {
    /**
     * Sends an empty quoted SOAPAction header alongside the XML content type, for the price
     * request only.
     */
    @Headers({"Content-Type: text/xml", "SOAPAction: \"\""})
    @POST("{service_precio}")
    Call<VerificadorResponseEnvelop> requestProduct(
            @Body VerificadorRequestEnvelop datosSoapBody,
            @Path("service_precio") String url
    );

    @Headers("Content-Type: text/xml")
    @POST("{service_puntos}")
    Call<PuntosResponseEnvelop> requestPuntos(
            @Body PuntosRequestEnvelop datosSoapPuntos,
            @Path("service_puntos") String url
    );

    @Headers("Content-Type: text/xml")
    @GET("soap_puntos_cencosud.xml")
    Call<PuntosResponseEnvelop> requestPuntosTest();

    @Headers("Content-Type: text/xml")
    @POST("GetOnlineStock")
    Call<StockResponseEnvelop> requestListStock(@Body StockRequestEnvelop stockRequestEnvelop);

    @Headers("Content-Type: text/xml")
    @GET("soap_product_talla_e.xml")
    Call<StockResponseEnvelop> requestListStockTest();

    @POST("Obtener/Articulo")
    Call<ResponseJson> requestListProductsWM( @Body RequestJson requestJson);
}
