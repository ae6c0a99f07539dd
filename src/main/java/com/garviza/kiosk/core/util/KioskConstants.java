package com.garviza.kiosk.core.util;

import android.view.View;

/**
 * Shared app constants, chiefly the system UI flags for a full-screen kiosk.
 */
public interface KioskConstants {

    String CURRENT_PRODUCT = "CURRENT_PRODUCT";

    /**
     * Hides both system bars while laying content out behind them; sticky immersive lets a swipe
     * show them only briefly.
     */
    int UI_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
}
