/*
 * Binds the three views of a color-row holder by looking each one up by resource ID in the row
 * view, and fails with an error naming the field if any is missing. unbind nulls those fields and
 * drops the target.
 */
package com.garviza.kiosk.features.reader.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.kiosk.R;

public class ListaColorAdapter$ConsultaPrecioView_ViewBinding<T extends ListaColorAdapter.ConsultaPrecioView> implements Unbinder {
  protected T target;

  @UiThread
  public ListaColorAdapter$ConsultaPrecioView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvSKU = Utils.findRequiredViewAsType(source, R.id.tvSKU, "field 'tvSKU'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvColor = null;
    target.tvSKU = null;
    target.imgCheck = null;

    this.target = null;
  }
}
