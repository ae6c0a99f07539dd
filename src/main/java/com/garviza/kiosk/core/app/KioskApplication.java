/*
 * Application class that enables multidex, picks a currency number format from the device language
 * at startup and builds Retrofit clients for the web service API. providesApi creates an XML
 * client that logs full bodies, and providesApiRest creates a JSON client without logging. Both
 * apply the same timeout, in seconds, to connecting and to reading. The chosen format is kept in a
 * static field shared across the app.
 */
package com.garviza.kiosk.core.app;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.garviza.kiosk.core.model.WSApi;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class KioskApplication extends MultiDexApplication {

    private Context context;
    /**
     * Public and static so it is shared app-wide; it is assigned once, in onCreate.
     */
    public static DecimalFormat decimalFormat;

    /*
    * To work on Android 4.x.x and previous.
    * Permite trabajar con más de 64K métodos
    * */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context must be assigned first, because getDeviceDecimalFormat reads resources
        // through it.
        context = getApplicationContext();
        decimalFormat = getDeviceDecimalFormat();
    }

    public WSApi providesApi(long timeout, String url) {

        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The BODY level logs the full request and response bodies of every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // AnnotationStrategy makes Simple XML honour converter annotations on the model classes.
        AnnotationStrategy strategy = new AnnotationStrategy();
        Persister persister = new Persister(strategy);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).connectTimeout(timeout, TimeUnit.SECONDS).
                readTimeout(timeout, TimeUnit.SECONDS).build();

        // Retrofit requires the base URL to end with a slash; otherwise build throws.
        return new Retrofit.Builder()
                .addConverterFactory(SimpleXmlConverterFactory.create(persister))
                .baseUrl(url)
                .client(client)
                .build()
                .create(WSApi.class);
    }

    public WSApi providesApiRest(long timeout, String url) {
        OkHttpClient client =
                new OkHttpClient.Builder().readTimeout(timeout, TimeUnit.SECONDS).connectTimeout(timeout, TimeUnit.SECONDS).build();

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(WSApi.class);

    }

    /**
     * Metodo retorna un formateador de numero apartir del idioma configurado en el dispositivo
     * <p>
     * <b>Dependiendo  del la versión de android se tomara la
     * Configuration y se obtendra el listado de todos los idiomas configurado en el dispositivo
     * y solo se tomara el primero</p>
     */
    private DecimalFormat getDeviceDecimalFormat() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }

        if (locale.getLanguage().equalsIgnoreCase("es")) {

            // DecimalFormat uses the default locale's symbols, and the all-# integer part drops
            // the leading zero. With English symbols, 1234.5 gives "$ 1,234.50 " and 0.5 gives "$
            // .50 ".
            return new DecimalFormat("$ ###,###,###,###.00 ");
        }

        if (locale.getLanguage().equalsIgnoreCase("en")) {

            // Uses the same pattern as the Spanish branch.
            return new DecimalFormat("$ ###,###,###,###.00 ");
        }

        // Any other language returns null, which leaves decimalFormat null.
        return null;
    }
}
