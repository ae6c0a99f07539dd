/*
 * Abstracts barcode scanning: start a scan from a screen, register a scanerResult listener, then
 * pass activity results to onScanerResult so they can be delivered.
 */
package com.garviza.features.scanner;

import android.content.Intent;

import java.util.Map;

public interface Scanner {

    void start(Object classScanner);

    void setResult(scanerResult result);

    void onScanerResult(int requestCode, int resultCode, Intent intent);

    interface scanerResult {
        /**
         * Keys for the result map; ScannerImpl fills only NAME.
         */
        String ID="ID";
        String NAME="NAME";
        void result(Map<String, String> data);
        void error();
    }
}
