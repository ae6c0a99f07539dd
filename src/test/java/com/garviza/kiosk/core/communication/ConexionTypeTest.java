/*
 * Tests ConexionType.conexionService against a local stock server loaded from stubs data, or
 * against a port where nothing listens, and checks which ConexionInterface callback fires and with
 * what. lookup writes the URL into ConfigurationPreference before each call because ConexionType
 * reads its endpoint from there. It turns every callback into an Object array on a queue, and
 * StandIn.await then pumps the main looper until one arrives. The last test writes the SOAP stock
 * envelope and reads a reply through Simple XML's Persister, with no network.
 */
package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.core.model.soap.paris.request.OnlineStockRequestEBM;
import com.garviza.kiosk.core.model.soap.paris.request.StockRequestBody;
import com.garviza.kiosk.core.model.soap.paris.request.StockRequestEnvelop;
import com.garviza.kiosk.core.model.soap.paris.response.StockResponseInfo;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static com.garviza.kiosk.core.communication.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConexionTypeTest {

    /**
     * The array length tells which callback fired: four elements for displayProduct, one for
     * messageError or errorConexion.
     */
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();

    /** Looks the code up at the stock service of url; returns what ConexionType hands the view. */
    Object[] lookup(String url, String code) throws InterruptedException {
        StandIn.settings().put(ConfigurationPreference.KEY_URL_STOCK, url);
        new ConexionType(RuntimeEnvironment.getApplication()).conexionService(code, new ConexionInterface() {
            @Override
            public void displayProduct(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                answers.add(new Object[]{product, items, position, stock});
            }

            @Override
            public void messageError(String message) {
                answers.add(new Object[]{message});
            }

            @Override
            public void errorConexion() {
                answers.add(new Object[]{"errorConexion"});
            }
        });
        // An advance of 0 leaves the looper clock where it is; await only runs tasks already due
        // and polls the queue for 20 ms, up to 1000 rounds.
        return await(answers, 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scannedCodeGivesProductWithSizesColoursAndStock() throws Exception {
        try (KioskServers server = StandIn.start("stock", "stock.txt")) {
            Object[] answer = lookup("http://127.0.0.1:" + server.port + "/communicator/Manner.svc/", "770-1234500013");

            EstructuraResponse product = (EstructuraResponse) answer[0];
            assertEquals("Zapatilla Running", product.getDescProduct());
            // The three prices are compared as one list so that a failure shows all of them at
            // once: normal, current and the third price.
            assertEquals(Arrays.asList(129900, 99900, 89900),
                    Arrays.asList(product.getPriceNormal(), product.getPriceVigente(), product.getPriceCencosud()));
            // answer[1] holds the sizes, each with its stock items by colour, and answer[2] is the
            // position passed with them, here 1.
            List<Item> sizes = (List<Item>) answer[1];
            assertEquals(2, sizes.size());
            assertEquals("N° 38", sizes.get(0).getSize());
            assertEquals("N° 39", sizes.get(1).getSize());
            assertEquals("Azul", sizes.get(1).getStockItems().get(0).getColor());
            assertEquals("Negro", sizes.get(1).getStockItems().get(1).getColor());
            assertEquals(1, answer[2]);
            List<StockModel> stock = (List<StockModel>) answer[3];
            // The middle row has 0, which shows that a row with no stock is passed on, not
            // dropped.
            assertEquals(Arrays.asList(4, 0, 7), Arrays.asList(stock.get(0).getStockActual(),
                    stock.get(1).getStockActual(), stock.get(2).getStockActual()));
        }
    }

    @Test
    public void unknownCodeIsNotFoundAndNoServerIsConnectionError() throws Exception {
        try (KioskServers server = StandIn.start("stock", "stock.txt")) {
            // A code the server does not know reaches messageError with the app's not-found
            // string, not errorConexion.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.producto_no_encntrado),
                    lookup("http://127.0.0.1:" + server.port + "/", "7709999")[0]);
        }
        // closedPort binds a free port and closes it at once, so this connection is refused. It
        // runs after the try block has already closed the stock server.
        assertEquals("errorConexion", lookup("http://127.0.0.1:" + StandIn.closedPort() + "/", "7701234500013")[0]);
    }

    @Test
    public void soapStockEnvelopeCarriesItsRequestAndReadsAReplyWithoutStock() throws Exception {
        StockRequestBody body = new StockRequestBody();
        body.setOnlineStockRequestEBM(new OnlineStockRequestEBM());
        StockRequestEnvelop envelope = new StockRequestEnvelop();
        envelope.setBody(body);
        StringWriter xml = new StringWriter();
        new Persister().write(envelope, xml);
        // Even an empty OnlineStockRequestEBM is written, as a self-closed element with the onl
        // prefix, so the envelope always carries the request element.
        assertTrue(xml.toString(), xml.toString().contains("<onl:OnlineStockRequestEBM/>"));

        // A reply with a code and a message but no stock list parses without error and leaves
        // getListStock null, so readers of it must allow for null.
        StockResponseInfo info = new Persister().read(StockResponseInfo.class,
                "<stock_online_resp><cod_resp>1</cod_resp><msg_resp>Articulo no existe</msg_resp></stock_online_resp>");
        assertEquals("Articulo no existe", info.getMsgResp());
        assertNull(info.getListStock());
    }
}
