/*
 * Checks that a stock lookup over REST and a price query over TCP write entries to the day's log
 * file in LogManager.DIRECCION_ARCHIVO, and that nothing is written once KEY_LOG_PROCESO is off.
 * stockAndPrice runs the two calls one after the other and waits for each answer on a shared
 * queue, so the file is complete before it is read. Both servers are started from stubs data, and
 * their addresses are stored in ConfigurationPreference before any call.
 */
package com.garviza.kiosk.core.util;

import com.garviza.kiosk.core.communication.ConexionInterface;
import com.garviza.kiosk.core.communication.ConexionType;
import com.garviza.kiosk.core.communication.ListenerResponse;
import com.garviza.kiosk.core.communication.ServiceSocket;
import com.garviza.kiosk.core.communication.StandIn;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    /**
     * The callbacks add whatever they receive; the test only waits on the queue and then reads the
     * log, never the answers themselves.
     */
    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /** One stock lookup over REST and one price query over TCP, each waited for. */
    void stockAndPrice(String code, String priceCode) throws InterruptedException {
        new ConexionType(RuntimeEnvironment.getApplication()).conexionService(code, new ConexionInterface() {
            @Override
            public void displayProduct(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                answers.add(product);
            }

            @Override
            public void messageError(String message) {
                answers.add(message);
            }

            @Override
            public void errorConexion() {
                answers.add("errorConexion");
            }
        });
        // Waiting here stops the REST answer from being taken for the socket answer, since both
        // land on the same queue.
        StandIn.await(answers, 0);
        new ServiceSocket(RuntimeEnvironment.getApplication(), new ListenerResponse() {
            @Override
            public void returnDataSuccess(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                answers.add(product);
            }

            @Override
            public void returnDataError(Boolean estado, String msj) {
                answers.add(estado);
            }
        }).getPrice(priceCode);
        StandIn.await(answers, 0);
    }

    @Test
    public void wsAndSocketEntriesAreWrittenOnlyWhenLoggingIsOn() throws Exception {
        // The name is LogProceso_ followed by today's date as eight digits in ddMMyyyy, then .txt.
        File log = new File(LogManager.DIRECCION_ARCHIVO,
                new SimpleDateFormat("'LogProceso_'ddMMyyyy", Locale.US).format(new Date()) + ".txt");
        // Deleting first means the checks see only this run's entries. Logging is not switched on
        // here, so the first half relies on KEY_LOG_PROCESO's default.
        log.delete();
        ConfigurationPreference settings = StandIn.settings();
        try (KioskServers stock = StandIn.start("stock", "stock.txt");
             KioskServers precios = StandIn.start("socket", "precios.txt")) {
            settings.put(ConfigurationPreference.KEY_URL_STOCK, "http://127.0.0.1:" + stock.port + "/");
            settings.put(ConfigurationPreference.KEY_IP_SERVIDOR_PRECIOS, "127.0.0.1");
            settings.put(ConfigurationPreference.KEY_PUERTO_SERVIDOR_PRECIOS, String.valueOf(precios.port));

            stockAndPrice("7701234500013", "7702001000031");
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("7701234500013") && text.contains("WSEntrada;"));
            // The answer's stock rows: colour, age, credit note, SKU, stock now and before, size.
            assertTrue(text, text.contains("WSSalida;") && text.contains("Negro2N770123450001377N° 39"));
            // The socket entries hold the request and reply lines as exchanged: the request
            // contains 7702001000031, and the reply contains the description and the price 12600.
            assertTrue(text, text.contains("SocketEntrada;") && text.contains("0022000002A137702001000031"));
            assertTrue(text, text.contains("SocketSalida;") && text.contains("A21Aceite Girasol 900 ml105012600"));

            // delete returns true only if the file was there, which confirms the first run wrote
            // it; the second run must then leave no file.
            assertTrue(log.delete());
            settings.put(ConfigurationPreference.KEY_LOG_PROCESO, false);
            stockAndPrice("7701234500011", "7702001000017");
            assertFalse(log.exists());
        }
    }
}
