package com.garviza.kiosk.features.reader.data;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.communication.StandIn;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PuntosDataManagerTest {

    /**
     * The answers may arrive on another thread, so they go through a blocking queue that the test
     * can wait on. JUnit makes a new instance for each test, so only the calls within one test
     * share it.
     */
    private final BlockingQueue<List<String>> answers = new LinkedBlockingQueue<>();

    /** Asks the points service for the client; returns the two fields passed on, or the error. */
    List<String> puntos(String idCliente) throws Exception {
        try (KioskServers server = StandIn.start("puntos", "puntos.txt")) {
            return puntos(idCliente, server.port);
        }
    }

    List<String> puntos(String idCliente, int port) throws Exception {
        // The URL is written to the settings before the manager is built, so this lookup goes to
        // the local port rather than a configured server.
        StandIn.settings().put(ConfigurationPreference.KEY_URL_SERVICE_PUNTOS,
                "http://127.0.0.1:" + port + "/services/LoyaltyService?wsdl");
        PuntosDataManager manager = new PuntosDataManager(RuntimeEnvironment.getApplication());
        manager.setCallback(new ReaderRepository.ConsultaPuntos.Callback() {
            @Override
            public void returnInfoPuntos(String dniCliente, String puntosCliente) {
                answers.add(Arrays.asList(dniCliente, puntosCliente));
            }

            @Override
            public void errorPuntos(String mensajeError) {
                answers.add(Arrays.asList(mensajeError));
            }
        });
        // The query runs asynchronously; the answer comes back only through the callback
        // registered above.
        manager.consultarPuntos(idCliente);
        return StandIn.await(answers, 0);
    }

    @Test
    public void consultarPuntosGivesPointsAndValidity() throws Exception {
        assertEquals(Arrays.asList("15230", "31/12/2026"), puntos("1020304050"));
    }

    @Test
    public void unknownClientAndEmptyIdGiveTheirMessages() throws Exception {
        assertEquals(Arrays.asList("CLIENTE NO EXISTE"), puntos("5550001"));
        // An empty id is answered with the app's own string resource, not with a message from the
        // server.
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.mensaje_idCliente_vacio)), puntos(""));
    }

    @Test
    public void errorStatusAndNoServerGiveTheirMessages() throws Exception {
        // The stock stand-in answers 404 to this path.
        try (KioskServers server = StandIn.start("stock", "stock.txt")) {
            assertEquals(Arrays.asList("No se encontro informacion de puntos"), puntos("1020304050", server.port));
        }
        // With nothing listening, the connection fails and the callback gets the generic service
        // failure message.
        assertEquals(Arrays.asList("Falla en el servicio de puntos Retail Ejemplo"), puntos("1020304050", StandIn.closedPort()));
    }
}
