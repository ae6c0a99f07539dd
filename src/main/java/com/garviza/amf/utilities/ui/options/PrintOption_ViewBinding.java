/*
 * Wires PrintOption's container view to onOptionClicked through a debouncing click listener, on
 * top of the IconOption bindings, and detaches the listener on unbind.
 */
package com.garviza.amf.utilities.ui.options;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.IconOption_ViewBinding;

public class PrintOption_ViewBinding extends IconOption_ViewBinding {
  private PrintOption target;

  private View printOptionContainerView;

  @UiThread
  public PrintOption_ViewBinding(PrintOption target) {
    this(target, target);
  }

  @UiThread
  public PrintOption_ViewBinding(final PrintOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if printOptionContainer is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.printOptionContainer, "method 'onOptionClicked'");
    printOptionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target marks the binding as live, and nulling it first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener keeps later clicks from reaching the option after unbind.
    printOptionContainerView.setOnClickListener(null);
    printOptionContainerView = null;

    super.unbind();
  }
}
