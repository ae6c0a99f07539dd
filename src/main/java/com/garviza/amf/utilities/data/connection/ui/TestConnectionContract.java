package com.garviza.amf.utilities.data.connection.ui;

import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;

/**
 * Connection test MVP contract: the view shows one text per result kind.
 */
public interface TestConnectionContract {

    interface View {
        void setInformativeResponse(String response);
        void setSuccessfulResponse(String response);
        void setHalfSuccessfulResponse(String response);
        void setClientErrorResponse(String response);
        void setServerErrorResponse(String response);
        void setUnknownResponse(String response);
        void onNoConnectionError(String message);
    }

    interface Presenter {
        void test(String URL, TestResponseHelper testResponseHelper);
        void onDestroy();
    }
}
