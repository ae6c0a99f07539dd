/*
 * Binds the size, color and SKU text views and the cell layout of a table-row holder, looking each
 * up by resource ID in the row view and failing with an error naming the field if one is missing.
 * unbind nulls all four fields and drops the target, so it can run only once per binding.
 */
package com.garviza.kiosk.features.reader.ui.adapter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.kiosk.R;

public class TableGridAdapter$TableGridViewHolder_ViewBinding<T extends TableGridAdapter.TableGridViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TableGridAdapter$TableGridViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtTalla = Utils.findRequiredViewAsType(source, R.id.txtTallaTabla, "field 'txtTalla'", TextView.class);
    target.txtColor = Utils.findRequiredViewAsType(source, R.id.txtColorTabla, "field 'txtColor'", TextView.class);
    target.txtSku = Utils.findRequiredViewAsType(source, R.id.txtSkuTabla, "field 'txtSku'", TextView.class);
    target.linearCellTable = Utils.findRequiredViewAsType(source, R.id.linearCellTable, "field 'linearCellTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTalla = null;
    target.txtColor = null;
    target.txtSku = null;
    target.linearCellTable = null;

    // Clearing the target is what makes a repeated unbind throw IllegalStateException.
    this.target = null;
  }
}
