/*
 * Stand-in for the Tray library: one stored key.
 */
package net.grandcentrix.tray.core;

public class TrayItem {

    private final String key;

    public TrayItem(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
