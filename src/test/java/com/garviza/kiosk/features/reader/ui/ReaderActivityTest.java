/*
 * Robolectric tests of the price-check screen that drive it the way a kiosk user would: scanner
 * key events, clicks, dialog input, and settings and files written beforehand. Static helpers
 * start the activity past its license request, write settings and demo files, type codes and read
 * view text. Network answers come back on other threads, so the helpers poll: they sleep and idle
 * the main looper until a view changes or about 100 rounds pass. The settings and data under the
 * Config paths outlive a single test, so the @Before step deletes the folder that holds them.
 */
package com.garviza.kiosk.features.reader.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.core.constants.Consts;
import com.garviza.features.license.ui.LicenseActivity;
import com.garviza.kiosk.BuildConfig;
import com.garviza.kiosk.R;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.core.communication.StandIn;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.configuration.ui.ConfigurationActivity;
import com.garviza.kiosk.features.reader.ReaderPresenter;
import com.garviza.kiosk.features.reader.data.AdvertisingDataManager;
import com.garviza.kiosk.features.reader.data.PuntosDataManager;
import com.garviza.kiosk.features.reader.data.ReaderDataManager;
import com.garviza.kiosk.features.reader.domain.usescases.Advertising;
import com.garviza.kiosk.features.reader.domain.usescases.ConsultaPuntos;
import com.garviza.kiosk.features.reader.domain.usescases.Reader;
import com.garviza.kiosk.features.ticket.ui.TicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import standin.KioskServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")
public class ReaderActivityTest {

    /** Settings and theme files written by a test; the Config paths are shared by all tests. */
    @Before
    public void clean() {
        // Deletes the folder that holds the themes zip, including everything inside it.
        delete(new File(Config.PATH_THEMES_ZIP).getParentFile());
    }

