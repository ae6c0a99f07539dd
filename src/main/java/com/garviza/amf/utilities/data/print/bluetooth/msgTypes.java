/*
 * Constants only: integer codes 1 to 6 naming message kinds, and string keys for the data each
 * message carries.
 */
package com.garviza.amf.utilities.data.print.bluetooth;

public class msgTypes
{
    // Message types
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_INFO = 6; 
    // Key names
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    public static final String WRITE = "write";
    public static final String READ = "read";
    public static final String STATE = "state";
    public static final String INFO = "info";
}
