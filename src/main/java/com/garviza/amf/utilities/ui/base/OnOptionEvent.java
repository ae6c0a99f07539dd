package com.garviza.amf.utilities.ui.base;

import android.view.View;

/**
 * In some cases you can need some trigger on your application for some actions like click or long click on options.
 *
 * Implement this interface to receive the actions on the clicks.
 */
public interface OnOptionEvent {

    void onOptionClicked(View optionView);
    /**
     * As with a View long-click listener, return true when the event was handled.
     */
    boolean onOptionLongClick(View optionView);
}
