/*
 * Callback for a tap on a list row, given its view and position.
 */
package com.garviza.kiosk.features.reader.ui.adapter;

import android.view.View;

public interface RecyclerViewOnItemClickListener {
    void onClick(View v, int position);
}
