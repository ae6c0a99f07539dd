/*
 * Wi-Fi data source that keeps the context it is built with and whatever callback is registered
 * through setCallback; a later call replaces the earlier callback.
 */
package com.garviza.amf.utilities.data.connection.data.getwifidata;

import android.content.Context;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;

public class GetWiFiDataRepository implements TestConnectionDataSource.GetWiFiData {

    private Context context;
    private TestConnectionDataSource.GetWiFiData.GetWiFiDataDataSourceCallback callback;

    public GetWiFiDataRepository(Context context){
        this.context = context;
    }

    @Override
    public void setCallback(TestConnectionDataSource.GetWiFiData.GetWiFiDataDataSourceCallback callback) {
        this.callback = callback;
    }
}
