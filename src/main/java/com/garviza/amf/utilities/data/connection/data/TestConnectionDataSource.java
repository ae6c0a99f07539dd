/*
 * Declares the data-source contracts behind the connection test. Test checks connectivity and
 * turns response codes into text through a TestResponseHelper, reporting through its callback,
 * while GetCellData and GetWiFiData only accept callbacks whose interfaces declare no methods.
 */
package com.garviza.amf.utilities.data.connection.data;

import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;

public interface TestConnectionDataSource {

    interface Test {
        /**
         * doTest signals a connection is available; the other two carry finished text for display.
         */
        interface TestDataSourceCallback{
            void doTest();
            void setResponse(String response);
            void noConnection(String noConnectionResponse);
        }
        void setCallback(TestDataSourceCallback callback);
        void getCustomResponse(int responseCode);
        void checkConnections();
        void setTestResponseHelper(TestResponseHelper responseHelper);
    }

    interface GetCellData {
        interface GetCellDataDataSourceCallback{

        }
        void setCallback(GetCellDataDataSourceCallback callback);
    }

    interface GetWiFiData {
        interface GetWiFiDataDataSourceCallback{

        }
        void setCallback(GetWiFiDataDataSourceCallback callback);
    }

}
