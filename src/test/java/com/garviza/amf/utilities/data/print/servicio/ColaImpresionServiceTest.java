package com.garviza.amf.utilities.data.print.servicio;

import android.app.NotificationManager;
import android.content.Context;

import com.garviza.amf.utilities.data.print.Impresora;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.garviza.amf.utilities.data.print.Impresora.DESPERTAR;
import static com.garviza.amf.utilities.data.print.Impresora.hasta;
import static com.garviza.amf.utilities.data.print.Impresora.registro;
import static org.junit.Assert.assertEquals;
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
            assertEquals(true, new Encolar(context).agregar(false, trabajo.getBytes(), trabajo).getResultado());
        }
    }

    /** PrintOption's path (Encolar, then the service) before any printer was picked. */
    @Test
    public void withoutAStoredMacTheServiceAsksForOneAndSendsNothing() throws Exception {
        Impresora impresora = new Impresora();
        encolar("prueba");
        servicio = Impresora.iniciarServicio();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(300);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Debe Registrar la MAC de la Impresora a usara",
                shadowOf(shadowOf(nm).getNotification(0)).getContentText().toString());
        assertEquals("", impresora.recibido());
        assertEquals(1, LinkedList.getInstance().size());
    }

    @Test
    public void aFailedConnectionIsRetriedAndTheQueueIsPrintedInOrder() throws Exception {
        com.garviza.amf.utilities.utils.SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        new Impresora().socket.close();   // the printer refuses the first connection
        encolar("uno", "dos", "tres");
        servicio = Impresora.iniciarServicio();
        hasta(() -> registro("STATE_NONE"));

        Impresora impresora = new Impresora();
        hasta(() -> impresora.recibido().contains("tres"));
        assertEquals(DESPERTAR + "uno" + DESPERTAR + "dos" + DESPERTAR + "tres", impresora.recibido());
        assertEquals(0, LinkedList.getInstance().size());
    }

    @Test
    public void afterALostConnectionTheNextJobGoesOverANewOne() throws Exception {
        com.garviza.amf.utilities.utils.SharedPreferencesUtilities.putString(context, "device_address", Impresora.MAC);
        Impresora primera = new Impresora();
        encolar("uno");
        servicio = Impresora.iniciarServicio();
        hasta(() -> primera.recibido().contains("uno"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        shadowOf(primera.socket).getInputStreamFeeder().close();   // the printer drops the link
        hasta(() -> registro("STATE_NONE"));
        Impresora segunda = new Impresora();
        encolar("dos");
        hasta(() -> segunda.recibido().contains("dos"));
        assertEquals(DESPERTAR + "uno", primera.recibido());
        assertEquals(DESPERTAR + "dos", segunda.recibido());
    }
}
