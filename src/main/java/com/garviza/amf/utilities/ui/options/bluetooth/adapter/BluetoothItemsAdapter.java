/*
 * Backs a RecyclerView list of Bluetooth devices, where each row shows an icon picked from the
 * device's major class, its name and its address. Devices come in either as a whole list through
 * setBluetoothDeviceList or one at a time through addBluetoothDevice, which redraws the whole
 * list. Text sizes, colors, font and icon resources all come from the RecyclerAssets given at
 * construction; styling is applied once per holder, and icons are applied on each bind. Tapping a
 * row saves the device's name and address to shared preferences, then passes both to the
 * DeviceDataCallback.
 */
package com.garviza.amf.utilities.ui.options.bluetooth.adapter;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.options.bluetooth.DeviceDataCallback;
import com.garviza.amf.utilities.ui.options.bluetooth.RecyclerAssets;
import com.garviza.amf.utilities.utils.SharedPreferencesUtilities;
import com.garviza.amf.utilities.utils.UtilitiesCustomTags;

import java.util.ArrayList;
import java.util.List;

public class BluetoothItemsAdapter extends RecyclerView.Adapter<BluetoothItemsAdapter.BluetoothItemsView> {


    /**
     * Held by reference, so after setBluetoothDeviceList, addBluetoothDevice appends to the
     * caller's own list object.
     */
    private List<BluetoothDevice> bluetoothDeviceList;
    private Context context;
    private BluetoothAdapterType bluetoothAdapterType;
    private DeviceDataCallback deviceDataCallback;
    private RecyclerAssets recyclerAssets;



    public BluetoothItemsAdapter(Context context, BluetoothAdapterType bluetoothAdapterType,
                                 DeviceDataCallback deviceDataCallback,
                                 RecyclerAssets recyclerAssets) {

        this.context = context;
        this.bluetoothDeviceList = new ArrayList<>();
        this.bluetoothAdapterType = bluetoothAdapterType;
        this.deviceDataCallback = deviceDataCallback;
        this.recyclerAssets = recyclerAssets;
    }


    /**
     * Swaps the list without notifying the RecyclerView, so call notifyUpdate afterwards or rows
     * keep showing the old data.
     */
    public void setBluetoothDeviceList(List<BluetoothDevice> bluetoothDeviceList) {
        this.bluetoothDeviceList = bluetoothDeviceList;
    }

    /**
     * Duplicates are not rejected here; call checkList first to avoid listing the same device
     * twice.
     */
    public void addBluetoothDevice(BluetoothDevice device){
        this.bluetoothDeviceList.add(device);
        notifyUpdate();
    }

    @Override
    public BluetoothItemsAdapter.BluetoothItemsView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item, parent, false);
        return new BluetoothItemsView(itemView);
    }

    @Override
    public void onBindViewHolder(final BluetoothItemsAdapter.BluetoothItemsView holder, final int position) {
        holder.btDeviceTypeIcon.setImageResource(this.getDeviceIconType(this.bluetoothDeviceList.get(position)));
        // Name and address are captured per bind, so the listener set below always reports the
        // device currently shown in this holder, not one bound earlier.
        final String name = this.bluetoothDeviceList.get(position).getName();
        final String address = this.bluetoothDeviceList.get(position).getAddress();
        holder.btDeviceName.setText(name);
        holder.btDeviceMAC.setText(address);
        holder.bluetoothDeviceItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is persisted first, then handed to the callback with the same two
                // values.
                SharedPreferencesUtilities.putString(context, UtilitiesCustomTags.EXTRA_DEVICE_NAME, name);
                SharedPreferencesUtilities.putString(context, UtilitiesCustomTags.EXTRA_DEVICE_ADDRESS, address);
                deviceDataCallback.setDeviceData(name, address);
            }
        });
    }

    /**
     * Non-static inner class so it can read the adapter's context and recyclerAssets while styling
     * the row.
     */
    public class BluetoothItemsView extends RecyclerView.ViewHolder {
        private RelativeLayout bluetoothDeviceItemContainer;
        private ImageView btDeviceTypeIcon;
        private TextView btDeviceName;
        private TextView btDeviceMAC;

        public BluetoothItemsView(View view){
            super(view);

            this.bluetoothDeviceItemContainer = view.findViewById(R.id.bluetoothDeviceItemContainer);
            this.btDeviceTypeIcon = view.findViewById(R.id.btDeviceTypeIcon);
            this.btDeviceName = view.findViewById(R.id.btDeviceName);
            this.btDeviceMAC = view.findViewById(R.id.btDeviceMAC);

            // A null size keeps the size from the layout; a non-null value is read by setTextSize
            // as scaled pixels.
            if (recyclerAssets.getTitleTextSize() != null)
                this.btDeviceName.setTextSize(recyclerAssets.getTitleTextSize());

            // Colors are applied unconditionally, so RecyclerAssets must return a valid color
            // resource id or ContextCompat.getColor throws.
            this.btDeviceName.setTextColor(ContextCompat.getColor(context, recyclerAssets.getTitleTextColor()));

            if (recyclerAssets.getSubTitleTextSize() != null)
                this.btDeviceMAC.setTextSize(recyclerAssets.getSubTitleTextSize());

            this.btDeviceMAC.setTextColor(ContextCompat.getColor(context, recyclerAssets.getSubTitleTextColor()));

            if (recyclerAssets.getFont() != null){
                this.btDeviceName.setTypeface(recyclerAssets.getFont());
                this.btDeviceMAC.setTypeface(recyclerAssets.getFont());
            }
        }
    }


    /**
     * Only COMPUTER and IMAGING get their own icons; phones, audio and every other major class
     * fall to the default icon.
     */
    public int getDeviceIconType(BluetoothDevice device){
        int resIdDeviceIcon;

        switch (device.getBluetoothClass().getMajorDeviceClass()){
            case BluetoothClass.Device.Major.COMPUTER:
                resIdDeviceIcon = recyclerAssets.getPcIcon();
                break;
            case BluetoothClass.Device.Major.IMAGING:
                resIdDeviceIcon = recyclerAssets.getPrinterIcon();
                break;
            default:
                resIdDeviceIcon = recyclerAssets.getDefaultBluetoothIcon();
                break;
        }
        return resIdDeviceIcon;
    }


    /**
     * contains relies on BluetoothDevice.equals, which compares hardware addresses, so a
     * rediscovered device matches even as a new object.
     */
    public boolean checkList(BluetoothDevice device){
        if (this.bluetoothDeviceList.contains(device)){
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.bluetoothDeviceList.size();
    }

    /**
     * Full refresh with no per-item animation; every visible row is rebound.
     */
    public void notifyUpdate(){
        notifyDataSetChanged();
    }
}
