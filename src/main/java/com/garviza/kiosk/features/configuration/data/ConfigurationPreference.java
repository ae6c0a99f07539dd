/*
 * Holds the kiosk settings in a Tray preference module named "configuration". Each setting pairs a
 * key constant with a default, and each getter returns the stored value, or that default when the
 * key has never been written. Counts, timeouts and codes are kept as strings and parsed by
 * callers, while on/off settings are booleans. Values are written through the inherited put
 * methods, as ConfigurationDataManager does; the theme color and image paths it writes are derived
 * from a theme's settings file.
 */
package com.garviza.kiosk.features.configuration.data;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

public class ConfigurationPreference extends TrayPreferences {
    /**
     * Keys
     */
    public static String KEY_IP_SERVIDOR_PRECIOS = "KEY_IP_SERVIDOR_PRECIOS";
    /**
     * Key strings equal their constant names. Changing a key's text makes earlier saved values
     * unreachable, and the default is returned instead.
     */
    public static final String DEFAULT_IP_SERVIDOR_PRECIOS = "192.168.0.10";

    public static String KEY_PUERTO_SERVIDOR_PRECIOS = "KEY_PUERTO_SERVIDOR_PRECIOS";
    /**
     * The port stays text all the way into the entity, unlike the timeouts, which the data manager
     * parses as integers.
     */
    public static final String DEFAULT_PUERTO_SERVIDOR_PRECIOS = "10105";

    public static String KEY_TIMEOUT = "KEY_TIMEOUT";
    /**
     * Parsed with Integer.valueOf when loaded, so any value stored under this key must be a plain
     * whole number.
     */
    public static final String DEFAULT_TIMEOUT = "15";

    public static String KEY_TIEMPO_PRECIO_PANTALLA = "KEY_TIEMPO_PRECIO_PANTALLA";
    public static final String DEFAULT_TIEMPO_PRECIO_PANTALLA = "15";

    public static String KEY_URL_STOCK = "KEY_URL_STOCK";
    public static final String DEFAULT_URL_STOCK = "http://kiosk-stock.example/communicator/Manner.svc/";

    public static String KEY_TIMEOUT_STOCK = "KEY_TIMEOUT_STOCK";
    public static final String DEFAULT_TIMEOUT_STOCK = "15";

    public static String KEY_CONSULTA_STOCK = "KEY_CONSULTA_STOCK";
    /**
     * Boolean settings are read with getBoolean; the default applies only while the key is unset.
     */
    public static final boolean DEFAULT_CONSULTA_STOCK = true;

    public static String KEY_MOSTRAR_TABLA_TALLA = "KEY_MOSTRAR_TABLA_TALLA";
    public static final boolean DEFAULT_MOSTRAR_TABLA_TALLA = false;

    public static String KEY_LOG_PROCESO = "KEY_LOG_PROCESO";
    public static final boolean DEFAULT_LOG_PROCESO = true;

    public static String KEY_DIAS_LOG = "KEY_DIAS_LOG";
    public static final String DEFAULT_DIAS_LOG = "10";

    public static String KEY_CODIGO_LOCAL = "KEY_CODIGO_LOCAL";
    public static final String DEFAULT_CODIGO_LOCAL = "4";

    public static String KEY_PREFIJO_LOCAL = "KEY_PREFIJO_LOCAL";
    public static final String DEFAULT_PREFIJO_LOCAL = "57";

    public static String KEY_NOMBRE_LOCAL = "KEY_NOMBRE_LOCAL";
    public static final String DEFAULT_NOMBRE_LOCAL = "Bogotá";

    public static String KEY_MUESTRA_PUBLICIDAD = "KEY_MUESTRA_PUBLICIDAD";
    public static final boolean DEFAULT_MUESTRA_PUBLICIDAD = false;

    public static String KEY_TIEMPO_ESPERA = "KEY_TIEMPO_ESPERA";
    public static final String DEFAULT_TIEMPO_ESPERA = "15";

