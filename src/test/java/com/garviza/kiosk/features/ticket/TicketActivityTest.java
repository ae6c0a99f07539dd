package com.garviza.kiosk.features.ticket;

import android.content.Intent;
import android.widget.TextView;

import com.garviza.amf.utilities.data.print.Impresora;
import com.garviza.amf.utilities.data.print.servicio.ColaImpresionService;
import com.garviza.kiosk.R;
import com.garviza.kiosk.core.util.KioskConstants;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;
import com.garviza.kiosk.features.ticket.ui.TicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TicketActivityTest {

    @Before
    public void setUp() {
        Impresora.limpiarCola();
    }

    private static TicketActivity abrir(TicketEntity... productos) {
        ArrayList<TicketEntity> lista = new ArrayList<>();
        for (TicketEntity producto : productos) lista.add(producto);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketActivity.class)
                .putExtra(KioskConstants.CURRENT_PRODUCT, lista);
        return Robolectric.buildActivity(TicketActivity.class, intent).setup().get();
    }

    private static String texto(TicketActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTotalAndCountOfTheProducts() {
        TicketActivity activity = abrir(new TicketEntity("Camisa", 1000, "A1"), new TicketEntity("Pantalón", 2500, "B2"));
        assertEquals("$ 3.500", texto(activity, R.id.txtTotalTicket));
        assertEquals("2 productos", texto(activity, R.id.txtCantidadTicket));
    }

    @Test
    public void anEmptyTicketGoesBackToTheReader() {
        assertTrue(abrir().isFinishing());
    }

    @Test
    public void printSendsTheLabelToTheConfiguredPrinterAndGoesBack() throws Exception {
        new ConfigurationPreference(RuntimeEnvironment.getApplication())
                .put(ConfigurationPreference.KEY_MAC_IMPRESORA, Impresora.MAC);
        Impresora impresora = new Impresora();
        TicketActivity activity = abrir(new TicketEntity("Camisa", 1000, "A1"), new TicketEntity("Pantalón", 2500, "B2"));

        activity.findViewById(R.id.btnImprimirTicket).performClick();
        assertTrue(activity.isFinishing());
        ServiceController<ColaImpresionService> servicio = Impresora.iniciarServicio();
        Impresora.hasta(() -> impresora.recibido().endsWith("E\r\n"));
        servicio.destroy();
        String etiqueta = impresora.recibido();
        assertTrue(etiqueta, etiqueta.startsWith(Impresora.DESPERTAR + "\u0002L\r\n"));
        assertTrue(etiqueta, etiqueta.contains("141100000100010" + "2 productos\r\n"));
        assertTrue(etiqueta, etiqueta.contains("FB+\r\nJL\r\n141100000600010$ 3.500\r\n"));
        assertTrue(etiqueta, etiqueta.contains("1W1d5500001200010A1\nB2\n\r\n"));
    }
}
