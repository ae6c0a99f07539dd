/*
 * Reads the kiosk configuration from ConfigurationPreference, builds a SettingsEntity from it and
 * reports it, together with a list of advertising image paths, to the registered callback.
 * Building an instance creates the image, theme-zip, demo-data and product-image folders when they
 * are missing. setCallback must run before loadSettings. getImages relies on the isActiveImages,
 * cantImages and extensions fields that loadSettings fills in, so before loadSettings it returns
 * an empty list because isActiveImages still defaults to false.
 */
package com.garviza.kiosk.features.reader.data;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.reader.domain.entities.SettingsEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class AdvertisingDataManager implements ReaderRepository.Advertising {

    private ConfigurationPreference mConfigurationPreference;
    private Context context;
    /**
     * Stays false until loadSettings runs, which keeps getImages from reading extensions while it
     * is still unset.
     */
    private Boolean isActiveImages = false;
    /**
     * Caps only how many files are examined in the normal-images folder; promotional images are
     * not limited by it.
     */
    private int cantImages = 1;
    private ReaderRepository.Advertising.Callback callback;
    /**
     * Comma-separated fragments; a file qualifies when its name contains any one of them, with
     * spaces around each fragment ignored.
     */
    private String extensions;

    public AdvertisingDataManager(Context context) {
        this.context = context;
        mConfigurationPreference = new ConfigurationPreference(context);
        createFolderDirectory();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void loadSettings() {
        isActiveImages = mConfigurationPreference.getKeyMuestraPublicidad();
        // Integer.valueOf throws NumberFormatException if a stored value is not plain integer
        // text, so loadSettings then ends before the callback is called.
        int timeShowPhotos = Integer.valueOf(mConfigurationPreference.getKeyTiempoEspera());
        cantImages = Integer.valueOf(mConfigurationPreference.getKeyCantImages());
        extensions = mConfigurationPreference.getKeyExtensiones();
        int timeShowPrice = Integer.valueOf(mConfigurationPreference.getKeyTiempoPrecioPantalla());
        String codeStoce = mConfigurationPreference.getKeyCodigoLocal();
        String nameTheme = mConfigurationPreference.getKeyNameTheme();
        boolean activeAudio = mConfigurationPreference.getKeySonidoPreciosConsulta();
        Boolean showTable = mConfigurationPreference.getKeyMostrarTablaTalla();
        String colorTheme = mConfigurationPreference.getKeyColorTheme();
        String pathSound = mConfigurationPreference.getKeyPathLector();
        String pathLogo = mConfigurationPreference.getKeyPathLogo();
        String nameLocal = mConfigurationPreference.getKeyNombreLocal();
        String ipLocal = getIpLocal();
        // String.split takes a regex, so the dot must be quoted; an unquoted "." would match every
        // character and leave no parts.
        String[] temporalIP = ipLocal.split(Pattern.quote("."));
        int cantidadIP = temporalIP.length;
        String ipFinal = "";
        if (cantidadIP > 0)
            ipFinal = temporalIP[cantidadIP - 1];
        String codigoIP = mConfigurationPreference.getKeyPrefijoLocal().toUpperCase() + ipFinal;
        String version = String.format(context.getResources().getString(R.string.texto_2_version), Config.versionName, codigoIP);
        // The theme colour, sound path and logo path are packed in this fixed order.
        String[] estilosTema = {colorTheme, pathSound, pathLogo};
        SettingsEntity settings = new SettingsEntity(isActiveImages, timeShowPhotos, cantImages,
                extensions, timeShowPrice, codeStoce, ipLocal, nameTheme, activeAudio, showTable, estilosTema, nameLocal, version);
        // getImages runs after the fields above are assigned, so the image list reflects the
        // settings just read.
        callback.returnSettings(settings, getImages());
    }

    /**
     * Collects every matching file from the promotional folder first, then matching files from the
     * first cantImages entries of the normal folder. Both folders are resolved for the current
     * theme name. File.listFiles gives no guaranteed order, so which normal files fall within the
     * cap can vary.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> listImages = new ArrayList<>();
        if (isActiveImages) {
            File directoryPromocionales = new File(Config.getPathImagesPromocionales(mConfigurationPreference.getKeyNameTheme()));
            if (directoryPromocionales.isDirectory()) {
                File[] files = directoryPromocionales.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String nameFile = files[i].getName();
                    String[] arrayExtensions = listExtensions();
                    for (int j = 0; j < arrayExtensions.length; j++) {
                        // A file is added once for each fragment it contains, so with "png,jpg" a
                        // file named "a.png.jpg" appears twice.
                        if (nameFile.contains(arrayExtensions[j].trim()))
                            listImages.add(files[i].getAbsolutePath());
                    }
                }
            }

            File directoryNormales = new File(Config.getPathImagesNormales(mConfigurationPreference.getKeyNameTheme()));
            if (directoryNormales.isDirectory()) {
                File[] files = directoryNormales.listFiles();
                int totalImages = files.length;
                // With 10 files and cantImages 3, only the first 3 files are examined, and any of
                // them that do not match are simply skipped, not replaced by later files.
                if (cantImages < files.length)
                    totalImages = cantImages;
                for (int i = 0; i < totalImages; i++) {
                    String nameFile = files[i].getName();
                    String[] arrayExtensions = listExtensions();
                    for (int j = 0; j < arrayExtensions.length; j++) {
                        if (nameFile.contains(arrayExtensions[j].trim()))
                            listImages.add(files[i].getAbsolutePath());
                    }
                }
            }

        }
        return listImages;
    }

    private String[] listExtensions() {
        // Re-split on every call, so a change to extensions takes effect on the next getImages.
        return extensions.split(Pattern.quote(","));
    }

    private String getIpLocal() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo reports the address as an int, which Formatter.formatIpAddress turns into
        // dotted text for the split in loadSettings.
        return Formatter.formatIpAddress(wifiInfo.getIpAddress());
    }

    /**
     * The two advertising folders use mkdirs, which also creates missing parent folders; the other
     * three use mkdir, which creates only the last level and does nothing if its parent is
     * missing.
     */
    private void createFolderDirectory() {
        File AdversitingInt = new File(Config.PATH_IMAGES_NORMALES);
        File AdversitingExt = new File(Config.PATH_IMAGES_PROMOCIONALES);
        File ThemesZip = new File(Config.PATH_THEMES_ZIP);
        File ProductImages = new File(Config.PATH_IMAGES_PRODUCTS);

        File ProductDemo = new File(Config.PATH_DEMO_DATA);

        if (!AdversitingInt.exists()) {
            AdversitingInt.mkdirs();
        }
        if (!AdversitingExt.exists()) {
            AdversitingExt.mkdirs();
        }
        if (!ThemesZip.exists()) {
            ThemesZip.mkdir();
        }
        if (!ProductDemo.exists()) {
            ProductDemo.mkdir();
        }
        if (!ProductImages.exists()) {
            ProductImages.mkdir();
        }
    }
}