    public static String KEY_SONIDO_PRECIOS_CONSULTA = "KEY_SONIDO_PRECIOS_CONSULTA";
    public static final boolean DEFAULT_SONIDO_PRECIOS_CONSULTA = true;

    public static String KEY_CANT_IMAGES = "KEY_CANT_IMAGES";
    public static final String DEFAULT_CANT_IMAGES = "5";

    public static String KEY_EXTENSIONES = "KEY_EXTENSIONES";
    /**
     * Comma-separated extensions with leading dots, returned as one string and not split here.
     */
    public static final String DEFAULT_EXTENSIONES = ".jpg,.jpeg,.png,.mp4,.gif";

    public static String KEY_SKIN = "KEY_SKIN";
    public static final String DEFAULT_SKIN = "A";

    public static String KEY_CHECK_SKIN_A = "KEY_CHECK_SKIN_A";
    public static final boolean DEFAULT_SKIN_A = true;

    public static String KEY_CHECK_SKIN_B = "KEY_CHECK_SKIN_B";
    public static final boolean DEFAULT_SKIN_B = false;

    public static String KEY_EMPRESA = "KEY_EMPRESA";
    public static final String DEFAULT_EMPRESA = "01";

    public static String KEY_NAME_THEME = "KEY_NAME_THEME";
    /**
     * Also always the first entry of the theme list built by the data manager.
     */
    public static final String DEFAULT_NAME_THEME = "Default";

    public static String KEY_COLOR_THEME = "KEY_COLOR_THEME";
    /**
     * Returned only until saveInfoTheme writes this key; after that, even an empty stored string
     * is returned instead of this color.
     */
    public static final String DEFAULT_COLOR_THEME = "#4ede8f";

    public static String KEY_PATH_LECTOR = "KEY_PATH_LECTOR";
    public static final String DEFAULT_PATH_LECTOR = "";

    public static String KEY_PATH_LOGO = "KEY_PATH_LOGO";
    public static final String DEFAULT_PATH_LOGO = "";

    public static String KEY_URL_SERVICE_PRICE = "KEY_URL_SERVICE_PRICE";
    /**
     * An empty value marks the URL as unset: the data manager then substitutes a string resource
     * and saves it under this key.
     */
    public static final String DEFAULT_URL_PRICE = "";

    public static String KEY_URL_SERVICE_PUNTOS= "KEY_URL_SERVICE_PUNTOS";
    public static final String DEFAULT_URL_PUNTOS= "";

    public static String KEY_MAC_IMPRESORA = "KEY_MAC_IMPRESORA";
    public static final String DEFAULT_MAC_IMPRESORA = "00:00:5E:00:53:01";

    public static String KEY_NAME_IMPRESORA = "KEY_NAME_IMPRESORA";
    public static final String DEFAULT_NAME_IMPRESORA = "XXRBJ170401951";


    public ConfigurationPreference(Context context) {
        // The module name and version identify this store; every instance created with the same
        // name reads and writes the same values.
        super(context, "configuration", 1);
    }

    public String getKeyIpServidorPrecios() {
        return getString(KEY_IP_SERVIDOR_PRECIOS, DEFAULT_IP_SERVIDOR_PRECIOS);
    }

    public String getKeyPuertoServidorPrecios() {
        return getString(KEY_PUERTO_SERVIDOR_PRECIOS, DEFAULT_PUERTO_SERVIDOR_PRECIOS);
    }

    public String getKeyTimeout() {
        return getString(KEY_TIMEOUT, DEFAULT_TIMEOUT);
    }

    public String getKeyTiempoPrecioPantalla() {
        return getString(KEY_TIEMPO_PRECIO_PANTALLA, DEFAULT_TIEMPO_PRECIO_PANTALLA);
    }

    public String getKeyUrlStock() {
        return getString(KEY_URL_STOCK, DEFAULT_URL_STOCK);
    }

    public String getKeyTimeoutStock() {
        return getString(KEY_TIMEOUT_STOCK, DEFAULT_TIMEOUT_STOCK);
    }

