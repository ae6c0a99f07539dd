/*
 * Wires GPSOption's container view to onOptionClicked through a debouncing click listener, after
 * the ProgressOption bindings it extends, and removes the listener again on unbind.
 */
package com.garviza.amf.utilities.ui.options;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.ProgressOption_ViewBinding;

public class GPSOption_ViewBinding extends ProgressOption_ViewBinding {
  private GPSOption target;

  private View gpsOptionContainerView;

  @UiThread
  public GPSOption_ViewBinding(GPSOption target) {
    this(target, target);
  }

  @UiThread
  public GPSOption_ViewBinding(final GPSOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout must define gpsOptionContainer; findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.gpsOptionContainer, "method 'onOptionClicked'");
    gpsOptionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching the cleared
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops later clicks from reaching the option.
    gpsOptionContainerView.setOnClickListener(null);
    gpsOptionContainerView = null;

    super.unbind();
  }
}
