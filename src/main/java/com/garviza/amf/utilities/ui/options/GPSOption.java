/*
 * Displays a progress option that, when clicked, asks a GPSControl for a location and then shows
 * either the coordinates or an error in its subtitle. A click sets active, shows the progress bar
 * and requests a lookup. GPSControl answers through this class's GPSCallback methods, getLocation
 * or error, and each of them clears active and hides the progress bar. Both callbacks load their
 * strings through the context that init stored.
 */
package com.garviza.amf.utilities.ui.options;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.R2;
import com.garviza.amf.utilities.data.gps.GPSCallback;
import com.garviza.amf.utilities.data.gps.GPSControl;
import com.garviza.amf.utilities.ui.base.ProgressOption;

/**
 * Common ProgressOption that implements GPS acquisition of coordinates.
 */
public class GPSOption extends ProgressOption implements GPSCallback {
    private String gpsDisabledErrorText, locationErrorText;
    private Context context;
    private GPSControl GPSControl;
    /**
     * Guards against overlapping lookups: it is set on click and cleared by either callback.
     */
    private boolean active = false;

    public GPSOption(Context context) {
        super(context);
        // The XML and plain constructors both request Context.LOCATION_SERVICE.
        GPSControl = new GPSControl(context,this, Context.LOCATION_SERVICE);
    }

    public GPSOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        GPSControl = new GPSControl(context,this, Context.LOCATION_SERVICE);
    }

    public GPSOption(Context context, @NonNull String serviceName) {
        super(context);
        // Creates the GPSControl that onOptionClicked calls on the named service; the other
        // constructors use Context.LOCATION_SERVICE.
        GPSControl = new GPSControl(context,this, serviceName);
    }

    @Override
    @OnClick(R2.id.gpsOptionContainer)
    public void onOptionClicked(View view){
        // Clicks while a lookup is pending are ignored, so another request cannot start until a
        // callback arrives.
        if (!active) {
            active = true;
            showProgressBar();
            optionSubTitle.setText("...");
            GPSControl.requestLocationLookUp();
        }
    }

    @Override
    protected void init(Context context) {
        inflate(context, R.layout.gps_option, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    @Override
    public boolean onOptionLongClick(View view) {
        return false;
    }

    @Override
    public void getLocation(Location location) {
        active = false;
        hideProgressBar();
        // For latitude 40.4, longitude -3.7 and accuracy 12.0, the subtitle has three lines, each
        // a resource label followed by 40.4, -3.7 and 12.0.
        String subTitle = context.getString(R.string.latitude) + " " + String.valueOf(location.getLatitude()) + "\n" +
                context.getString(R.string.longitude) + " " + String.valueOf(location.getLongitude()) + "\n" +
                context.getString(R.string.accuracy) + " " + String.valueOf(location.getAccuracy());
        optionSubTitle.setText(subTitle);
        // If the user has set up a ON/OFF icons
        if (onIcon != null) setIcon(context, onIcon, onIconColor);
    }

    @Override
    public void error(int errorCode) {
        active = false;
        hideProgressBar();
        String errorMessage;
        // Codes 0 and 1 use their own text fields when those are non-null, and resource strings
        // otherwise. Any other code falls back to the unknownGPSError string.
        switch (errorCode) {
            case 0: // GPS disabled
                errorMessage = (gpsDisabledErrorText != null) ? gpsDisabledErrorText : context.getString(R.string.gpsDisabledErrorText);
                break;
            case 1: // Location error
                errorMessage = (locationErrorText != null) ? locationErrorText : context.getString(R.string.locationErrorText);
                break;
            default:
                errorMessage = context.getString(R.string.unknownGPSError);
                break;
        }
        optionSubTitle.setText(errorMessage);
        // If the user has set up a ON/OFF icons
        if (offIcon != null) setIcon(context, offIcon, offIconColor);
    }
}
