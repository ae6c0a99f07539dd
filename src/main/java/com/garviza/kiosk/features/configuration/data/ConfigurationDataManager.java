/*
 * Reads and writes the kiosk settings held in ConfigurationPreference and builds
 * ConfigurationEntity objects from them. loadValues reads every stored value and parses the
 * numeric ones. It fills in missing web-service URLs from string resources and lists themes by
 * extracting each archive in the theme folder. It then hands the entity to the callback set with
 * setCallback, so setCallback has to be called first. saveConfig writes each entity field back,
 * then reads the chosen theme's settings file to store its color and image paths. loadValues can
 * also write to the preference store and to the file system.
 */
package com.garviza.kiosk.features.configuration.data;

import android.content.Context;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.core.util.FileManager;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigurationDataManager implements ConfigurationRepository.Configuration {

    /**
     * Kept to resolve the string resources used as fallback service URLs.
     */
    private Context context;
    /**
     * Created from the application context; every read and write of a setting in this class goes
     * through it.
     */
    private ConfigurationPreference mConfigurationPreference;
    /**
     * Receives the entity built by loadValues. It stays null until setCallback is called, and
     * calling loadValues before that throws a NullPointerException when the result is delivered.
     */
    private ConfigurationRepository.Configuration.Callback callback;

    public ConfigurationDataManager(Context context) {
        this.context = context;
        mConfigurationPreference = new ConfigurationPreference(context.getApplicationContext());
    }

    @Override
    public void setCallback(ConfigurationRepository.Configuration.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void loadValues() {

        String pConsIpServidorPrecios = mConfigurationPreference.getKeyIpServidorPrecios();
        String pConsPuertoServidorPrecios = mConfigurationPreference.getKeyPuertoServidorPrecios();
        // Numeric settings are stored as text. Integer.valueOf throws NumberFormatException on
        // anything that is not a whole number: "15" gives 15, but "15s" ends loadValues before the
        // callback is reached.
        int pConsTimeOutSocket = Integer.valueOf(mConfigurationPreference.getKeyTimeout());
        int pConsTimeShowPrice = Integer.valueOf(mConfigurationPreference.getKeyTiempoPrecioPantalla());
        String pConsUrlStock = mConfigurationPreference.getKeyUrlStock();
        int pConsTimeOutStock = Integer.valueOf(mConfigurationPreference.getKeyTimeoutStock());
        Boolean pConsActiveGetStock = mConfigurationPreference.getKeyConsultaStock();
        Boolean pConsShowTable = mConfigurationPreference.getKeyMostrarTablaTalla();
        Boolean pConsActiveLog = mConfigurationPreference.getKeyLogProceso();
        int pConsDaysLog = Integer.valueOf(mConfigurationPreference.getKeyDiasLog());
        int pConsCodeLocal = Integer.valueOf(mConfigurationPreference.getKeyCodigoLocal());
        String pConsPrefijoLocal = mConfigurationPreference.getKeyPrefijoLocal();
        String pConsNameLocal = mConfigurationPreference.getKeyNombreLocal();
        Boolean pConsShowAdvertising = mConfigurationPreference.getKeyMuestraPublicidad();
        int pConsTimeWaitAdvertising = Integer.valueOf(mConfigurationPreference.getKeyTiempoEspera());
        Boolean pConsActiveSoundPrice = mConfigurationPreference.getKeySonidoPreciosConsulta();
        int pConsLenghtImages = Integer.valueOf(mConfigurationPreference.getKeyCantImages());
        String pConsExtImages = mConfigurationPreference.getKeyExtensiones();
        String pConsNameTheme = mConfigurationPreference.getKeyNameTheme();
        // These two calls can write to the store: an empty saved URL is replaced by its resource
        // value and persisted.
        String pConsUrlWebPrecios = getUrlWebPrecios();
        String pConsUrlWebPuntos = getUrlWebPuntos();

        // Has file-system side effects, since every theme archive is extracted again on each load.
        String[] pConfigXML = getThemesAvailable();

        // Arguments are positional and follow the entity constructor's order, which differs from
        // the read order above. For example, the stock flag precedes the stock timeout, and the
        // points URL precedes the prices URL.
        ConfigurationEntity config = new ConfigurationEntity(pConsIpServidorPrecios,
                pConsPuertoServidorPrecios,
                pConsTimeOutSocket,
                pConsTimeShowPrice,
                pConsUrlStock,
                pConsActiveGetStock,
                pConsTimeOutStock,
                pConsShowTable,
                pConsActiveLog,
                pConsDaysLog,
                pConsCodeLocal,
                pConsPrefijoLocal,
                pConsShowAdvertising,
                pConsNameLocal,
                pConsTimeWaitAdvertising,
                pConsActiveSoundPrice,
                pConsLenghtImages,
                pConsExtImages,
                pConsNameTheme,
                pConfigXML,
                pConsUrlWebPuntos,
                pConsUrlWebPrecios);
        // The entity is delivered synchronously, on the thread that called loadValues.
        callback.loadValues(config);
    }

    @Override
    public void saveConfig(ConfigurationEntity config) {
        // Each field goes under the same key that the matching getter in loadValues reads.
        mConfigurationPreference.put(ConfigurationPreference.KEY_IP_SERVIDOR_PRECIOS, config.getIpServer());
        mConfigurationPreference.put(ConfigurationPreference.KEY_PUERTO_SERVIDOR_PRECIOS, config.getPortServer());
        mConfigurationPreference.put(ConfigurationPreference.KEY_TIMEOUT, config.getTimeOutSocket());
        mConfigurationPreference.put(ConfigurationPreference.KEY_TIEMPO_PRECIO_PANTALLA, config.getTimeShowPrice());
        mConfigurationPreference.put(ConfigurationPreference.KEY_URL_STOCK, config.getUrlStock());
        mConfigurationPreference.put(ConfigurationPreference.KEY_TIMEOUT_STOCK, config.getTimeOutStock());
        mConfigurationPreference.put(ConfigurationPreference.KEY_CONSULTA_STOCK, config.activeGetStock);
        mConfigurationPreference.put(ConfigurationPreference.KEY_MOSTRAR_TABLA_TALLA, config.showTable);
        mConfigurationPreference.put(ConfigurationPreference.KEY_LOG_PROCESO, config.activeLog);
        mConfigurationPreference.put(ConfigurationPreference.KEY_DIAS_LOG, config.getDaysLog());
        mConfigurationPreference.put(ConfigurationPreference.KEY_CODIGO_LOCAL, config.getCodeLocal());
        mConfigurationPreference.put(ConfigurationPreference.KEY_PREFIJO_LOCAL, config.getPrefijoLocal());
        mConfigurationPreference.put(ConfigurationPreference.KEY_NOMBRE_LOCAL, config.getNameLocal());
        mConfigurationPreference.put(ConfigurationPreference.KEY_MUESTRA_PUBLICIDAD, config.showAdavertising);
        mConfigurationPreference.put(ConfigurationPreference.KEY_TIEMPO_ESPERA, config.getTimeAdvertising());
        mConfigurationPreference.put(ConfigurationPreference.KEY_SONIDO_PRECIOS_CONSULTA, config.activeSoundPrice);
        mConfigurationPreference.put(ConfigurationPreference.KEY_CANT_IMAGES, config.getLenghtImages());
        mConfigurationPreference.put(ConfigurationPreference.KEY_EXTENSIONES, config.getExtImages());
        mConfigurationPreference.put(ConfigurationPreference.KEY_NAME_THEME, config.getNameTheme());
        mConfigurationPreference.put(ConfigurationPreference.KEY_URL_SERVICE_PRICE, config.getUrlwebPrecios());
        mConfigurationPreference.put(ConfigurationPreference.KEY_URL_SERVICE_PUNTOS, config.getUrlWebPuntos());

        // Runs after the theme name has been written, so the derived color and image paths belong
        // to the theme just chosen.
        saveInfoTheme(config.getNameTheme());
    }

    /**
     * Builds the theme list. "Default" always comes first, followed by one entry per file in the
     * archive folder whose name contains ".zip", with that text removed. For a folder holding
     * Blue.zip and notes.txt the result is [Default, Blue]. Each matching archive is extracted to
     * its own folder under the configuration path and given its image subfolders. When the archive
     * path is not a directory the result is just [Default].
     */
    private String[] getThemesAvailable() {
        String[] pConfigXML;
        List<String> pFileZip = new ArrayList<String>();

        String stringConfig = "";

        pFileZip.add(ConfigurationPreference.DEFAULT_NAME_THEME);
        stringConfig += ConfigurationPreference.DEFAULT_NAME_THEME;

        File dir = new File(Config.PATH_THEMES_ZIP);
        if (dir.isDirectory()) {
            for (File zipTheme : dir.listFiles()) {
                if (zipTheme.getName().contains(".zip")) {
                    String fileName = zipTheme.getName().replace(".zip", "");
                    pFileZip.add(fileName);
                    String destino = Config.CONFG_PATH + "/" + fileName + "/";
                    FileManager.unZip(Config.PATH_THEMES_ZIP + "/" + zipTheme.getName(), destino);

                    createDirectoryImages(destino);

                    stringConfig += "|" + fileName;
                }
            }
        }

        pConfigXML = new String[pFileZip.size()];
        pFileZip.toArray(pConfigXML);

        return pConfigXML;
    }

    /**
     * Ensures the image folders inside an extracted theme exist. The first two use mkdirs, which
     * also creates missing parent folders. The last two use mkdir, which creates only the final
     * folder and does nothing when its parent is absent.
     */
    private void createDirectoryImages(String destino) {
        File publicidad = new File(destino + Config.PATH_NORMALES);
        File promociones = new File(destino + Config.PATH_PROMOCIONALES);
        File demo = new File(destino + Config.PATH_DEMO);
        File imgProductos = new File(destino + Config.PATH_IMG_PRODUCTS);

        if (!publicidad.exists()) publicidad.mkdirs();
        if (!promociones.exists()) promociones.mkdirs();
        if (!demo.exists()) demo.mkdir();
        if (!imgProductos.exists()) imgProductos.mkdir();
    }

    /**
     * Derives the theme's color, reader image path and logo path from the key=value settings file
     * in the theme folder, then stores all three. They start empty, so when the folder is missing,
     * or an IOException occurs before they are set, empty strings replace the previously stored
     * values.
     */
    public void saveInfoTheme(String nameTheme) {
        //get data from theme
        File file = new File(Config.CONFG_PATH + nameTheme);
        String colorTheme = "";
        String pathLector = "";
        String pathLogo = "";
        if (file.exists()) {
            File archivo = new File(file, Config.FILE_NAME);
            HashMap<String, String> lines = new HashMap<>();
            String keyImgLector = Config.KEY_IMG_LECTOR;
            String keyImgLogo = Config.KEY_IMG_LOGO;
            String keyColor = Config.KEY_COLOR;
            try {
                String line = "";
                BufferedReader reader = new BufferedReader(new FileReader(archivo));
                while ((line = reader.readLine()) != null) {
                    String[] items = line.split("=");

                    // Splits on every '=', so a line without one is skipped and text after a
                    // second '=' is dropped: "color=#fff=x" stores color as #fff.
                    if (items.length >= 2) lines.put(items[0], items[1]);
                }
                reader.close();

                // A file matches when its name contains the configured image name. The reader
                // image is checked first, so a file matching both counts only as the reader image,
                // and a later matching file replaces an earlier one.
                for (File pFile : file.listFiles()) {
                    if (lines.containsKey(keyImgLector) && pFile.getName().contains(lines.get(keyImgLector))) {
                        pathLector = pFile.getAbsolutePath();

                        // Removes every "._" from the absolute path, wherever it appears, not only
                        // at the start of the name.
                        pathLector = pathLector.replace("._", "");
                    } else if (lines.containsKey(keyImgLogo) && pFile.getName().contains(lines.get(keyImgLogo))) {
                        pathLogo = pFile.getAbsolutePath();
                        pathLogo = pathLogo.replace("._", "");
                    }
                }

                // Null when the settings file has no color key.
                colorTheme = lines.get(keyColor);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        mConfigurationPreference.put(ConfigurationPreference.KEY_COLOR_THEME, colorTheme);
        mConfigurationPreference.put(ConfigurationPreference.KEY_PATH_LECTOR, pathLector);
        mConfigurationPreference.put(ConfigurationPreference.KEY_PATH_LOGO, pathLogo);

    }

    /**
     * Returns the stored prices URL. When the stored value is empty, which is also the default, it
     * uses the url_ws_precios string resource and saves it, so later reads get it directly.
     */
    private String getUrlWebPrecios() {

        String urlWebPrecio = mConfigurationPreference.getKeyUrlServicePrice();

        if (urlWebPrecio.equals("")) {
            urlWebPrecio = context.getString(R.string.url_ws_precios);

            mConfigurationPreference.put(ConfigurationPreference.KEY_URL_SERVICE_PRICE, urlWebPrecio);
        }

        return urlWebPrecio;
    }

    /**
     * Same fallback as getUrlWebPrecios, for the points URL and the url_ws_puntos resource.
     */
    private String getUrlWebPuntos() {

        String urlWebPunto = mConfigurationPreference.getKeyUrlServicePuntos();

        if (urlWebPunto.equals("")) {
            urlWebPunto = context.getString(R.string.url_ws_puntos);

            mConfigurationPreference.put(ConfigurationPreference.KEY_URL_SERVICE_PUNTOS, urlWebPunto);
        }

        return urlWebPunto;
    }
}
