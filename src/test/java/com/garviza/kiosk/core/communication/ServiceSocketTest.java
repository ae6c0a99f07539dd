/*
 * Tests ServiceSocket.getPrice over TCP. price stores host, port and time-out in
 * ConfigurationPreference, builds a ServiceSocket whose listener turns either callback into a
 * two-string list, and awaits that list on the main looper. The cases are a known code, an unknown
 * code, the server closing the connection, a port outside the TCP range and a server that accepts
 * but never replies.
 */
package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static com.garviza.kiosk.core.communication.StandIn.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceSocketTest {

    /**
     * Both callbacks produce two strings, so success and error compare the same way: description
     * and price, or estado and message.
     */
    private final BlockingQueue<List<String>> answers = new LinkedBlockingQueue<>();

    /** Asks the price server at port for the code; returns description and price, or estado and message. */
    List<String> price(int port, String timeout, String code, long advanceMs) throws InterruptedException {
        ConfigurationPreference settings = StandIn.settings();
        settings.put(ConfigurationPreference.KEY_IP_SERVIDOR_PRECIOS, "127.0.0.1");
        settings.put(ConfigurationPreference.KEY_PUERTO_SERVIDOR_PRECIOS, String.valueOf(port));
        settings.put(ConfigurationPreference.KEY_TIMEOUT, timeout);
        new ServiceSocket(RuntimeEnvironment.getApplication(), new ListenerResponse() {
            @Override
            public void returnDataSuccess(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                answers.add(Arrays.asList(product.getDescProduct(), String.valueOf(product.getPriceVigente())));
            }

            @Override
            public void returnDataError(Boolean estado, String msj) {
                answers.add(Arrays.asList(String.valueOf(estado), msj));
            }
        }).getPrice(code);
        // advanceMs moves the main looper's clock forward on each round; the time-out cases pass
        // 100 so that clock keeps moving while the test waits.
        return await(answers, advanceMs);
    }

    @Test
    public void getPriceGivesDescriptionAndPrice() throws Exception {
        try (KioskServers server = StandIn.start("socket", "precios.txt")) {
            assertEquals(Arrays.asList("Aceite Girasol 900 ml", "12600"), price(server.port, "15", "7702001000031", 0));
        }
    }

    @Test
    public void unknownCodeClosedConnectionAndNoReplyAreReported() throws Exception {
        try (KioskServers server = StandIn.start("socket", "precios.txt")) {
            assertEquals(Arrays.asList("true", RuntimeEnvironment.getApplication().getString(R.string.producto_no_encntrado)),
                    price(server.port, "15", "7709999", 0));
        }
        // The server closing the connection is reported too.
        assertEquals(Arrays.asList("true", "Socket cerrado"), await(answers, 0));
        // A port out of range fails in the query thread; the time-out reports it too.
        assertEquals(Arrays.asList("false", null), price(70000, "1", "7702001000031", 100));
        // A server that takes the connection and never answers: the time-out gives estado false.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            assertEquals(Arrays.asList("false", null), price(silent.getLocalPort(), "1", "7702001000031", 100));
        }
    }
}
