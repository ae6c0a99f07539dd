package com.garviza.amf.utilities.data.print;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.garviza.amf.utilities.data.print.servicio.ColaImpresionService;
import com.garviza.amf.utilities.data.print.servicio.LinkedList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth printer, played by Robolectric's shadows: the socket a connection to MAC gets,
 * and everything written to it. A new Impresora is a printer that accepts a new connection.
 */
public class Impresora {

    public static final String MAC = "00:11:22:AA:BB:CC";
    /** Sent by the print service before every job. */
    public static final String DESPERTAR = "\u001bs\r\n";

    public final BluetoothSocket socket;
    private final ByteArrayOutputStream recibido = new ByteArrayOutputStream();

    public Impresora() throws Exception {
        ShadowBluetoothDevice.reset();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        socket = adapter.getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        final InputStream sink = shadowOf(socket).getOutputStreamSink();
        Thread lector = new Thread(() -> {
            byte[] b = new byte[1024];
            try {
                for (int n; (n = sink.read(b)) > 0; ) {
                    synchronized (recibido) {
                        recibido.write(b, 0, n);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        lector.setDaemon(true);
        lector.start();
    }

    public String recibido() {
        synchronized (recibido) {
            return new String(recibido.toByteArray());
        }
    }

    /** Empties the print queue and forgets the print service started by an earlier test. */
    public static void limpiarCola() {
        LinkedList.getInstance().removeAll();
        ReflectionHelpers.setStaticField(ManejoImpresion.class, "manejoImpresion", null);
    }

    /** Starts the print service as the system does for the start the queue asked for. */
    public static ServiceController<ColaImpresionService> iniciarServicio() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the print service was not started", intent);
        return Robolectric.buildService(ColaImpresionService.class, intent).create().startCommand(0, 1);
    }

    public static boolean registro(String texto) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(texto)) return true;
        }
        return false;
    }

    /** Lets the main looper's clock and the background threads run until the condition holds. */
    public static void hasta(Callable<Boolean> condicion) throws Exception {
        long fin = System.currentTimeMillis() + 30000;
        while (!condicion.call()) {
            assertTrue("timed out", System.currentTimeMillis() < fin);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
