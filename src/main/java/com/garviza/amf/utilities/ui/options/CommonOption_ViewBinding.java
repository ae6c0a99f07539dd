/*
 * Wires CommonOption's container view to onOptionClicked through a debouncing click listener, and
 * removes that listener on unbind. The container reference is kept so that unbind can detach the
 * listener.
 */
package com.garviza.amf.utilities.ui.options;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.IconOption_ViewBinding;

public class CommonOption_ViewBinding extends IconOption_ViewBinding {
  private CommonOption target;

  private View commonOptionContainerView;

  @UiThread
  public CommonOption_ViewBinding(CommonOption target) {
    this(target, target);
  }

  @UiThread
  public CommonOption_ViewBinding(final CommonOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no commonOptionContainer, so the inflated layout
    // must define it.
    view = Utils.findRequiredView(source, R.id.commonOptionContainer, "method 'onOptionClicked'");
    commonOptionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops clicks from reaching the option after unbind.
    commonOptionContainerView.setOnClickListener(null);
    commonOptionContainerView = null;

    super.unbind();
  }
}
