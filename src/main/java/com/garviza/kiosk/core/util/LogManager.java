/*
 * Appends plain-text entries to files in a KioskoLog folder on external storage: one file per day
 * shared by web service, socket and error entries, and one file per key and day for scanned
 * products. Each public save method first asks configLogs whether logging is on, which also runs
 * old-file cleanup as a side effect. It then makes the folder if needed, creates the file when
 * missing (adding a header to the shared daily one), and opens it in append mode as UTF-8 to write
 * one entry. Each entry starts with two newlines, and most split their fields with semicolons.
 * Failures during the file work are printed and swallowed.
 */
package com.garviza.kiosk.core.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.garviza.core.cryptography.Cryptography;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LogManager {

    // Constantes
    public static final String LOG_WS_ENTRADA = "WSEntrada";
    public static final String LOG_WS_SALIDA = "WSSalida";
    public static final String LOG_SOCKET_ENTRADA = "SocketEntrada";
    public static final String LOG_SOCKET_SALIDA = "SocketSalida";
    /**
     * Same folder that the save methods build from the external storage root plus "KioskoLog";
     * limpiarLogs lists this path.
     */
    public static final String DIRECCION_ARCHIVO = Environment.getExternalStorageDirectory() + "/KioskoLog";
    public static final String EXTENSION_ARCHIVO = ".txt";
    /**
     * Full Spanish date, written once per daily file in its header; formatoHora starts every entry
     * in that file.
     */
    public static final SimpleDateFormat formatoFecha = new SimpleDateFormat("EEEE, MMM d, yyyy 'hora:' HH:mm:ss aaa", new Locale("es", "ES"));
    public static final SimpleDateFormat formatoHora = new SimpleDateFormat("'hora:' HH:mm:ss aaa", new Locale("es", "ES"));
    private static String SEPARADOR = File.separator;
    /**
     * Separates an entry's tag, date, time and payload fields.
     */
    private static String PUNTO_COMA = ";";

    /**
     * Names the shared daily file as "LogProceso_" plus day, month and four-digit year, so a new
     * file starts when the local date changes.
     */
    private static String generarNombreArchivoLog() {
        SimpleDateFormat sdf = new SimpleDateFormat("'LogProceso_'ddMMyyyy", new Locale("es", "ES"));
        return sdf.format(new Date());
    }

    /**
     * The key is placed unquoted inside the date pattern, so its characters are read as pattern
     * syntax. Date letters are replaced by date values, and unknown letters make the constructor
     * throw IllegalArgumentException, which the caller's catch absorbs.
     */
    private static String generarNombreArchivoLog(String key) {

        SimpleDateFormat sdf = new SimpleDateFormat(key + " - dd-MM-yyyy", new Locale("es", "ES"));
        return sdf.format(new Date());
    }

    /**
     * Appends two newlines, the full date and Config.versionName. It does nothing if the file is
     * missing, so callers must create the file first.
     */
    private static void establecerEncabezadoArchivoLog(File file, Context context) {

        if(file.exists()) {
            try {
                Cryptography encryption = new Cryptography();

                Calendar currenttime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                String nombreTienda = "WMD0" + sdf.format(currenttime.getTime()) + "1BM1";
                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                // A failed header write is only logged here, so the writer below still gets
                // closed.
                try {
                    fout.write("\n\n" + formatoFecha.format(new Date()) + "\n" + "Archivo LogVersión: " + Config.versionName);

                } catch (Exception e) {
                    Log.e("LOG MANAGER", "No se encontró el nombre del paquete: " + e.getMessage());
                }


                fout.close();
            } catch(IOException e) {
                Log.e("LOG MANAGER", "Error de escritura al guardar en archivo log: " + e.getMessage());
            }
        }
    }

    /**
     * Writes a WSSalida entry: the time line, then the tag, date and time, then the seven fields
     * of every StockModel run together with no separator between fields or records. An empty list
     * leaves just the entry start; a null list throws inside the try and is only printed.
     */
    public static void guardarRegistroEnLogWSOut(Context context, List<StockModel> arrayStockDetalles) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                String fecha = getDateNow();

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog() + EXTENSION_ARCHIVO);
                // The header is written only when this call creates the file, so it appears once,
                // at the top of each day's file.
                if (!file.exists()) {
                    file.createNewFile();
                    establecerEncabezadoArchivoLog(file, context);
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));


                fout.write("\n\n" + formatoHora.format(new Date()) + "\n" + LOG_WS_SALIDA + PUNTO_COMA + fecha + "= ");

                int i=0;
                while (i < arrayStockDetalles.size()) {
                    StockModel stock = arrayStockDetalles.get(i);
                    fout.write(stock.getColor() + stock.getAntiguedad() + stock.getNotaCredito() + stock.getSku() + stock.getStockActual() + stock.getStockAnterior() + stock.getTalla());
                    i = i+1;
                }

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes a WSEntrada entry, with description, order number and store as three more semicolon
     * fields after the date and time.
     */
    public static void guardarRegistroEnLogWSIn(Context context, String description, String orderNumber, String store) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                String fecha = getDateNow();

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog() + EXTENSION_ARCHIVO);

                if (!file.exists()) {
                    file.createNewFile();
                    establecerEncabezadoArchivoLog(file, context);
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                fout.write("\n\n" + formatoHora.format(new Date()) + "\n" + LOG_WS_ENTRADA + PUNTO_COMA + fecha + "= "
                        + description + PUNTO_COMA + orderNumber + PUNTO_COMA + store);

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes to a per-key daily file with no header. It uses a readable time-then-date stamp and
     * commas instead of semicolons.
     */
    public static void guardarRegistroProductoEscaneado(Context context, String key, String code, String product) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog(key) + EXTENSION_ARCHIVO);

                if (!file.exists()) {
                    file.createNewFile();
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                fout.write("\n\nCódigo leído: " + code + ", Fecha: " + getDate() + ", Producto: " + product + ".");

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Socket entries go to the same daily file as web service entries and differ from them only by
     * their tag.
     */
    public static void guardarRegistroSocketIn(Context context, String log) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                String fecha = getDateNow();

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog() + EXTENSION_ARCHIVO);

                if (!file.exists()) {
                    file.createNewFile();
                    establecerEncabezadoArchivoLog(file, context);
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                fout.write("\n\n" + formatoHora.format(new Date()) + "\n" + LOG_SOCKET_ENTRADA + PUNTO_COMA + fecha + "= "
                        + log);

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void guardarRegistroSocketOut(Context context, String log) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                String fecha = getDateNow();

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog() + EXTENSION_ARCHIVO);

                if (!file.exists()) {

                    file.createNewFile();
                    establecerEncabezadoArchivoLog(file, context);
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                fout.write("\n\n" + formatoHora.format(new Date()) + "\n" + LOG_SOCKET_SALIDA + PUNTO_COMA + fecha + "= "
                        + log);

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The caller's key replaces the fixed tag, so error entries share the daily file but can carry
     * any tag.
     */
    public static void guardarRegistroError(Context context, String key, String error) {

        if(configLogs(context)){

            File carpeta = new File(Environment.getExternalStorageDirectory(), "KioskoLog");
            if (!carpeta.exists()) {
                carpeta.mkdir();
            }
            try {

                String fecha = getDateNow();

                File file = new File(DIRECCION_ARCHIVO, generarNombreArchivoLog() + EXTENSION_ARCHIVO);

                if (!file.exists()) {

                    file.createNewFile();
                    establecerEncabezadoArchivoLog(file, context);
                }

                OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file, true), Charset.forName("UTF-8"));

                fout.write("\n\n" + formatoHora.format(new Date()) + "\n" + key + PUNTO_COMA + fecha + "= "
                        + error);

                fout.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Deletes files in the log folder last modified more than seven days ago, but only when the
     * folder holds at least daysLogs files; daysLogs sets that count threshold, not the age. For
     * example, daysLogs 10 with six files deletes nothing however old they are, while daysLogs 0
     * checks on every call.
     */
    public static void limpiarLogs(int daysLogs) {

        // Get input path and list files
        String path = DIRECCION_ARCHIVO;
        Log.d("Files", "Path: " + path);
        File f = new File(path);
        // listFiles gives null when the folder is absent; reading its length then throws, and
        // configLogs catches that.
        File file[] = f.listFiles();
        Log.d("Files", "Size: " + file.length);
        if (file.length >= daysLogs) {
            for (int i = 0; i < file.length; i++) {
                File tempFile = file[i];
                Log.d("Files", "FileName:" + file[i].getName());
                if (tempFile.exists()) {

                    // Delete files older than seven days
                    Calendar newFecha = Calendar.getInstance();
                    newFecha.add(Calendar.DAY_OF_YEAR, -7);

                    Date fileDate = new Date(tempFile.lastModified());
                    // Only files strictly older than the cutoff are deleted.
                    if (fileDate.before(newFecha.getTime())) {
                        tempFile.delete();
                    }
                }

            }
        }

    }


    /**
     * Readable stamp for scanned-product entries: time first, then day/month/year.
     */
    private static String getDate() {
        String strDate = "";
        try {
            Date date = new Date();
            strDate = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "20000101;000000";
        }
        return strDate;
    }

    /**
     * Returns the date and time as yyyyMMdd;HHmmss, so in an entry they fill two
     * semicolon-separated fields. If formatting throws, it returns a fixed value in the same
     * layout.
     */
    private static String getDateNow() {
        String strDate="";
        try {
            Date date = new Date();
            strDate = new SimpleDateFormat("yyyyMMdd;HHmmss", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "20000101;000000";
        }
        return strDate;
    }

    /**
     * Returns the logging switch from ConfigurationPreference and runs limpiarLogs with the stored
     * day setting on every call. Because every save method calls this first, cleanup runs once per
     * attempted entry, even when logging is off.
     */
    private static Boolean configLogs(Context context) {
        ConfigurationPreference storage = new ConfigurationPreference(context);


        Boolean insert = storage.getKeyLogProceso();
        try {
            // A stored value that is not an integer throws NumberFormatException here. It is
            // printed and the switch is still returned, so a cleanup failure never blocks logging.
            limpiarLogs(Integer.valueOf(storage.getKeyDiasLog()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return insert;
    }
}
