package com.garviza.amf.utilities.data.connection.domain.usecases;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;
import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;
import com.garviza.amf.utilities.data.connection.domain.TestConnectionInteractor;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs on the caller's (worker) thread: checks the network, requests URL and reports the text of
 * its status code. A request that fails without a status keeps -1, which the helper maps to
 * UNKNOWN_ERROR.
 */
public class Test implements TestConnectionInteractor.Test, TestConnectionDataSource.Test.TestDataSourceCallback {

    private static final int TIMEOUT = 15000;

    private TestConnectionDataSource.Test testRepository;
    private TestCallback callback;
    private String URL;
    private int responseCode;

    public Test(TestConnectionDataSource.Test testRepository) {
        this.testRepository = testRepository;
        this.testRepository.setCallback(this);
    }

    @Override
    public void setCallback(TestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void test(String URL, TestResponseHelper testResponseHelper) {
        this.URL = URL;
        testRepository.setTestResponseHelper(testResponseHelper);
        testRepository.checkConnections();
    }

    @Override
    public void doTest() {
        responseCode = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            responseCode = connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        testRepository.getCustomResponse(responseCode);
    }

    @Override
    public void setResponse(String response) {
        switch (responseCode / 100) {
            case 1:
                callback.setInformativeResponse(response);
                break;
            case 2:
                callback.setSuccessfulResponse(response);
                break;
            case 3:
                callback.setHalfSuccessfulResponse(response);
                break;
            case 4:
                callback.setClientErrorResponse(response);
                break;
            case 5:
                callback.setServerErrorResponse(response);
                break;
            default:
                callback.setUnknownResponse(response);
                break;
        }
    }

    @Override
    public void noConnection(String noConnectionResponse) {
        callback.onNoConnection(noConnectionResponse);
    }
}
