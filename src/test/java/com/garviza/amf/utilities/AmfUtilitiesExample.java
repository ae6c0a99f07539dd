/*
 * A Robolectric test sets up shadow services first: an enabled Bluetooth adapter with one bonded
 * device, and an enabled GPS provider. Then it builds a settings section with seven options, each
 * followed by a divider, and makes it the activity's content. It clicks three rows, simulates a
 * location, long-clicks the Bluetooth row and broadcasts a found device. It waits for the
 * connection test to finish, then draws the window into a bitmap and writes it as a PNG. The local
 * HTTP server is stopped in the finally block whether or not any step throws.
 */
package com.garviza.amf.utilities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;
import com.garviza.amf.utilities.ui.base.Option;
import com.garviza.amf.utilities.ui.options.BaseInputOption;
import com.garviza.amf.utilities.ui.options.CommonOption;
import com.garviza.amf.utilities.ui.options.GPSOption;
import com.garviza.amf.utilities.ui.options.PrintOption;
import com.garviza.amf.utilities.ui.options.SwitchOption;
import com.garviza.amf.utilities.ui.options.bluetooth.BluetoothOption;
import com.garviza.amf.utilities.ui.options.bluetooth.FoundDevicesStyle;
import com.garviza.amf.utilities.ui.options.bluetooth.RecyclerAssets;
import com.garviza.amf.utilities.ui.options.connection.ConnectionOption;
import com.garviza.amf.utilities.ui.sections.UtilitySection;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The amf settings widgets on one screen, driven as a person would: a connection test against a
 * local HTTP server, a GPS fix, the Bluetooth device list. Saves target/amf-utilities-example.png.
 * Run: mvn -B -ntp -q test -Dtest=AmfUtilitiesExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp-hdpi")
public class AmfUtilitiesExample {

    @Test
    public void settingsScreen() throws Exception {
        // The server comes from AmfUtilitiesTest, and its port is built into the connection URL
        // below.
        HttpServer server = AmfUtilitiesTest.server();
        try {
            Activity a = AmfUtilitiesTest.activity();
            // Adapter state and the bonded device are set on the shadow before any option is
            // created.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
                    Collections.singleton(AmfUtilitiesTest.device("00:11:22:33:44:55", "Impresora caja 1", 0x0680)));
            LocationManager locationManager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
            // The provider is enabled before the GPS row is clicked.
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            UtilitySection section = new UtilitySection(a);
            section.changeTitle("Ajustes del kiosco");
            CommonOption about = new CommonOption(a);
            about.setIcon(a, R.drawable.ic_laptop_black_24dp, null);
            about.setTitle("Acerca de").setSubTitle("Kiosco 1.4.4");
            SwitchOption sound = new SwitchOption(a);
            sound.setTitle("Sonido").setSubTitle("Pitido al leer un código");
            BaseInputOption store = new BaseInputOption(a);
            store.setDefaultValue("Tienda 12").setTitle("Tienda").setSubTitle("Nombre en pantalla");
            BluetoothOption printer = new BluetoothOption(a, "Bluetooth encendido", "Bluetooth apagado", new RecyclerAssets());
            printer.setPairedSectionTitle("Vinculados").setAvailableSectionTitle("Encontrados")
                    .setFoundDevicesHeaderStyle(FoundDevicesStyle.SIDE_LINE)
                    .setIcon(a, R.drawable.ic_bluetooth_black_24dp, null);
            printer.setTitle("Impresora");
            // Targets the local server's port on the loopback address with path "/200". The helper
            // is an anonymous subclass with no overrides.
            ConnectionOption connection = new ConnectionOption(a,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/200", new TestResponseHelper(a) {});
            connection.setTitle("Probar conexión");
            GPSOption gps = new GPSOption(a, Context.LOCATION_SERVICE);
            gps.setTitle("Ubicación");
            PrintOption print = new PrintOption(a, "Prueba de impresión");
            print.setIcon(a, R.drawable.ic_print_black_24dp, null);
            print.setTitle("Imprimir prueba");
            // A new divider View is made for each option because one View cannot be added to two
            // parents.
            for (Option option : new Option[]{about, sound, store, printer, connection, gps, print}) {
                View divider = new View(a);
                divider.setBackgroundResource(R.color.grey);
                section.addOption(option, divider);
            }
            ScrollView screen = new ScrollView(a);
            screen.addView(section);
            a.setContentView(screen);

            // The rows' click listeners take one click per frame: let the main looper run between them.
            for (View row : new View[]{sound.findViewById(R.id.switchOption),
                    connection.findViewById(R.id.connectionOptionContainer), gps.findViewById(R.id.gpsOptionContainer)}) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The location is simulated only after the GPS row has been clicked and the looper has
            // idled.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(4.6097);
            fix.setLongitude(-74.0817);
            fix.setAccuracy(12.5f);
            shadowOf(locationManager).simulateLocation(fix);
            // Long-clicks the Bluetooth row, then broadcasts ACTION_FOUND carrying a second device
            // built with the same helper.
            printer.findViewById(R.id.btOptionContainer).performLongClick();
            a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE,
                    AmfUtilitiesTest.device("AA:BB:CC:DD:EE:FF", "Datamax etiquetas", 0x0680)));
            // Waits through AmfUtilitiesTest.await until the connection row's subtitle is no
            // longer "...".
            AmfUtilitiesTest.await(() -> !connection.optionSubTitle.getText().toString().equals("..."));
            // Runs whatever the main looper still has queued, so posted UI updates land before
            // drawing.
            shadowOf(Looper.getMainLooper()).idle();

            // Scrolls back to the top so the picture starts at the section title.
            screen.scrollTo(0, 0);
            View decor = a.getWindow().getDecorView();
            // Sized to the decor view. For a decor filling the configured 400x1000 dp screen at
            // hdpi (1.5 px per dp), that is 600x1500 pixels.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            File png = new File("target/amf-utilities-example.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