    public static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        // Children are removed first because a folder can only be deleted once it is empty.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        // The result is ignored, so a path that does not exist passes quietly.
        file.delete();
    }

    static void put(String key, String value) {
        // Activities started after this call read the value, which is why tests write settings
        // before calling start().
        new ConfigurationPreference(RuntimeEnvironment.getApplication()).put(key, value);
    }

    public static void write(String path, String text) throws IOException {
        // Creates any missing parent folders so the FileWriter can open the file.
        new File(path).getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(path)) {
            out.write(text);
        }
    }

    /** The launcher, past the license screen: the test answers its request with OK. */
    public static ReaderActivity start() {
        // setup() runs the activity through create, start and resume; this is when the license
        // request is made.
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        ShadowActivity.IntentForResult license = shadowOf(activity).getNextStartedActivityForResult();
        // Discards the next plain started activity so that later getNextStartedActivity checks see
        // only what the test itself triggers.
        shadowOf(activity).getNextStartedActivity();
        // Answering the license request with OK leaves the screen open and ready to scan.
        shadowOf(activity).receiveResult(license.intent, Activity.RESULT_OK, null);
        return activity;
    }

    public static ReaderActivity openSettingsWith(ReaderActivity activity, String password) {
        // A long press on the logo opens a password dialog; its view is the EditText filled in
        // below.
        activity.imgLogoConsulta.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        // The posted work runs only when the looper is idled, so the result of the check is
        // visible right after this call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Types the code as a keyboard-style scanner and waits for the answer. */
    static void scan(ReaderActivity activity, String code) throws InterruptedException {
        // The virtual keyboard map turns each character into key down and up events. The trailing
        // newline becomes an Enter event, which ends the code.
        KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent event : keys.getEvents((code + "\n").toCharArray())) {
            activity.dispatchKeyEvent(event);
        }
        // Polls for at most 100 rounds of 50 ms sleep plus 10 ms of looper time while the
        // "consulting" panel is shown. If the answer is immediate, the loop body never runs.
        for (int i = 0; i < 100 && activity.llConsultando.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    static void demoCsv() throws IOException {
        // A header row plus two products, with columns normal, card and current price. For
        // example, 7701 has current price 1,234,567 and 7702 has 1,800.
        write(Config.getPathDataDemo("Default") + "demo.csv", "normal,tarjeta,vigente,unidad,descripcion,sku,imagen\n"
                + "1500000,1300000,1234567,$ 1.234/u,Televisor,7701,\n"
                + "2000,1900,1800,,Leche,7702,\n");
    }

    static int imageWidth(ReaderActivity activity) {
        // Each promo image has a different width, so the width of the bitmap on screen tells which
        // image is shown.
        return ((BitmapDrawable) activity.ivImagenRotativa.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void startAsksForTheLicenseThenShowsIdleScreenAndAdvertising() throws IOException {
        // With advertising on and a wait time of 3, the shown image is expected to change after
        // each 3 seconds of looper time.
        put(ConfigurationPreference.KEY_MUESTRA_PUBLICIDAD, "true");
        put(ConfigurationPreference.KEY_TIEMPO_ESPERA, "3");
        new File(Config.getPathImagesPromocionales("Default")).mkdirs();
        // Writes 2x2 and 3x3 PNGs, so the widths 2 and 3 identify the two images.
        for (int size = 2; size <= 3; size++) {
            try (FileOutputStream out = new FileOutputStream(
                    Config.getPathImagesPromocionales("Default") + "promo" + size + ".png")) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Built without start() so the license request can be checked and then cancelled.
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        ShadowActivity.IntentForResult license = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LicenseActivity.class.getName(), license.intent.getComponent().getClassName());
        assertEquals(BuildConfig.APPLICATION_ID, license.intent.getStringExtra(Consts.KEY_ID_APP));

        assertEquals(View.VISIBLE, activity.placeHolderView.getVisibility());
        assertEquals("Bogotá", text(activity.txtNameLocal));
        assertEquals("Versión 1.4.4 - 570", text(activity.txtVersionApp));
        int first = imageWidth(activity);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The widths are 2 and 3 and add up to 5. So 5 - first is the other image, whichever one
        // showed first.
        assertEquals(5 - first, imageWidth(activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After another 3 seconds the first image is back, so the two images alternate.
        assertEquals(first, imageWidth(activity));

        // Cancelling the license closes the screen.
        shadowOf(activity).receiveResult(license.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannedProductsShowPricesAndRunningTotalThenIdle() throws Exception {
        demoCsv();
        ReaderActivity activity = start();
        scan(activity, "7701");
        assertEquals(View.VISIBLE, activity.productView.getVisibility());
        assertEquals("Televisor", text(activity.txtDescripcionProducto));
        // The reader formats prices with comma thousands, two decimals and a trailing space.
        assertEquals("$ 1,234,567.00 ", text(activity.txtPrecioVigenteOnly));
        assertEquals("$ 1,300,000.00 ", text(activity.txtPrecioCencosudOnly));
        assertEquals("$ 1,500,000.00 ", text(activity.txtPrecioNormalOnly));
        assertEquals("$ 1.234/u", text(activity.txtUnidadMedida));
        assertEquals("1 productos", text(activity.txtTotalCantProducto));

        scan(activity, "7702");
        assertEquals("Leche", text(activity.txtDescripcionProducto));
        // The total adds the current prices of both scans: 1,234,567 + 1,800 = 1,236,367.
        assertEquals("$ 1,236,367.00 ", text(activity.txtTotalValorProducto));
        assertEquals("2 productos", text(activity.txtTotalCantProducto));
        // The price sound is on by default: one tone a product; with the switch off, none.
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());

        // After 15 seconds with no scan, the screen goes back to the idle placeholder.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, activity.placeHolderView.getVisibility());

        // The sound switch is read when the activity starts, so a new activity is started after
        // the setting changes and the recorded tones are reset.
        put(ConfigurationPreference.KEY_SONIDO_PRECIOS_CONSULTA, "false");
        ShadowToneGenerator.reset();
        activity = start();
        scan(activity, "7701");
        assertEquals("Televisor", text(activity.txtDescripcionProducto));
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void demoCodeShowsSizesColoursAndTable() throws Exception {
        put(ConfigurationPreference.KEY_MOSTRAR_TABLA_TALLA, "true");
        ReaderActivity activity = start();
        // Scanning the demo code twice gives the same 8 items both times.
        for (int time = 0; time < 2; time++) {
            scan(activity, "1234");
            assertEquals("32", text(activity.txtTalla));
            assertEquals(8, activity.consultaPrecioRecycler.getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, activity.layoutTableGrid.getVisibility());
        // Gives the table's RecyclerView time to lay out its rows before child 0 is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = activity.recyclerTable.getChildAt(0);
        assertEquals("32", text(row.findViewById(R.id.txtTallaTabla)));
        assertEquals("Negro", text(row.findViewById(R.id.txtColorTabla)));
        // The size table holds 26 rows for the demo code.
        assertEquals(26, activity.recyclerTable.getAdapter().getItemCount());

        // A code scanned while the demo code waits its second leaves the demo's answer to the demo.
        demoCsv();
        activity = start();
        // Both codes go in one burst; the newline ends "1234", so "7702" is scanned while the demo
        // answer is still pending.
        scan(activity, "1234\n7702");
        assertEquals("Leche", text(activity.txtDescripcionProducto));
        // The demo answer arrives later than the product answer, so the size field is polled until
        // it shows "32".
        for (int i = 0; i < 100 && !text(activity.txtTalla).equals("32"); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("32", text(activity.txtTalla));
    }

    @Test
    public void unknownCodeShowsStockFromTheServiceOrTheConnectionMessage() throws Exception {
        ReaderActivity activity = start();
        // The server is closed only after scan() has waited for the answer.
        try (KioskServers server = StandIn.start("stock", "stock.txt")) {
            put(ConfigurationPreference.KEY_URL_STOCK, "http://127.0.0.1:" + server.port + "/");
            // This code is not in the local data, so the screen asks the stock service.
            scan(activity, "7701234500013");
        }
        assertEquals("Zapatilla Running", text(activity.txtDescripcionProducto));
        assertEquals("N° 39", text(activity.txtTalla));
        assertEquals(2, activity.consultaPrecioRecycler.getAdapter().getItemCount());

        // A closed port makes the request fail, and the screen shows the connection error string.
        put(ConfigurationPreference.KEY_URL_STOCK, "http://127.0.0.1:" + StandIn.closedPort() + "/");
        scan(activity, "7701234500013");
        assertEquals(activity.getString(R.string.error_conexion), text(activity.tvMensaje));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows its no-network message instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        scan(activity, "7701234500013");
        assertEquals("No tiene conexión a la red", text(activity.tvMensaje));
    }

    @Test
    public void pointsPanelShowsPointsForAnIdAndAsksForAnEmptyOne() throws Exception {
        ReaderActivity activity = start();
        // The points button opens the points panel.
        click(activity.btnPuntosCencosud);
        assertEquals(View.VISIBLE, activity.llPuntos.getVisibility());
        try (KioskServers server = StandIn.start("puntos", "puntos.txt")) {
            put(ConfigurationPreference.KEY_URL_SERVICE_PUNTOS,
                    "http://127.0.0.1:" + server.port + "/services/LoyaltyService?wsdl");
            activity.editNumIdentificacion.setText("1020304050");
            click(activity.btnConsultarPuntos);
            // The points answer comes from a network thread, so the test polls until the
            // information panel is shown.
            for (int i = 0; i < 100 && activity.llPuntosInformacion.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
        }
        assertEquals("15230", text(activity.txtPuntosDisp));
        assertEquals("31/12/2026", text(activity.txtVigenciaPuntos));

        // "New query" swaps the information panel back to the identification panel.
        click(activity.btnNuevaConsultaPuntos);
        assertEquals(View.VISIBLE, activity.llPuntosIdentificacion.getVisibility());
        assertEquals(View.GONE, activity.llPuntosInformacion.getVisibility());
        // An empty id shows the request-an-id message in the points field instead of querying.
        click(activity.btnConsultarPuntos);
        assertEquals(activity.getString(R.string.mensaje_idCliente_vacio), text(activity.txtPuntosDisp));
        activity.editNumIdentificacion.setText("123");
        click(activity.btnBorrarPuntos);
        assertEquals("", text(activity.editNumIdentificacion));
        click(activity.btnTerminarPuntos);
        assertEquals(View.GONE, activity.llPuntos.getVisibility());
    }

    @Test
    public void answersAfterTheScreenClosedAreDropped() {
        ReaderActivity activity = start();
        // Built as the activity builds its own; the network answers reach it on their own threads.
        ReaderPresenter presenter = new ReaderPresenter(activity, new Reader(new ReaderDataManager(activity)),
                new Advertising(new AdvertisingDataManager(activity)), new ConsultaPuntos(new PuntosDataManager(activity)));
        // After onDestroy, answers that arrive late from the network threads must not touch the
        // views; the information panel stays GONE even after a success callback.
        presenter.onDestroy();
        presenter.onError();
        presenter.errorPuntos("Falla en el servicio de puntos Retail Ejemplo");
        presenter.returnInfoPuntos("15230", "31/12/2026");
        assertEquals(View.GONE, activity.llPuntosInformacion.getVisibility());
    }

    @Test
    public void ticketOpensWithTheScannedProducts() throws Exception {
        demoCsv();
        ReaderActivity activity = start();
        scan(activity, "7701");
        scan(activity, "7702");
        // The ticket button starts TicketActivity with the scanned products in its intent, and
        // that same intent is used to build the ticket screen.
        click(activity.generarTicket);
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        TicketActivity screen = Robolectric.buildActivity(TicketActivity.class, ticket).setup().get();
        // The ticket formats the same total with dot thousands and no decimals, unlike the reader.
        assertEquals("$ 1.236.367", text(screen.findViewById(R.id.txtTotalTicket)));
        assertEquals("2 productos", text(screen.findViewById(R.id.txtCantidadTicket)));
    }

    @Test
    public void logoLongPressOpensSettingsOnlyWithThePassword() {
        // A wrong password only shows a toast; no activity starts and the screen stays open.
        ReaderActivity activity = openSettingsWith(start(), "123");
        assertEquals(activity.getString(R.string.clave_incorrecta), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The correct key opens the settings screen and finishes the reader.
        openSettingsWith(activity, Config.KEY_ACCESS_CONFIG);
        assertEquals(ConfigurationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
