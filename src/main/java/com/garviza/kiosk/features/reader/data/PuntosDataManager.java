/*
 * Looks up a customer's loyalty points by client id and reports the outcome to a
 * ReaderRepository.ConsultaPuntos.Callback. setCallback must run before consultarPuntos, because
 * every outcome goes straight to the stored callback, including an empty id and a failure while
 * building the request. consultarPuntos nests the arguments inside GetCustomerInfo, the body and
 * the envelope, stamps both business dates from getDatePuntos and sends the envelope
 * asynchronously with Retrofit. The reply text is then split by getArrayInfoPuntos into
 * comma-separated fields that are read by position.
 */
package com.garviza.kiosk.features.reader.data;

import android.content.Context;
import android.util.Log;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.app.KioskApplication;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.request.GetCustomerInfo;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.request.PuntosRequestArguments;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.request.PuntosRequestBody;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.request.PuntosRequestEnvelop;
import com.garviza.kiosk.core.model.soap.jumbo.puntos.response.PuntosResponseEnvelop;
import com.garviza.kiosk.core.util.LogManager;
import com.garviza.kiosk.core.util.Utilities;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class PuntosDataManager implements ReaderRepository.ConsultaPuntos {

    /**
     * Used for the string resource shown on an empty id and for LogManager error records.
     */
    private Context context;
    /**
     * Supplies the configured points service URL, from which both the client base URL and the
     * service path are derived.
     */
    private ConfigurationPreference mConfigurationPreference;
    /**
     * Receives every result; it stays null until setCallback is called.
     */
    private Callback callback;


    public PuntosDataManager(Context context) {

        this.context = context;
        mConfigurationPreference = new ConfigurationPreference(context);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void consultarPuntos(String idCliente) {


        // A null idCliente throws here, and an empty one is rejected without any network call.
        if(!idCliente.equals("")){

            PuntosRequestEnvelop puntosRequestEnvelop = new PuntosRequestEnvelop();
            PuntosRequestBody puntosRequestBody = new PuntosRequestBody();
            GetCustomerInfo getCustomerInfo = new GetCustomerInfo();
            PuntosRequestArguments puntosRequestArguments = new PuntosRequestArguments();

            // Only the client id and the two dates vary between calls; every other argument is a
            // fixed string.
            puntosRequestArguments.setApprovalNumber("0");
            puntosRequestArguments.setBusiness("1");
            puntosRequestArguments.setBusinessDate(getDatePuntos());
            puntosRequestArguments.setCashierId("0");
            puntosRequestArguments.setClientId(idCliente);
            puntosRequestArguments.setClientTypeId("1");
            puntosRequestArguments.setOriginBusinessDate(getDatePuntos());
            puntosRequestArguments.setOriginPosNumber("1");
            puntosRequestArguments.setPosNumber("1");
            puntosRequestArguments.setOriginSite("P");
            puntosRequestArguments.setStoreNumber("1");
            puntosRequestArguments.setTransactionDate("2018");
            puntosRequestArguments.setTransactionNumber("1");

            // Arguments are wrapped from the inside out, so the envelope ends up holding the body,
            // which holds GetCustomerInfo, which holds the arguments.
            getCustomerInfo.setPuntosRequestArguments(puntosRequestArguments);
            puntosRequestBody.setGetCustomerInfo(getCustomerInfo);
            puntosRequestEnvelop.setBody(puntosRequestBody);

            KioskApplication myApp = new KioskApplication();

            try {
                // Utilities splits the same configured URL into the base URL for the client, built
                // with the value 30L, and the service path passed along with the envelope.
                Call<PuntosResponseEnvelop> puntosResponseEnvelopCall = myApp.providesApi(30L, Utilities.Companion.getUrlBase(mConfigurationPreference.getKeyUrlServicePuntos())).requestPuntos(puntosRequestEnvelop, Utilities.Companion.getBaseService(mConfigurationPreference.getKeyUrlServicePuntos()));

                // enqueue returns at once and the result arrives later in onResponse or onFailure,
                // so consultarPuntos itself never returns data.
                puntosResponseEnvelopCall.enqueue(new retrofit2.Callback<PuntosResponseEnvelop>() {
                    @Override
                    public void onResponse(Call<PuntosResponseEnvelop> call, Response<PuntosResponseEnvelop> response) {
                        if (response.body() != null) {

                            if (response.body() != null) {

                                // The service's result is a single comma-separated string whose
                                // fields are picked by position below.
                                String infoPuntos = response.body().getBody().getGetCustomerResponse().getInfoResult();
                                String[] arrayInfoPuntos = getArrayInfoPuntos(infoPuntos);

                                // At least 12 fields are required although index 10 is the highest
                                // one read; a reply that splits into 12 parts goes on to the
                                // checks, while one of 11 parts is reported as a query error.
                                if(arrayInfoPuntos.length > 11){

                                    // Field 10 carries the not-found text, which is passed on
                                    // unchanged as the error message.
                                    if(arrayInfoPuntos[10].equals("CLIENTE NO EXISTE")){

                                        callback.errorPuntos(arrayInfoPuntos[10]);
                                    }else{
                                        // Field 6 goes out as the customer's id and field 9 as the
                                        // points value, in the parameter order of
                                        // returnInfoPuntos.
                                        callback.returnInfoPuntos(arrayInfoPuntos[6], arrayInfoPuntos[9]);
                                    }
                                }else{

                                    callback.errorPuntos("Error en la consulta de puntos");
                                }

                            }else{

                                callback.errorPuntos("No se encontro informacion de puntos");
                            }

                            Log.e("PuntosDataManager", response.body().getBody().getGetCustomerResponse().getInfoResult());

                        } else {

                            // Retrofit leaves body() null for a non-success HTTP status, so such
                            // replies end here.
                            Log.e("PuntosDataManager", "respuesta vacia");
                            callback.errorPuntos("No se encontro informacion de puntos");
                        }
                    }

                    @Override
                    public void onFailure(Call<PuntosResponseEnvelop> call, Throwable t) {
                        // Network and conversion failures are only logged locally, unlike build
                        // failures below, which are also saved through LogManager.
                        Log.e("PuntosDataManager", t.toString());
                        callback.errorPuntos("Falla en el servicio de puntos Retail Ejemplo");
                    }
                });

            }catch (Exception exception){

                // Catches failures while building the client or the call, before anything is sent.
                Log.e("Consulta de puntos", exception.toString());
                callback.errorPuntos("Falla en el servicio de puntos Retail Ejemplo");
                LogManager.guardarRegistroError(context, "SERVICE_PUNTOS", exception.toString());
            }

        }else{

            callback.errorPuntos(context.getString(R.string.mensaje_idCliente_vacio));
        }

    }

    /**
     * Formats today as a two-digit day, a two-digit month and a four-digit year; Locale.US keeps
     * the digits ASCII whatever the device locale.
     */
    public String getDatePuntos(){

        try {
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.US);
            return df.format(c);
        }catch (Exception e){
            e.printStackTrace();
            // Fixed fallback in the same eight-digit form, used only if formatting throws.
            return "01012018";
        }
    }

    /**
     * Pattern.quote makes the comma a literal separator; String.split drops trailing empty fields,
     * so a reply ending in empty values yields a shorter array and can fail the 12-field check.
     */
    public String[] getArrayInfoPuntos(String infoPuntos){

        return infoPuntos.split(Pattern.quote(","));
    }
}
