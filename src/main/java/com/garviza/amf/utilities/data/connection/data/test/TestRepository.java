/*
 * Implements the test data source: checkConnections asks a new ConnectivityControl whether the
 * device is connected, then either tells the callback to run the test or passes it the helper's
 * no-connection text. getCustomResponse turns a response code into text through the same helper.
 */
package com.garviza.amf.utilities.data.connection.data.test;

import android.content.Context;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;

public class TestRepository implements TestConnectionDataSource.Test {

    private Context context;
    private TestDataSourceCallback callback;
    private TestResponseHelper testResponseHelper;

    public TestRepository(Context context){
        this.context = context;
    }

    @Override
    public void setCallback(TestDataSourceCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs setCallback and setTestResponseHelper called first; with either still null this throws
     * NullPointerException.
     */
    @Override
    public void getCustomResponse(int responseCode) {
        callback.setResponse(
                testResponseHelper.getCustomResponse(responseCode)
        );
    }

    @Override
    public void checkConnections() {
        // A fresh ConnectivityControl on each call, so connectivity is read at the moment of the
        // check.
        ConnectivityControl connectivityControl = new ConnectivityControl(context);
        if(connectivityControl.isConnected())
            callback.doTest();
        else
            callback.noConnection(testResponseHelper.getNoConnectionResponse());
    }

    @Override
    public void setTestResponseHelper(TestResponseHelper responseHelper) {
        this.testResponseHelper = responseHelper;
    }
}
