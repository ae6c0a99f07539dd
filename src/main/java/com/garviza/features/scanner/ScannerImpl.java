/*
 * Runs a ZXing scan through IntentIntegrator and turns the returned activity result into a
 * listener call. start launches the scan from an Activity, a framework Fragment or a support
 * Fragment. The host then routes its activity result into onScanerResult, which reports either the
 * scanned text or an error to the listener stored by setResult.
 */
package com.garviza.features.scanner;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.garviza.core.LogerAuthentication;

import java.util.HashMap;
import java.util.Map;

public class ScannerImpl implements Scanner {

    private Scanner.scanerResult scanerResult;

    @Override
    public void start(Object classScanner) {
        if (classScanner instanceof Activity) {
            new IntentIntegrator((Activity) classScanner).initiateScan();
        } else if (classScanner instanceof Fragment) {
            IntentIntegrator.forFragment((Fragment) classScanner).initiateScan();
        } else if (classScanner instanceof android.support.v4.app.Fragment) {
            IntentIntegrator.forSupportFragment((android.support.v4.app.Fragment) classScanner).initiateScan();
        } else {
            // Any other object lands here, including null, because instanceof is false for null.
            throw new RuntimeException("Debe enviar Activity o fragment");
        }

    }

    @Override
    public void setResult(scanerResult result) {
        this.scanerResult = result;
    }

    @Override
    public void onScanerResult(int requestCode, int resultCode, Intent intent) {

        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        Map<String, String> mResult = new HashMap<>();
        // parseActivityResult returns null for request codes that do not belong to the scanner, so
        // unrelated results are ignored.
        if (result != null) {
            // No contents means the scan was cancelled or empty and is reported as an error.
            // setResult must have run before any result arrives, because the listener is used
            // without a null check.
            if (result.getContents() == null) {
                LogerAuthentication.debug("onScanerResult() called with: response error", ScannerImpl.class);
                scanerResult.error();
            } else {
                // The scanned text goes under the NAME key only; ID is never filled here.
                mResult.put(Scanner.scanerResult.NAME, result.getContents());
                LogerAuthentication.debug("onScanerResult() called with: response Ok" + mResult, ScannerImpl.class);
                scanerResult.result(mResult);
            }
        }
    }


}
