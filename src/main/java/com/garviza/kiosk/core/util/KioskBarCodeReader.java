/*
 * Buffers key events from a scanner that types like a keyboard into one shared static string and,
 * on Enter, turns it into a digits-only code stored in the static field code.
 */
package com.garviza.kiosk.core.util;

import android.content.Context;
import android.view.KeyEvent;

public class KioskBarCodeReader {

    private static String textRead = "";
    public static String code = "";

    public KioskBarCodeReader() {}

    /**
     * Returns true only when Enter ends a read. For example, keys 0, 1, 2, 3 and Enter give the
     * digits "0123", so code becomes "123".
     */
    public static Boolean readBarCode(int keyCode, KeyEvent event, Context mContext) {

        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
            return false;
        }
        textRead += (char) event.getUnicodeChar();
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The length includes the Enter character just appended, so at least three other
            // characters are needed.
            if (textRead.length() < 4) {
                textRead = "";
                return false;
            }

            textRead = textRead.replaceAll("[^0-9]","");

            if (textRead.length() > 0) {
                // Drop a single leading zero from the scanned code
                if (textRead.substring(0,1).equals("0")) {
                    code = textRead.substring(1,textRead.length());
                } else {
                    code = textRead;
                }

                textRead = "";
                return true;
            }
        }
        return false;
    }


}
