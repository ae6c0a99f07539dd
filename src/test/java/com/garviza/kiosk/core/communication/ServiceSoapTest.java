package com.garviza.kiosk.core.communication;

import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.KioskServers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceSoapTest {

    @Test
    public void getInfoProductGivesDescriptionPriceAndUnitPrice() throws Exception {
        BlockingQueue<EstructuraResponse> answers = new LinkedBlockingQueue<>();
        try (KioskServers server = StandIn.start("precios", "precios.txt")) {
            StandIn.settings().put(ConfigurationPreference.KEY_URL_SERVICE_PRICE,
                    "http://127.0.0.1:" + server.port + "/services/Verificador?wsdl");
            new ServiceSoap(RuntimeEnvironment.getApplication()).getInfoProduct("7702001000024", new ListenerResponse() {
                @Override
                public void returnDataSuccess(EstructuraResponse product, ArrayList<Item> items, int position, List<StockModel> stock) {
                    answers.add(product);
                }

                @Override
                public void returnDataError(Boolean estado, String msj) {
                    throw new AssertionError(msj);
                }
            });
            EstructuraResponse product = StandIn.await(answers, 0);
            assertEquals("Detergente 3 kg", product.getDescProduct());
            assertEquals(27000, product.getPriceVigente());
            assertEquals("$9000.0 /kg", product.getUnidMedida());
        }
    }
}
