/*
 * Tests ConfigurationActivity opened from ReaderActivity with the access password. The checks:
 * every field and switch starts from its ConfigurationPreference default, the theme spinner lists
 * Default plus each unpacked zip, Accept saves every value and the chosen theme and then returns
 * to the reader, and Cancel or an empty numeric field saves nothing. KEYS and SWITCH_KEYS line up
 * index by index with fields and switches, so loops can compare typed values with stored ones.
 */
package com.garviza.kiosk.features.configuration.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.reader.ui.ReaderActivity;
import com.garviza.kiosk.features.reader.ui.ReaderActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static android.os.Looper.getMainLooper;
import static com.garviza.kiosk.features.configuration.data.ConfigurationPreference.*;
import static com.garviza.kiosk.features.reader.ui.ReaderActivityTest.click;
import static com.garviza.kiosk.features.reader.ui.ReaderActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {

    /**
     * Entry i is the preference key the i-th EditText of fields() is saved under; a new field must
     * go at the same index in both.
     */
    static final String[] KEYS = {KEY_IP_SERVIDOR_PRECIOS, KEY_PUERTO_SERVIDOR_PRECIOS, KEY_TIMEOUT,
            KEY_TIEMPO_PRECIO_PANTALLA, KEY_URL_STOCK, KEY_TIMEOUT_STOCK, KEY_DIAS_LOG, KEY_CODIGO_LOCAL,
            KEY_PREFIJO_LOCAL, KEY_NOMBRE_LOCAL, KEY_TIEMPO_ESPERA, KEY_CANT_IMAGES, KEY_EXTENSIONES,
            KEY_URL_SERVICE_PRICE, KEY_URL_SERVICE_PUNTOS};
    /**
     * Same order as switches(); each entry is a boolean preference key.
     */
    static final String[] SWITCH_KEYS = {KEY_CONSULTA_STOCK, KEY_MOSTRAR_TABLA_TALLA, KEY_LOG_PROCESO,
            KEY_MUESTRA_PUBLICIDAD, KEY_SONIDO_PRECIOS_CONSULTA};

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConfigurationPreference preference = new ConfigurationPreference(context);

    @Before
    public void clean() {
        // Removing the zip folder's parent means each test starts with no theme zips left over
        // from an earlier one.
        ReaderActivityTest.delete(new File(Config.PATH_THEMES_ZIP).getParentFile());
    }

    /** A theme zip as the kiosk gets it: config.txt with its colour, reader image and logo. */
    public static void themeZip(String name, String color) throws IOException {
        // The config.txt entry starts with a comment line, then the color, img_lector and img_logo
        // keys. Each image entry holds a single letter, enough for checks that only need the files
        // to exist.
        new File(Config.PATH_THEMES_ZIP).mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(Config.PATH_THEMES_ZIP + name + ".zip"))) {
            String[][] entries = {{"config.txt", "# " + name + "\ncolor=" + color + "\nimg_lector=lector.png\nimg_logo=logo.png\n"},
                    {"lector.png", "L"}, {"logo.png", "G"}};
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes());
            }
        }
    }

    /** The settings screen as the app opens it: from the reader, with the password. */
    static ConfigurationActivity open() {
        // Going through the reader's settings path with Config.KEY_ACCESS_CONFIG and building from
        // the intent the reader started gives the activity the same intent the app passes.
        ReaderActivity reader = ReaderActivityTest.openSettingsWith(ReaderActivityTest.start(), Config.KEY_ACCESS_CONFIG);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        return Robolectric.buildActivity(ConfigurationActivity.class, intent).setup().get();
    }

    /**
     * The order pairs with KEYS and with the list of DEFAULT_ values in the first test.
     */
    static EditText[] fields(ConfigurationActivity a) {
        return new EditText[]{a.etIpServidorPrecios, a.etPuertoServidorPrecios, a.etTimeout, a.etTiempoPrecio,
                a.etUrlWebStock, a.etTimeoutStock, a.etDiasLog, a.etCodigoLocal, a.etPrefijoLocal, a.etNombreLocal,
                a.etTiempoEspera, a.etCantidadImages, a.etExtensiones, a.etUrlWebPrecios, a.etUrlwebPuntos};
    }

    static Switch[] switches(ConfigurationActivity a) {
        return new Switch[]{a.swConsultaStock, a.swMostraTabla, a.swLogProceso, a.swMuestraPublicidad, a.swSonidoPrecios};
    }

    /**
     * Builds the spinner's row view for that position from its adapter and reads the label inside
     * it.
     */
    static String theme(ConfigurationActivity a, int position) {
        return text(a.spinnerThemes.getAdapter().getView(position, null, a.spinnerThemes)
                .findViewById(R.id.txtVLabelSpinner));
    }

    static String[] texts(EditText[] fields) {
        String[] texts = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            texts[i] = text(fields[i]);
        }
        return texts;
    }

    @Test
    public void showsEverySettingAndListsTheUnpackedThemes() throws IOException {
        themeZip("Azul", "#1565C0");
        themeZip("Rojo", "#C62828");
        ConfigurationActivity a = open();
        assertArrayEquals(new String[]{DEFAULT_IP_SERVIDOR_PRECIOS, DEFAULT_PUERTO_SERVIDOR_PRECIOS, DEFAULT_TIMEOUT,
                DEFAULT_TIEMPO_PRECIO_PANTALLA, DEFAULT_URL_STOCK, DEFAULT_TIMEOUT_STOCK, DEFAULT_DIAS_LOG,
                DEFAULT_CODIGO_LOCAL, DEFAULT_PREFIJO_LOCAL, DEFAULT_NOMBRE_LOCAL, DEFAULT_TIEMPO_ESPERA,
                DEFAULT_CANT_IMAGES, DEFAULT_EXTENSIONES, context.getString(R.string.url_ws_precios),
                context.getString(R.string.url_ws_puntos)}, texts(fields(a)));
        boolean[] checked = {DEFAULT_CONSULTA_STOCK, DEFAULT_MOSTRAR_TABLA_TALLA, DEFAULT_LOG_PROCESO,
                DEFAULT_MUESTRA_PUBLICIDAD, DEFAULT_SONIDO_PRECIOS_CONSULTA};
        for (int i = 0; i < checked.length; i++) {
            assertEquals(checked[i], switches(a)[i].isChecked());
        }
        // Three entries: Default plus the two zips. Only Default has a fixed place, so positions 1
        // and 2 are sorted before the comparison.
        assertEquals(3, a.spinnerThemes.getAdapter().getCount());
        String[] themes = {theme(a, 0), theme(a, 1), theme(a, 2)};
        Arrays.sort(themes, 1, 3);
        assertArrayEquals(new String[]{"Default", "Azul", "Rojo"}, themes);
        assertTrue(new File(Config.CONFG_PATH + "Azul/logo.png").isFile());
        assertTrue(new File(Config.CONFG_PATH + "Rojo/config.txt").isFile());
    }

    @Test
    public void acceptSavesEveryFieldAndTheThemeThenOpensTheReader() throws IOException {
        themeZip("Azul", "#1565C0");
        themeZip("Rojo", "#C62828");
        ConfigurationActivity a = open();
        // One value per field in the order of fields() and KEYS; the numeric fields get digits,
        // since Accept rejects an empty number.
        String[] values = {"127.0.0.1", "9100", "5", "20", "http://127.0.0.1:8080/", "7", "3", "12", "AB",
                "Tienda 9", "4", "2", ".png", "http://127.0.0.1:8081/precios?wsdl", "http://127.0.0.1:8082/puntos?wsdl"};
        for (int i = 0; i < values.length; i++) {
            fields(a)[i].setText(values[i]);
        }
        // Toggling moves every switch away from its default, so the stored booleans cannot be
        // mistaken for defaults.
        for (Switch option : switches(a)) {
            option.toggle();
        }
        // Azul can be at position 1 or 2, depending on unpack order, so its position is looked up
        // first.
        int azul = theme(a, 1).equals("Azul") ? 1 : 2;
        a.spinnerThemes.setSelection(azul);
        // Idling lets the spinner's selection be handled before Accept is clicked, so the theme
        // saved is the one chosen.
        shadowOf(getMainLooper()).idle();
        click(a.findViewById(R.id.btAceptar));

        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(values[i], preference.getString(KEYS[i], null));
        }
        boolean[] toggled = {!DEFAULT_CONSULTA_STOCK, !DEFAULT_MOSTRAR_TABLA_TALLA, !DEFAULT_LOG_PROCESO,
                !DEFAULT_MUESTRA_PUBLICIDAD, !DEFAULT_SONIDO_PRECIOS_CONSULTA};
        for (int i = 0; i < SWITCH_KEYS.length; i++) {
            // The fallback passed to getBoolean is the opposite of the expected value, so a key
            // that was never written fails the check.
            assertEquals(toggled[i], preference.getBoolean(SWITCH_KEYS[i], !toggled[i]));
        }
        assertEquals("Azul", preference.getKeyNameTheme());
        assertEquals("#1565C0", preference.getKeyColorTheme());
        assertEquals(Config.CONFG_PATH + "Azul/lector.png", preference.getKeyPathLector());
        assertEquals(Config.CONFG_PATH + "Azul/logo.png", preference.getKeyPathLogo());
        assertEquals(context.getString(R.string.guardado_exitoso), ShadowToast.getTextOfLatestToast());
        assertEquals(ReaderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Opening again through the reader checks that the saved values, a switch and the theme
        // selection are read back into the form.
        ConfigurationActivity reopened = open();
        assertArrayEquals(values, texts(fields(reopened)));
        assertEquals(toggled[0], reopened.swConsultaStock.isChecked());
        assertEquals("Azul", theme(reopened, reopened.spinnerThemes.getSelectedItemPosition()));
    }

    @Test
    public void cancelAndAnEmptyNumberSaveNothing() {
        ConfigurationActivity a = open();
        a.etNombreLocal.setText("Tienda 9");
        // Only the time-out is emptied, yet the new store name is not saved either, so one empty
        // number blocks the whole save.
        a.etTimeout.setText("");
        click(a.findViewById(R.id.btAceptar));
        assertEquals(a.getString(R.string.valor_numerico_invalido), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Cancel returns to the reader and finishes without writing, so both settings keep their
        // defaults.
        click(a.findViewById(R.id.btCancelar));
        assertEquals(DEFAULT_NOMBRE_LOCAL, preference.getKeyNombreLocal());
        assertEquals(DEFAULT_TIMEOUT, preference.getKeyTimeout());
        assertEquals(ReaderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