    public String getKeyDiasLog() {
        return getString(KEY_DIAS_LOG, DEFAULT_DIAS_LOG);
    }

    public String getKeyCodigoLocal() {
        return getString(KEY_CODIGO_LOCAL, DEFAULT_CODIGO_LOCAL);
    }

    public String getKeyPrefijoLocal() {
        return getString(KEY_PREFIJO_LOCAL, DEFAULT_PREFIJO_LOCAL);
    }

    public String getKeyNombreLocal() {
        return getString(KEY_NOMBRE_LOCAL, DEFAULT_NOMBRE_LOCAL);
    }

    /**
     * Returns a primitive boolean, which the data manager boxes into a Boolean.
     */
    public boolean getKeyMuestraPublicidad() {
        return getBoolean(KEY_MUESTRA_PUBLICIDAD, DEFAULT_MUESTRA_PUBLICIDAD);
    }

    public boolean getKeySonidoPreciosConsulta() {
        return getBoolean(KEY_SONIDO_PRECIOS_CONSULTA, DEFAULT_SONIDO_PRECIOS_CONSULTA);
    }

    public boolean getKeyConsultaStock() {
        return getBoolean(KEY_CONSULTA_STOCK, DEFAULT_CONSULTA_STOCK);
    }

    public boolean getKeyMostrarTablaTalla() {
        return getBoolean(KEY_MOSTRAR_TABLA_TALLA, DEFAULT_MOSTRAR_TABLA_TALLA);
    }

    public boolean getKeyLogProceso() {
        return getBoolean(KEY_LOG_PROCESO, DEFAULT_LOG_PROCESO);
    }

    public String getKeyTiempoEspera() {
        return getString(KEY_TIEMPO_ESPERA, DEFAULT_TIEMPO_ESPERA);
    }

    public String getKeySkin() {
        return getString(KEY_SKIN, DEFAULT_SKIN);
    }

    /**
     * A count kept as text; the data manager parses it with Integer.valueOf.
     */
    public String getKeyCantImages() {
        return getString(KEY_CANT_IMAGES, DEFAULT_CANT_IMAGES);
    }

    public String getKeyExtensiones() {
        return getString(KEY_EXTENSIONES, DEFAULT_EXTENSIONES);
    }

    public boolean getKeySkinA() {
        return getBoolean(KEY_CHECK_SKIN_A, DEFAULT_SKIN_A);
    }

    public boolean getKeySkinB() {
        return getBoolean(KEY_CHECK_SKIN_B, DEFAULT_SKIN_B);
    }

    public String getKeyEmpresa() {
        return getString(KEY_EMPRESA, DEFAULT_EMPRESA);
    }

    public String getKeyNameTheme() {
        return getString(KEY_NAME_THEME, DEFAULT_NAME_THEME);
    }

    public String getKeyColorTheme() {
        return getString(KEY_COLOR_THEME, DEFAULT_COLOR_THEME);
    }

    public String getKeyPathLector() {
        return getString(KEY_PATH_LECTOR, DEFAULT_PATH_LECTOR);
    }

    public String getKeyPathLogo() {
        return getString(KEY_PATH_LOGO, DEFAULT_PATH_LOGO);
    }

    /**
     * Returns an empty string until a URL is saved, which is what triggers the resource fallback.
     */
    public String getKeyUrlServicePrice() {
        return getString(KEY_URL_SERVICE_PRICE, DEFAULT_URL_PRICE);
    }

    public String getKeyUrlServicePuntos() {
        return getString(KEY_URL_SERVICE_PUNTOS, DEFAULT_URL_PUNTOS);
    }

    public String getKeyMacImpresora() {
        return getString(KEY_MAC_IMPRESORA, DEFAULT_MAC_IMPRESORA);
    }

    public String getKeyNameImpresora() {
        return getString(KEY_NAME_IMPRESORA, DEFAULT_NAME_IMPRESORA);
    }

}
