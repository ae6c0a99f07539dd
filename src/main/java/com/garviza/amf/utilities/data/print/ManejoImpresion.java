/*
 * Keeps one shared instance that holds an Android Context and uses it to start and stop
 * ColaImpresionService, alongside constant keys for preferences, request codes and extras. The
 * first getInstance call fixes the context, and later calls ignore their argument unless
 * setContext replaces it. Starting builds the service Intent once and caches it, and stopping
 * reuses that same Intent, so a stop only has effect after a start.
 */
package com.garviza.amf.utilities.data.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.garviza.amf.utilities.data.print.servicio.ColaImpresionService;

public class ManejoImpresion {

    /**
     * Lazily created singleton, shared by every caller in the process.
     */
    private static ManejoImpresion manejoImpresion = null;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressLint("StaticFieldLeak")
    private Context context;

    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;
    public static final String SHARE_PREF_WM_APP = "WM Prefs";
    public static final String SHARE_PREF_PROP_NOMBRE_IMPRESORA = "NOMBRE_IMPRESORA";
    public static final String SHARE_PREF_PROP_MAC = "MAC_IMPRESORA";
    public static final String MODO_DEMO_IMPRESION = "MODO_DEMO_IMPRESION";
    public static final String ASSET_PLANTILLAS_DEMO_IMPRESION = "PlantillasDemoImpresion";
    public static final String ID_IMPRESION = "ID_IMPRESION";
    public static final String NOMBRE_SERVICIO_IMP = "WM COLA IMPRESION";

    private ManejoImpresion(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later arguments are discarded.
     */
    public static ManejoImpresion getInstance(Context context) {
        if (manejoImpresion == null)
            manejoImpresion = new ManejoImpresion(context);

        return manejoImpresion;
    }

    public void crearIniciarServicioImpresion() {

        // Cached so that later starts and pararServicioImpresion all target the same Intent.
        if (intentServImp == null)
            intentServImp = new Intent(context, ColaImpresionService.class);

        context.startService(intentServImp);

    }

    public void pararServicioImpresion() {

        // Before any start the Intent is null, so this call does nothing.
        if (intentServImp != null)
            context.stopService(intentServImp);

    }

    Intent intentServImp;

}
