/*
 * Central constants for the kiosk: preference keys, a skin name and a tree of folder paths under
 * external storage. Theme content lives under the unzip folder, and each theme folder holds
 * Normales, Promocionales and Demo subfolders. The static getters build the same paths for any
 * theme name.
 */
package com.garviza.kiosk.core;

import android.os.Environment;

public class Config {

    public static final String KEY_IMG_LECTOR="img_lector";
    public static final String KEY_IMG_LOGO="img_logo";
    public static final String KEY_COLOR="color";
    public static final String KEY_ACCESS_CONFIG="654321";//clave padre esta es infaltable para el ingreso a la configuracion
    public static final String KEY_SKIN_A="Default";
    public static final String versionName="1.4.4";
    /**
     * Computed once when the class loads, so every path derived from it stays fixed for the life
     * of the process.
     */
    private static final String KIOSKO_PATH= Environment.getExternalStorageDirectory()+"/KioskoImages/";
    private static final String PATH_THEMES="Themes/";
    private static final String PATH_DEFAULT="Default/";
    public static final String CONFG_PATH=KIOSKO_PATH+PATH_THEMES+"unzip/";
    public static final String  PATH_DEMO="Demo/";
    public static final String FILE_NAME="config.txt";
    public static final String PATH_PROMOCIONALES = "Promocionales/";
    public static final String PATH_NORMALES = "Normales/";
    /*variables que contiene la ruta del archivo demo*/
    public static final String PATH_DEMO_DATA = Config.CONFG_PATH+PATH_DEFAULT + "Demo";
    /*Variable que contiene la ruta de las imagenes de productos en promocion*/
    public static final String PATH_IMAGES_PROMOCIONALES = Config.CONFG_PATH+PATH_DEFAULT + PATH_PROMOCIONALES;
    public static final String PATH_IMAGES_NORMALES = Config.CONFG_PATH+PATH_DEFAULT + PATH_NORMALES;
    public static final String PATH_IMG_PRODUCTS = Config.PATH_DEMO + "imgProductos/";
    /**
     * Unlike most folder paths here, this one has no trailing slash, so a separator must be added
     * before a file name.
     */
    public static final String PATH_IMAGES_PRODUCTS = Config.PATH_DEMO_DATA + "/imgProductos";
    public static final String PATH_THEMES_ZIP=KIOSKO_PATH+PATH_THEMES;

    /**
     * For theme Default this returns the same string as PATH_IMAGES_NORMALES: root + Themes/unzip/
     * + Default/ + Normales/.
     */
    public static String getPathImagesNormales(String path) {
        return CONFG_PATH+path+"/" + PATH_NORMALES;
    }

    public static String getPathImagesPromocionales(String path) {
        return CONFG_PATH+path+"/" + PATH_PROMOCIONALES;
    }

    /**
     * Ends in Demo/ with a slash, whereas PATH_DEMO_DATA ends in Demo without one.
     */
    public static String getPathDataDemo(String path) {
        return CONFG_PATH+path+"/" + PATH_DEMO;
    }

    /**
     * PATH_IMG_PRODUCTS already begins with Demo/, so for theme X the result is root +
     * Themes/unzip/X/Demo/imgProductos/.
     */
    public static String getPathImgProducts(String path) {
        return CONFG_PATH+path+"/" + PATH_IMG_PRODUCTS;
    }
}
