/*
 * Feeds KioskBarCodeReader.readBarCode the key-down events a keyboard-wedge scanner would send,
 * one per character and then Enter. It checks the value returned on Enter and the static code left
 * behind. Because code is static, it keeps its value from one read to the next.
 */
package com.garviza.kiosk.core.util;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KioskBarCodeReaderTest {

    /** Types the text as a keyboard-wedge scanner does; returns what the reader says on Enter. */
    static boolean scan(String text) {
        // The virtual keyboard map turns each character into down and up events; only the down
        // events are passed on.
        KeyCharacterMap map = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent event : map.getEvents(text.toCharArray())) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                KioskBarCodeReader.readBarCode(event.getKeyCode(), event, RuntimeEnvironment.getApplication());
            }
        }
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        return KioskBarCodeReader.readBarCode(KeyEvent.KEYCODE_ENTER, enter, RuntimeEnvironment.getApplication());
    }

    @Test
    public void scannedCodeEndsWithEnterAndLosesOneLeadingZero() {
        assertTrue(scan("07702001"));
        assertEquals("7702001", KioskBarCodeReader.code);
    }

    @Test
    public void lettersAreDroppedAndShortReadsDiscarded() {
        assertTrue(scan("A1X2345"));
        assertEquals("12345", KioskBarCodeReader.code);

        // Two digits are too short: Enter returns false and code keeps the earlier read, 12345.
        assertFalse(scan("12"));
        assertEquals("12345", KioskBarCodeReader.code);
    }
}
