package com.garviza.amf.utilities.data.connection.domain.usecases;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;
import com.garviza.amf.utilities.data.connection.domain.TestConnectionInteractor;

/**
 * Holds its repository and callback; neither declares any data yet.
 */
public class GetWiFiData implements TestConnectionInteractor.GetWiFiData {

    private TestConnectionDataSource.GetWiFiData getWiFiDataRepository;
    private GetWiFiDataCallback callback;

    public GetWiFiData(TestConnectionDataSource.GetWiFiData getWiFiDataRepository) {
        this.getWiFiDataRepository = getWiFiDataRepository;
    }

    @Override
    public void setCallback(GetWiFiDataCallback callback) {
        this.callback = callback;
    }
}
