/*
 * Binds SwitchOption's switch and container fields, routes switch clicks to onOptionClicked
 * through a debouncing listener, and undoes all of it on unbind. It runs after the Option bindings
 * it extends, and unbind clears this level before calling the parent.
 */
package com.garviza.amf.utilities.ui.options;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.Option_ViewBinding;

public class SwitchOption_ViewBinding extends Option_ViewBinding {
  private SwitchOption target;

  private View switchOptionView;

  @UiThread
  public SwitchOption_ViewBinding(SwitchOption target) {
    this(target, target);
  }

  @UiThread
  public SwitchOption_ViewBinding(final SwitchOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both uses
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.switchOption, "field 'switchOption' and method 'onOptionClicked'");
    // castView throws if the view is not a Switch.
    target.switchOption = Utils.castView(view, R.id.switchOption, "field 'switchOption'", Switch.class);
    switchOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked(p0);
      }
    });
    target.switchOptionContainer = Utils.findRequiredViewAsType(source, R.id.switchOptionContainer, "field 'switchOptionContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the option's fields can still be cleared after this.target is nulled.
    SwitchOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOption = null;
    target.switchOptionContainer = null;

    switchOptionView.setOnClickListener(null);
    switchOptionView = null;

    super.unbind();
  }
}
