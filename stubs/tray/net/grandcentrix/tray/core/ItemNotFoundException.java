/*
 * Stand-in for the Tray library: thrown when a key read without a default was never written.
 */
package net.grandcentrix.tray.core;

public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
