package com.garviza.amf.utilities.data.connection.domain;

import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;

/**
 * Use cases of the connection test; each reports to a single callback set through setCallback.
 */
public interface TestConnectionInteractor {

    interface Test {
        /**
         * Exactly one of these is called per test, chosen by the class of the HTTP status code.
         */
        interface TestCallback {
            void setInformativeResponse(String response);
            void setSuccessfulResponse(String response);
            void setHalfSuccessfulResponse(String response);
            void setClientErrorResponse(String response);
            void setServerErrorResponse(String response);
            void setUnknownResponse(String response);
            void onNoConnection(String noConnectionResponse);
        }
        void setCallback(TestCallback callback);
        void test(String URL, TestResponseHelper testResponseHelper);
    }

    interface GetWiFiData {
        interface GetWiFiDataCallback {

        }
        void setCallback(GetWiFiDataCallback callback);
    }

    interface GetCellData {
        interface GetCellDataCallback {

        }
        void setCallback(GetCellDataCallback callback);
    }
}
