/*
 * Wraps the device's default Bluetooth adapter to switch it on or off, report whether it is on,
 * list bonded devices, and start or stop device discovery. Every method acts on the one adapter
 * fetched in the constructor, and the context is used only to show a toast when discovery is
 * already running.
 */
package com.garviza.amf.utilities.data.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.widget.Toast;

import java.util.Set;

public class BluetoothControl {

    private Context context;
    private final BluetoothAdapter bluetoothAdapter;

    public BluetoothControl(Context context){
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Returns true only when it asked the adapter to enable; false means the adapter was already
     * enabled, and the result of enable() itself is ignored.
     */
    public boolean bluetoothOn(){
        if(!bluetoothAdapter.isEnabled()){
            bluetoothAdapter.enable();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors bluetoothOn: true means disable() was requested, false means the adapter was already
     * off.
     */
    public boolean bluetoothOff(){
        if(bluetoothAdapter.isEnabled()){
            bluetoothAdapter.disable();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A transitional state counts as its target, so TURNING_ON gives true and TURNING_OFF gives
     * false; any other state also gives false.
     */
    public boolean getBluetoothState(){
        if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON
                || bluetoothAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON)
            return true;
        else if(bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF
                || bluetoothAdapter.getState() == BluetoothAdapter.STATE_TURNING_OFF)
            return false;

        return false;
    }

    public Set<BluetoothDevice> getPairedDevices() {
        return bluetoothAdapter.getBondedDevices();
    }

    /**
     * Discovery is never restarted while it runs; the user gets a short toast asking them to stop
     * the other search first.
     */
    public void startDeviceDiscovery() {
        if(!bluetoothAdapter.isDiscovering())
            bluetoothAdapter.startDiscovery();
        else
            Toast.makeText(context, "La terminal se encuentra buscando otros dispositivos en otra ubicación, por favor detenga esa búsqueda para continuar", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no discovery is running.
     */
    public void stopDeviceDiscovery(){
        if(bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
