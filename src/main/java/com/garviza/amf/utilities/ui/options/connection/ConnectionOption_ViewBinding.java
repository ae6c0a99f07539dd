/*
 * Attaches a debouncing click listener that calls the connection option's onOptionClicked when its
 * container is tapped, on top of the parent binding. unbind removes that listener, drops the
 * references and then defers to the parent; a second unbind throws.
 */
package com.garviza.amf.utilities.ui.options.connection;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.ProgressOption_ViewBinding;

public class ConnectionOption_ViewBinding extends ProgressOption_ViewBinding {
  private ConnectionOption target;

  private View connectionOptionContainerView;

  @UiThread
  public ConnectionOption_ViewBinding(ConnectionOption target) {
    // Uses the option itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public ConnectionOption_ViewBinding(final ConnectionOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.connectionOptionContainer, "method 'onOptionClicked'");
    connectionOptionContainerView = view;
    // The debouncing listener drops rapid repeat taps before they reach onOptionClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag; it is nulled first so a second call fails here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    connectionOptionContainerView.setOnClickListener(null);
    connectionOptionContainerView = null;

    super.unbind();
  }
}
