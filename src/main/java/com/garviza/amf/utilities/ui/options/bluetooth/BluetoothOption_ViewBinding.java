/*
 * Binds BluetoothOption's layout. Each view field is looked up by id in the source view, and a
 * missing id fails with an error that names the field. The option container gets click and
 * long-click listeners that forward to the target. unbind undoes all of this, nulling every field
 * and listener before the IconOption binding clears its own.
 */
package com.garviza.amf.utilities.ui.options.bluetooth;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.IconOption_ViewBinding;

public class BluetoothOption_ViewBinding extends IconOption_ViewBinding {
  private BluetoothOption target;

  private View optionContainer;

  @UiThread
  public BluetoothOption_ViewBinding(BluetoothOption target) {
    // BluetoothOption is itself a View, so it serves both as the target and as the root searched
    // for ids.
    this(target, target);
  }

  @UiThread
  public BluetoothOption_ViewBinding(final BluetoothOption target, View source) {
    // The IconOption binding runs first, so its fields are set before these.
    super(target, source);

    this.target = target;

    target.pairedSectionTitle = Utils.findRequiredViewAsType(source, R.id.pairedSectionTitle, "field 'pairedSectionTitle'", TextView.class);
    target.pairedTitleDivisor = Utils.findRequiredView(source, R.id.pairedTitleDivisor, "field 'pairedTitleDivisor'");
    target.pairedHeaderContainer = Utils.findRequiredViewAsType(source, R.id.pairedHeaderContainer, "field 'pairedHeaderContainer'", RelativeLayout.class);
    target.pairedDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.pairedDevicesRecyclerView, "field 'pairedDevicesRecyclerView'", RecyclerView.class);
    target.availableSectionTitle = Utils.findRequiredViewAsType(source, R.id.availableSectionTitle, "field 'availableSectionTitle'", TextView.class);
    target.availableTitleDivisor = Utils.findRequiredView(source, R.id.availableTitleDivisor, "field 'availableTitleDivisor'");
    target.availableHeaderContainer = Utils.findRequiredViewAsType(source, R.id.availableHeaderContainer, "field 'availableHeaderContainer'", RelativeLayout.class);
    target.availableDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableDevicesRecyclerView, "field 'availableDevicesRecyclerView'", RecyclerView.class);
    target.btDevicesSummary = Utils.findRequiredViewAsType(source, R.id.btDevicesSummary, "field 'btDevicesSummary'", LinearLayout.class);
    // One container carries both handlers. The message names both methods for the error raised if
    // the id is missing.
    optionContainer = Utils.findRequiredView(source, R.id.btOptionContainer, "method 'onOptionClicked' and method 'onOptionLongClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so repeated taps in that window do not switch Bluetooth again.
    optionContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClicked(v);
      }
    });
    optionContainer.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The target's return value decides whether the long click is consumed.
        return target.onOptionLongClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothOption target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairedSectionTitle = null;
    target.pairedTitleDivisor = null;
    target.pairedHeaderContainer = null;
    target.pairedDevicesRecyclerView = null;
    target.availableSectionTitle = null;
    target.availableTitleDivisor = null;
    target.availableHeaderContainer = null;
    target.availableDevicesRecyclerView = null;
    target.btDevicesSummary = null;

    // The listeners are removed so the container no longer references the target's handlers.
    optionContainer.setOnClickListener(null);
    optionContainer.setOnLongClickListener(null);
    optionContainer = null;

    super.unbind();
  }
}
