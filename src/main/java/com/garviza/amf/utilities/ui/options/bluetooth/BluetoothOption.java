/*
 * Icon option view that switches the Bluetooth adapter on a click and, on a long click, opens a
 * panel with two device lists: paired devices, and devices found by discovery. The four-argument
 * constructor creates the BluetoothControl and registers a receiver for adapter state,
 * device-found and discovery-finished broadcasts. It then picks the subtitle from a stored device
 * name and address, or from the on/off texts. While the panel is open, the receiver keeps the
 * subtitle and the available list current. Closing the panel drops both adapters, and
 * unRegisterBtReceiver stops discovery and releases the receiver. Fluent setters restyle the two
 * section headers.
 */
package com.garviza.amf.utilities.ui.options.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.R2;
import com.garviza.amf.utilities.data.bluetooth.BluetoothControl;
import com.garviza.amf.utilities.ui.base.IconOption;
import com.garviza.amf.utilities.ui.options.bluetooth.adapter.BluetoothAdapterType;
import com.garviza.amf.utilities.ui.options.bluetooth.adapter.BluetoothItemsAdapter;
import com.garviza.amf.utilities.utils.SharedPreferencesUtilities;
import com.garviza.amf.utilities.utils.UtilitiesCustomTags;
import com.garviza.amf.utilities.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothOption extends IconOption implements DeviceDataCallback {

    @BindView(R2.id.pairedSectionTitle)
    TextView pairedSectionTitle;
    @BindView(R2.id.pairedTitleDivisor)
    View pairedTitleDivisor;
    @BindView(R2.id.pairedHeaderContainer)
    RelativeLayout pairedHeaderContainer;
    @BindView(R2.id.pairedDevicesRecyclerView)
    RecyclerView pairedDevicesRecyclerView;
    @BindView(R2.id.availableSectionTitle)
    TextView availableSectionTitle;
    @BindView(R2.id.availableTitleDivisor)
    View availableTitleDivisor;
    @BindView(R2.id.availableHeaderContainer)
    RelativeLayout availableHeaderContainer;
    @BindView(R2.id.availableDevicesRecyclerView)
    RecyclerView availableDevicesRecyclerView;
    @BindView(R2.id.btDevicesSummary)
    LinearLayout btDevicesSummary;
    /*
    *Objetos para control de Bluetooth
    * */
    private Context context;
    /**
     * Only the four-argument constructor assigns this. Every click, long click and subtitle
     * refresh goes through it.
     */
    private BluetoothControl bluetoothControl;

    /*
    *Variables privadas
    * */
    private RecyclerAssets recyclerAssets;
    /**
     * Both adapters exist only while the panel is open: initBluetoothSubMenu creates them and
     * removeExpandedView sets them to null. That is why the receiver checks availableAdapter for
     * null before using it.
     */
    private BluetoothItemsAdapter pairedAdapter;
    private BluetoothItemsAdapter availableAdapter;
    /**
     * These default to empty strings so the subtitle is never set to null. The on/off texts come
     * from the constructor and the transitional texts from their setters.
     */
    private String bluetoothOnText = "";
    private String bluetoothOffText = "";
    private String bluetoothOnContinuousText = "";
    private String bluetoothOffContinuousText = "";

    public BluetoothOption(Context context) {
        super(context);
    }

    public BluetoothOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null texts keep the empty defaults. mReceiver is a field initializer, so it already exists
     * when registerReceiver runs here. The subtitle is chosen last because checkTextToDisplay
     * needs bluetoothControl.
     */
    public BluetoothOption(Context context, @Nullable String bluetoothOnText, @Nullable String bluetoothOffText, @NonNull RecyclerAssets recyclerAssets) {
        super(context);
        if (bluetoothOnText != null) {
            this.bluetoothOnText = bluetoothOnText;
        }
        if (bluetoothOffText != null) {
            this.bluetoothOffText = bluetoothOffText;
        }

        bluetoothControl = new BluetoothControl(context);

        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);// Used when obtaining a new device
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);// Used when the search ends

        this.recyclerAssets = recyclerAssets;
        context.registerReceiver(mReceiver, filter);

        checkTextToDisplay();
    }

    /**
     * A stored device name and address, when both are present, win over the adapter state: for
     * example name "Printer" plus its address gives a two-line subtitle through setDeviceData. If
     * either value is missing, the on or off text follows getBluetoothState.
     */
    private void checkTextToDisplay() {
        String address = SharedPreferencesUtilities.getString(context, UtilitiesCustomTags.EXTRA_DEVICE_ADDRESS, null);
        String name = SharedPreferencesUtilities.getString(context, UtilitiesCustomTags.EXTRA_DEVICE_NAME, null);
        if (name != null && address != null) {
            setDeviceData(name, address);
        } else {
            if (bluetoothControl.getBluetoothState()) {
                optionSubTitle.setText(bluetoothOnText);
            } else {
                optionSubTitle.setText(bluetoothOffText);
            }
        }
    }

    @Override
    protected void init(Context context) {
        inflate(context, R.layout.bluetooth_option, this);
        ButterKnife.bind(this);

        this.context = context;
    }

    @Override
    @OnClick(R2.id.btOptionContainer)
    public void onOptionClicked(View view) {
        if (bluetoothControl.getBluetoothState())
        {
            bluetoothControl.bluetoothOff();
            if (btDevicesSummary.getVisibility() == View.VISIBLE) {
                removeExpandedView();
            }
        } else {
            setBTOn();
        }
    }

    /**
     * Activa el Bluetooth
     */
    private void setBTOn() {
        bluetoothControl.bluetoothOn();
    }

    @Override
    @OnLongClick(R2.id.btOptionContainer)
    public boolean onOptionLongClick(View view) {
        if (btDevicesSummary.getVisibility() == View.VISIBLE) {
            removeExpandedView();
        } else {
            if (!bluetoothControl.getBluetoothState()) {
                setBTOn();
                return true;
            }

            initBluetoothSubMenu();
            getPairedDevices();
            bluetoothControl.startDeviceDiscovery();
            pairedAdapter.notifyUpdate();
            availableAdapter.notifyUpdate();
        }
        return true;
    }

    /**
     * Hides the panel, stops discovery and drops both adapters, so later ACTION_FOUND broadcasts
     * are ignored. The next long click builds new adapters.
     */
    private void removeExpandedView() {
        btDevicesSummary.setVisibility(View.GONE);
        bluetoothControl.stopDeviceDiscovery();
        pairedAdapter = null;
        availableAdapter = null;
    }

    /**
     * Stops discovery and unregisters the receiver. An exception from unregistering, such as the
     * one raised for a receiver that is no longer registered, is printed and swallowed.
     */
    public void unRegisterBtReceiver() {
        bluetoothControl.stopDeviceDiscovery();
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the panel and builds a new adapter for each list. Both adapters share recyclerAssets
     * and get this option as their DeviceDataCallback. Each RecyclerView gets its own
     * LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
     */
    private void initBluetoothSubMenu() {
        btDevicesSummary.setVisibility(View.VISIBLE);

        pairedAdapter = new BluetoothItemsAdapter(context, BluetoothAdapterType.PAIRED_DEVICES, this, recyclerAssets);
        availableAdapter = new BluetoothItemsAdapter(context, BluetoothAdapterType.AVAILABLE_DEVICES, this, recyclerAssets);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
        pairedDevicesRecyclerView.setLayoutManager(layoutManager);
        pairedDevicesRecyclerView.setAdapter(pairedAdapter);

        LinearLayoutManager layoutAvailableManager = new LinearLayoutManager(context.getApplicationContext());
        availableDevicesRecyclerView.setLayoutManager(layoutAvailableManager);
        availableDevicesRecyclerView.setAdapter(availableAdapter);
    }

    /**
     * Copies the bonded-device set into a list for the adapter. With no paired devices, the
     * adapter's list is left as it was. This needs pairedAdapter, so it must run after
     * initBluetoothSubMenu.
     */
    private void getPairedDevices() {
        Set<BluetoothDevice> pairedDevicesSet = bluetoothControl.getPairedDevices();
        List<BluetoothDevice> pairedDevices = new ArrayList<>();
        pairedDevices.addAll(pairedDevicesSet);
        if (pairedDevices.size() > 0) {
            pairedAdapter.setBluetoothDeviceList(pairedDevices);
            pairedAdapter.notifyUpdate();
        }
    }

    @Override
    public void setDeviceData(String name, String mac) {
        String subTitle = name + "\n" + mac;
        optionSubTitle.setText(subTitle);
    }

    /**
     * Actualiza el subtítulo y la lista de dispositivos según los eventos de Bluetooth
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Off and turning-off show the off texts, and turning-on shows the transitional on text.
        // On calls checkTextToDisplay again, so a stored device is shown once more. A found device
        // is added to the available list only while the panel is open and checkList returns false.
        // Discovery finishing only refreshes that list.
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            optionSubTitle.setText(bluetoothOffText);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            optionSubTitle.setText(bluetoothOffContinuousText);
                            break;
                        case BluetoothAdapter.STATE_ON:
                            checkTextToDisplay();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            optionSubTitle.setText(bluetoothOnContinuousText);
                            break;
                        default:
                            break;
                    }
                    break;

                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (availableAdapter != null && !availableAdapter.checkList(device)) {
                        availableAdapter.addBluetoothDevice(device);
                        availableAdapter.notifyUpdate();
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    if (availableAdapter != null) {
                        availableAdapter.notifyUpdate();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*
    * Personalizar layout Bluetooth
    * */
    public BluetoothOption setFoundDevicesHeaderStyle(@NonNull FoundDevicesStyle foundDevicesStyle) {
        // SIDE_LINE only shows both dividers and keeps their layout from the XML. UNDERLINED also
        // moves each divider below its section title through getCustomRule.
        // setFoundDevicesTitlesColors tints the dividers only when neither is GONE, so the order
        // of these two calls can matter.
        switch (foundDevicesStyle) {
            case SIDE_LINE:
                pairedTitleDivisor.setVisibility(View.VISIBLE);
                availableTitleDivisor.setVisibility(View.VISIBLE);
                break;
            case UNDERLINED:
                pairedTitleDivisor.setVisibility(View.VISIBLE);
                availableTitleDivisor.setVisibility(View.VISIBLE);
                pairedTitleDivisor.setLayoutParams(getCustomRule(pairedSectionTitle));
                availableTitleDivisor.setLayoutParams(getCustomRule(availableSectionTitle));
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Builds params for a divider 3 pixels high and as wide as its content, placed below
     * referenceView with a top margin from Utils.pixelsToDP(4, context). Each call returns a new
     * object, so the two dividers never share params.
     */
    private ViewGroup.LayoutParams getCustomRule(TextView referenceView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, 3);
        params.setMargins(0, Utils.pixelsToDP(4, context), 0, 0);
        params.addRule(RelativeLayout.BELOW, referenceView.getId());
        return params;
    }

    /**
     * The Integer is unboxed into setTextSize, which reads it as scaled pixels; a null value would
     * throw on unboxing.
     */
    public BluetoothOption setFoundDevicesTextSize(@NonNull Integer textSize) {
        pairedSectionTitle.setTextSize(textSize);
        availableSectionTitle.setTextSize(textSize);
        return this;
    }

    public BluetoothOption setFoundDevicesTextFont(@NonNull Typeface textFont) {
        pairedSectionTitle.setTypeface(textFont);
        availableSectionTitle.setTypeface(textFont);
        return this;
    }

    /**
     * titlesColor is a color resource id resolved through ContextCompat, not a color value. The
     * same color is applied to both titles and, with SRC_ATOP, to the backgrounds of both
     * dividers.
     */
    public BluetoothOption setFoundDevicesTitlesColors(@ColorRes @NonNull Integer titlesColor) {
        pairedSectionTitle.setTextColor(ContextCompat.getColor(context, titlesColor));
        availableSectionTitle.setTextColor(ContextCompat.getColor(context, titlesColor));
        if (availableTitleDivisor.getVisibility() != View.GONE && pairedTitleDivisor.getVisibility() != View.GONE) {
            pairedTitleDivisor.getBackground().setColorFilter(ContextCompat.getColor(context, titlesColor), PorterDuff.Mode.SRC_ATOP);
            availableTitleDivisor.getBackground().setColorFilter(ContextCompat.getColor(context, titlesColor), PorterDuff.Mode.SRC_ATOP);
        }
        return this;
    }

    /**
     * Shown while the adapter is turning on. It is read when the broadcast arrives, so it can be
     * set after construction.
     */
    public BluetoothOption setBluetoothOnContinuousText(@NonNull String bluetoothOnContinuousText) {
        this.bluetoothOnContinuousText = bluetoothOnContinuousText;
        return this;
    }

    /**
     * Shown while the adapter is turning off. Like the turning-on text, it is read at broadcast
     * time.
     */
    public BluetoothOption setBluetoothOffContinuousText(@NonNull String bluetoothOffContinuousText) {
        this.bluetoothOffContinuousText = bluetoothOffContinuousText;
        return this;
    }

    public BluetoothOption setPairedSectionTitle(@NonNull String title) {
        pairedSectionTitle.setText(title);
        return this;
    }

    public BluetoothOption setAvailableSectionTitle(@NonNull String title) {
        availableSectionTitle.setText(title);
        return this;
    }
}
