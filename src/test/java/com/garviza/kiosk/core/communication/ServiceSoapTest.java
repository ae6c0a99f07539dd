/*
 * Tests ServiceSoap.getInfoProduct against the price service. infoProduct writes the URL to
 * ConfigurationPreference, then queues either the product from returnDataSuccess or an (estado,
 * message) list from returnDataError, and waits for it with StandIn.await. One test uses the stub
 * price server's data. The other uses an in-process HttpServer that answers every path with an
 * empty respuestaResponse, and then a URL with no scheme or host.
 */
package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceSoapTest {

    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /** Asks the price URL for the EAN; returns the product, or estado and message. */
    Object infoProduct(String url, String ean) throws InterruptedException {
        StandIn.settings().put(ConfigurationPreference.KEY_URL_SERVICE_PRICE, url);
        new ServiceSoap(RuntimeEnvironment.getApplication()).getInfoProduct(ean, new ListenerResponse() {
            @Override
            public void returnDataSuccess(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                answers.add(product);
            }

            @Override
            public void returnDataError(Boolean estado, String msj) {
                answers.add(Arrays.asList(estado, msj));
            }
        });
        return StandIn.await(answers, 0);
    }

    @Test
    public void getInfoProductGivesDescriptionPriceAndUnitPrice() throws Exception {
        try (KioskServers server = StandIn.start("precios", "precios.txt")) {
            EstructuraResponse product = (EstructuraResponse) infoProduct(
                    "http://127.0.0.1:" + server.port + "/services/Verificador?wsdl", "7702001000024");
            assertEquals("Detergente 3 kg", product.getDescProduct());
            assertEquals(27000, product.getPriceVigente());
            // The unit price comes back as a formatted string: the amount as a double, followed by
            // the unit.
            assertEquals("$9000.0 /kg", product.getUnidMedida());
        }
    }

    @Test
    public void replyWithoutProductAndUnusableUrlAreReported() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress; a
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                    + "<respuestaResponse xmlns=\"http://verificador.ws.topgroup.com\"/></soapenv:Body></soapenv:Envelope>").getBytes();
            // A positive length passed to sendResponseHeaders fixes the Content-Length, so it must
            // equal the number of bytes written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // A reply that parses but holds no product gives estado true with the not-found
            // message. It does not count as a connection error.
            assertEquals(Arrays.asList(true, "Producto no encontrado"), infoProduct(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/services/Verificador?wsdl", "7702001000024"));
        } finally {
            // stop(0) closes the server at once, even when the assertion fails, so its port and
            // thread do not outlive the test.
            server.stop(0);
        }
        // A relative URL reaches no server and comes back as estado false with the connection
        // error message.
        assertEquals(Arrays.asList(false, "Error en la conexion"), infoProduct("Verificador?wsdl", "7702001000024"));
    }
}
