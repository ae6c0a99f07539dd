/*
 * Drives the amf utility widgets and helpers under Robolectric: sections and their options, the
 * Bluetooth picker, the connection and GPS options, the connection presenter, icon tinting, CPCL
 * image output, Wi-Fi info and the HTTP status test. Shared helpers build an Activity with the
 * location and Bluetooth permissions granted, pump the main looper while worker threads post
 * results, run a loopback HTTP server that answers with the status code named in the path, and
 * make shadowed Bluetooth devices. Tests that start the server stop it in a finally block, so its
 * port and thread do not outlive a failing assertion.
 */
package com.garviza.amf.utilities;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviza.amf.utilities.data.connection.TestConnectionPresenter;
import com.garviza.amf.utilities.data.connection.data.getcelldata.GetCellDataRepository;
import com.garviza.amf.utilities.data.connection.data.getwifidata.GetWiFiDataRepository;
import com.garviza.amf.utilities.data.connection.data.test.TestRepository;
import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;
import com.garviza.amf.utilities.data.connection.domain.TestConnectionInteractor;
import com.garviza.amf.utilities.data.connection.domain.usecases.GetCellData;
import com.garviza.amf.utilities.data.connection.domain.usecases.GetWiFiData;
import com.garviza.amf.utilities.data.connection.domain.usecases.Test;
import com.garviza.amf.utilities.data.connection.ui.TestConnectionContract;
import com.garviza.amf.utilities.data.print.UtilesImpresion;
import com.garviza.amf.utilities.data.print.lenguajes.CPCL.ImgUtil;
import com.garviza.amf.utilities.data.wifi.WiFiControl;
import com.garviza.amf.utilities.ui.base.Option;
import com.garviza.amf.utilities.ui.options.BaseInputOption;
import com.garviza.amf.utilities.ui.options.CommonOption;
import com.garviza.amf.utilities.ui.options.GPSOption;
import com.garviza.amf.utilities.ui.options.SwitchOption;
import com.garviza.amf.utilities.ui.options.bluetooth.BluetoothOption;
import com.garviza.amf.utilities.ui.options.bluetooth.RecyclerAssets;
import com.garviza.amf.utilities.ui.options.connection.ConnectionOption;
import com.garviza.amf.utilities.ui.sections.UtilitySection;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AmfUtilitiesTest {

    /** A screen to put the widgets on, with the permissions the amf widgets use. */
    static Activity activity() {
        // Permissions are granted on the application before the activity is built, so widgets
        // created on this activity see them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper (results posted from worker threads) until done, at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass runs pending main-looper tasks and then sleeps 20 ms of real time so
        // background threads can progress; 500 passes make the 10 s limit, and the final
        // assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A local HTTP peer answering each path "/CODE" with that status code. */
    static HttpServer server() throws IOException {
        // Port 0 lets the system pick a free port, which callers read back through getAddress; a
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path without its leading slash is parsed as the status, so "/404" is answered
            // with 404, and a length of -1 sends no body; a path that is not a number makes
            // parseInt throw inside the handler.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    static BluetoothDevice device(String mac, String name, int deviceClass) {
        // The shadowed adapter hands back a device for the MAC, and its shadow then carries the
        // given name and class.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(new BluetoothClass(deviceClass));
        return device;
    }

    /**
     * Assumes the view with that id is a TextView; any other view makes the cast throw.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @org.junit.Test
    public void sectionShowsItsTitleAndEachOptionOnce() {
        Activity a = activity();
        UtilitySection section = new UtilitySection(a);
        section.changeTitle("Ajustes");
        List<Option> options = Arrays.asList(new CommonOption(a), new SwitchOption(a), new BaseInputOption(a),
                new BluetoothOption(a, "On", "Off", new RecyclerAssets()),
                new ConnectionOption(a, "http://127.0.0.1:1/", new TestResponseHelper(a) {}),
                new GPSOption(a, Context.LOCATION_SERVICE));
        for (Option option : options) {
            // setTitle returns the option, so each one is titled with its class name and added in
            // one call, with a plain View as the second argument.
            section.addOption(option.setTitle(option.getClass().getSimpleName()), new View(a));
        }
        a.setContentView(section);

        assertEquals("Ajustes", text(section, R.id.sectionTitle));
        LinearLayout rows = section.findViewById(R.id.utilitiesContainer);
        // The check expects two children per addOption call, the option and the passed view, so
        // six options make twelve rows.
        assertEquals(2 * options.size(), rows.getChildCount());
        for (Option option : options) {
            // One child per option shows that its content was put in only once.
            assertEquals(1, option.getChildCount());
            assertEquals(option.getClass().getSimpleName(), option.optionTitle.getText().toString());
        }
    }

    @org.junit.Test
    public void longPressListsPairedAndFoundDevicesAndPickingOneSavesItsMac() {
        Activity a = activity();
        // The adapter is enabled before the option is built, so the subtitle reads the "On" text
        // given to the constructor.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
                new HashSet<>(Collections.singletonList(device("00:11:22:33:44:55", "Caja 1", 0x0680))));
        BluetoothOption option = new BluetoothOption(a, "On", "Off", new RecyclerAssets());
        a.setContentView(option);
        assertEquals("On", option.optionSubTitle.getText().toString());

        // The long click opens the picker and starts listening; the ACTION_FOUND broadcast then
        // delivers a scanned device to it.
        option.findViewById(R.id.btOptionContainer).performLongClick();
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("AA:BB:CC:DD:EE:FF", "Datamax", 0x0100)));
        // Idling the main looper delivers the broadcast and lets both lists lay out their rows
        // before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView paired = option.findViewById(R.id.pairedDevicesRecyclerView);
        RecyclerView found = option.findViewById(R.id.availableDevicesRecyclerView);
        assertEquals("Caja 1", text(paired.getChildAt(0), R.id.btDeviceName));
        assertEquals("AA:BB:CC:DD:EE:FF", text(found.getChildAt(0), R.id.btDeviceMAC));
        assertEquals(ContextCompat.getColor(a, R.color.grey),
                ((TextView) found.getChildAt(0).findViewById(R.id.btDeviceName)).getCurrentTextColor());

        // Clicking the found row stores its MAC in the print preferences and writes the name, a
        // newline and the MAC into the subtitle.
        found.getChildAt(0).performClick();
        assertEquals("AA:BB:CC:DD:EE:FF", UtilesImpresion.obtenerMACPrefs(a));
        assertEquals("Datamax\nAA:BB:CC:DD:EE:FF", option.optionSubTitle.getText().toString());
    }

    @org.junit.Test
    public void connectionOptionShowsTheStatusTextOrNoConnection() throws Exception {
        HttpServer server = server();
        try {
            Activity a = activity();
            // The option is built with no URL; each case sets one through setURL before clicking.
            ConnectionOption option = new ConnectionOption(a, null, new TestResponseHelper(a) {});
            a.setContentView(option);
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Each pair maps a status code served by the local server to the string resource the
            // subtitle should show; code 0 marks the case with no network.
            int[][] cases = {{200, R.string.OK}, {404, R.string.NOT_FOUND}, {500, R.string.INTERNAL_SERVER_ERROR}, {0, R.string.noConnectionResponse}};
            for (int[] c : cases) {
                // Clearing the active network is the last case, since nothing restores it for any
                // case after it.
                if (c[0] == 0) {
                    shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
                }
                option.setURL(base + c[0]);
                option.findViewById(R.id.connectionOptionContainer).performClick();
                // The wait relies on the click putting "..." in the subtitle until the result
                // arrives, so it does not end early on the previous case's text.
                await(() -> !option.optionSubTitle.getText().toString().equals("..."));
                assertEquals(a.getString(c[1]), option.optionSubTitle.getText().toString());
            }
        } finally {
            server.stop(0);
        }
    }

    @org.junit.Test
    public void gpsOptionShowsTheFixOrTheDisabledText() {
        Activity a = activity();
        LocationManager locationManager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        GPSOption option = new GPSOption(a, Context.LOCATION_SERVICE);
        a.setContentView(option);
        View row = option.findViewById(R.id.gpsOptionContainer);

        // With the GPS provider off, a click is expected to show the disabled text at once,
        // without idling the looper.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        row.performClick();
        assertEquals(a.getString(R.string.gpsDisabledErrorText), option.optionSubTitle.getText().toString());
        GPSOption fromLayout = new GPSOption(a);   // as a layout makes it, with no service name
        // The click handler gets a null view, so its result cannot depend on the clicked view.
        fromLayout.onOptionClicked(null);
        assertEquals(a.getString(R.string.gpsDisabledErrorText), fromLayout.optionSubTitle.getText().toString());

        // Tasks left by the first clicks run before the provider is switched on.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        row.performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(4.6097);
        fix.setLongitude(-74.0817);
        fix.setAccuracy(12.5f);
        // The simulated fix reaches the listener the click registered; idling then runs the update
        // on the main thread, and the subtitle shows latitude, longitude and accuracy, each on its
        // own line.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latitude: 4.6097\nLongitude: -74.0817\nAccuracy (m): 12.5", option.optionSubTitle.getText().toString());
    }

    /** A result posted just before the screen goes away is dropped, not shown on a cleared view. */
    @org.junit.Test
    public void aResultPostedBeforeOnDestroyIsDropped() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> shown = new ArrayList<>();
        // The view is a dynamic proxy that records the name of every method called on it, so any
        // call on the view would show up in shown.
        TestConnectionPresenter presenter = new TestConnectionPresenter(
                (TestConnectionContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{TestConnectionContract.View.class}, (proxy, method, args) -> shown.add(method.getName())),
                new Test(new TestRepository(app)), new GetWiFiData(new GetWiFiDataRepository(app)),
                new GetCellData(new GetCellDataRepository(app)));
        // The update is posted rather than sent to the view at once; onDestroy runs before the
        // looper is idled, so an empty list shows the posted update was dropped.
        presenter.setSuccessfulResponse("200 OK");
        presenter.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), shown);
    }

    /** Two options with the same bitmap icon: the colour given to one stays off the other. */
    @org.junit.Test
    public void aColourGivenToOneIconStaysOffTheSameIconElsewhere() {
        Activity a = activity();
        CommonOption tinted = new CommonOption(a);
        CommonOption plain = new CommonOption(a);
        // Both options load the same drawable resource, and drawables from one resource share
        // their state unless one is mutated, so a tint set here without that would also show on
        // the plain icon.
        tinted.setIcon(a, R.drawable.ic_puntos, R.color.grey);
        plain.setIcon(a, R.drawable.ic_puntos, null);
        assertNull(plain.optionIcon.getDrawable().getColorFilter());
    }

    @org.junit.Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printImageGivesTheCpclGraphic() {
        // An 8 by 2 bitmap, white except for the four leftmost pixels of each row.
        Bitmap bitmap = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 4; x++) {
            bitmap.setPixel(x, 0, Color.BLACK);
            bitmap.setPixel(x, 1, Color.BLACK);
        }
        byte[] expected = "! 0 200 200 2 1\r\nCG 1 2 5 7 \u00f0\u00f0\r\nFORM\r\nPRINT\r\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        assertArrayEquals(expected, new ImgUtil().printImage(bitmap, 5, 7, 0, 0, true));
    }

    @org.junit.Test
    public void wifiControlReportsTheNetworkNameAndAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Tienda 12");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        // The shadowed WifiInfo with its name and address becomes the Wi-Fi manager's connection
        // info, which WiFiControl is expected to report.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        WiFiControl wifi = new WiFiControl(app);
        assertEquals("Tienda 12", wifi.getWiFiNetworkName());
        assertEquals("192.168.1.20", wifi.getWifiIPAddress());
    }

    /** Status classes, a helper's own text, a code without a class and a failed request. */
    @org.junit.Test
    public void testReportsOneResultNamedByTheStatusClass() throws Exception {
        HttpServer server = server();
        try {
            Context app = RuntimeEnvironment.getApplication();
            List<String> results = new ArrayList<>();
            Test test = new Test(new TestRepository(app));
            // The callback is a proxy that records each called method with its first argument, so
            // the list shows both which kind of result was reported and its text.
            test.setCallback((TestConnectionInteractor.Test.TestCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{TestConnectionInteractor.Test.TestCallback.class},
                    (proxy, method, args) -> results.add(method.getName() + " " + args[0])));
            // The anonymous subclass's initializer replaces the NOT_FOUND text, and the 404 case
            // is expected to report that text instead of the code and reason.
            TestResponseHelper helper = new TestResponseHelper(app) {{ NOT_FOUND = "Sin página"; }};
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Requests run one after another, each adding one entry in this order: 204 and 304
            // fall in different status classes, 404 uses the helper's text, 599 is a server error
            // and 700 has no class.
            for (String path : new String[]{"204", "304", "404", "599", "700"}) {
                // No wait follows, so each result must reach the callback before test returns.
                test.test(base + path, helper);
            }
            // Picks port 1, or port 2 if the server happens to hold port 1, so this request does
            // not reach the server and is expected to fail, reported like the 700 code as an
            // unknown response.
            test.test("http://127.0.0.1:" + (server.getAddress().getPort() == 1 ? 2 : 1) + "/", helper);
            assertEquals(Arrays.asList("setSuccessfulResponse 204 No Content", "setHalfSuccessfulResponse 304 Not Modified",
                    "setClientErrorResponse Sin página", "setServerErrorResponse 599 Network Connect Timeout Error",
                    "setUnknownResponse Unknown response", "setUnknownResponse Unknown response"), results);
        } finally {
            server.stop(0);
        }
    }
}
