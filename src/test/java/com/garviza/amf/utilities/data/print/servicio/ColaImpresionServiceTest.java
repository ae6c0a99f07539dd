/*
 * Runs the print queue service against the Impresora fake printer: jobs go through Encolar into
 * the LinkedList queue singleton, Impresora.iniciarServicio starts the service as the system
 * would, and hasta drives the main looper and waits on background threads until printed text or
 * log lines appear. setUp empties the queue and drops the static print manager before each test,
 * and tearDown destroys whatever service a test started, so no test inherits another's jobs,
 * connection or service. Most tests store the printer's MAC first, since without one the service
 * sends nothing and raises a notification instead.
 */
package com.garviza.amf.utilities.data.print.servicio;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.garviza.amf.utilities.data.print.Impresora;
import com.garviza.amf.utilities.ui.options.PrintOption;
import com.garviza.amf.utilities.utils.SharedPreferencesUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.garviza.amf.utilities.data.print.Impresora.DESPERTAR;
import static com.garviza.amf.utilities.data.print.Impresora.hasta;
import static com.garviza.amf.utilities.data.print.Impresora.registro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColaImpresionServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<ColaImpresionService> servicio;

    @Before
    public void setUp() {
        Impresora.limpiarCola();
    }

    @After
    public void tearDown() {
        if (servicio != null) servicio.destroy();
    }

    private void encolar(String... trabajos) {
        for (String trabajo : trabajos) {
            // Each job's text serves as both its bytes and its name, and queueing it is expected
            // to report true.
            assertEquals(true, new Encolar(context).agregar(false, trabajo.getBytes(), trabajo).getResultado());
        }
    }

    /** A PrintOption print (Encolar, then the service) before any printer was picked. */
    @Test
    public void withoutAStoredMacTheServiceAsksForOneAndSendsNothing() throws Exception {
        Impresora impresora = new Impresora();
        // Clicking PrintOption queues the job and asks for the service, which iniciarServicio then
        // starts.
        new PrintOption(context, "prueba").onOptionClicked(null);
        servicio = Impresora.iniciarServicio();
        // Two seconds of main-looper time plus a short real sleep give the service and its threads
        // time to act before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(300);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is expected to ask for the printer's MAC, while the job stays in the
        // queue unsent.
        assertEquals("Debe Registrar la MAC de la Impresora a usara",
                shadowOf(shadowOf(nm).getNotification(0)).getContentText().toString());
        assertEquals("", impresora.recibido());
        assertEquals(1, LinkedList.getInstance().size());
    }

    @Test
    public void aFailedConnectionIsRetriedAndTheQueueIsPrintedInOrder() throws Exception {
        SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        // Making an Impresora and closing its socket leaves the first connection to the MAC
        // failing; STATE_NONE in the log marks that failed attempt.
        new Impresora().socket.close();   // the printer refuses the first connection
        encolar("uno", "dos", "tres");
        servicio = Impresora.iniciarServicio();
        hasta(() -> registro("STATE_NONE"));

        // A fresh Impresora accepts the retried connection.
        Impresora impresora = new Impresora();
        hasta(() -> impresora.recibido().contains("tres"));
        // All three jobs go over this one connection in queue order, each preceded by the wake-up
        // sequence.
        assertEquals(DESPERTAR + "uno" + DESPERTAR + "dos" + DESPERTAR + "tres", impresora.recibido());
        hasta(() -> LinkedList.getInstance().size() == 0);
        // The queue is read from index 1, so an emptied queue has nothing there.
        assertNull(LinkedList.getInstance().get(1));
        // the next cycle starts from the first wait again
        hasta(() -> (int) ReflectionHelpers.getField(servicio.get(), "demoraConexionms") == 4000);
    }

    /** Each job waits for the printer (about 0.9 s); the main thread is never held that long. */
    @Test
    public void theQueueIsPrintedWithoutHoldingTheMainThread() throws Exception {
        SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        Impresora impresora = new Impresora();
        encolar("uno", "dos", "tres");
        servicio = Impresora.iniciarServicio();
        long mayor = 0;
        // Each pass runs 100 ms of main-looper time and records the longest real time any pass
        // took.
        while (!impresora.recibido().contains("tres")) {
            long inicio = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            mayor = Math.max(mayor, System.currentTimeMillis() - inicio);
            Thread.sleep(20);
        }
        // If the whole queue were printed on the main thread in one pass, three jobs at about 0.9
        // s each would take about 2.7 s, over the 1.5 s limit.
        assertTrue("main thread held " + mayor + " ms", mayor < 1500);
    }

    /** A poll that finds the last cycle's connect task not yet finished cancels it, and polling goes on. */
    @Test
    public void pollingGoesOnAfterAPollCancelsARunningConnectTask() throws Exception {
        SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        Impresora impresora = new Impresora();
        encolar("uno");
        servicio = Impresora.iniciarServicio();
        // The polling runnable is taken from the service and removed from its handler, so only the
        // two manual runs below drive polling at first.
        Runnable ciclo = ReflectionHelpers.getField(servicio.get(), "mRunnable");
        servicio.get().mHandlerConteo.removeCallbacks(ciclo);
        // The first task waits behind this one, so it is still pending when the second poll comes.
        CountDownLatch suelta = new CountDownLatch(1);
        // This task holds the serial AsyncTask executor until the latch is released, so the
        // connect task from the first run cannot start yet.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                suelta.await();
            } catch (InterruptedException ignored) {
            }
        });
        ciclo.run();
        // The second run finds that connect task still pending and cancels it.
        ciclo.run();
        suelta.countDown();
        // Printing both this job and the later one shows that a new connect task followed the
        // cancelled one and that polling kept running.
        hasta(() -> impresora.recibido().contains("uno"));
        encolar("dos");
        hasta(() -> impresora.recibido().contains("dos"));
    }

    @Test
    public void anInfoMessageCarryingANumberIsLogged() {
        // The service is only created, not started, and its mHandler is used directly.
        servicio = Robolectric.buildService(ColaImpresionService.class).create();
        Message info = servicio.get().mHandler.obtainMessage(6);
        info.getData().putInt("info", 7);
        info.sendToTarget();
        ShadowLooper.idleMainLooper();
        // The number stored under the info key is expected to appear in the logged line.
        assertTrue(registro("INFO: int: 7"));
    }

    @Test
    public void afterALostConnectionTheNextJobGoesOverANewOne() throws Exception {
        SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        Impresora primera = new Impresora();
        encolar("uno");
        servicio = Impresora.iniciarServicio();
        hasta(() -> primera.recibido().contains("uno"));
        // Two seconds of looper time let the service finish with the first job before the link
        // drops.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        shadowOf(primera.socket).getInputStreamFeeder().close();   // the printer drops the link
        // STATE_NONE in the log shows the service saw the connection end.
        hasta(() -> registro("STATE_NONE"));
        Impresora segunda = new Impresora();
        encolar("dos");
        hasta(() -> segunda.recibido().contains("dos"));
        // Each printer received only its own job, so the second job went over the new connection
        // and nothing was sent again on the first.
        assertEquals(DESPERTAR + "uno", primera.recibido());
        assertEquals(DESPERTAR + "dos", segunda.recibido());
    }
}
