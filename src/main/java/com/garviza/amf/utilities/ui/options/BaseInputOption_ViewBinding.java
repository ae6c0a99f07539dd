/*
 * Connects BaseInputOption's editable field to its inflated view through ButterKnife, and
 * disconnects it on unbind, on top of the Option binding it extends. The constructor binds the
 * parent first and then the field. Unbind clears this level before calling the parent.
 */
package com.garviza.amf.utilities.ui.options;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.ui.base.Option_ViewBinding;

public class BaseInputOption_ViewBinding extends Option_ViewBinding {
  private BaseInputOption target;

  @UiThread
  public BaseInputOption_ViewBinding(BaseInputOption target) {
    this(target, target);
  }

  @UiThread
  public BaseInputOption_ViewBinding(BaseInputOption target, View source) {
    super(target, source);

    this.target = target;

    target.optionEditableField = Utils.findRequiredViewAsType(source, R.id.optionEditableField, "field 'optionEditableField'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    BaseInputOption target = this.target;
    // A second unbind fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionEditableField = null;

    super.unbind();
  }
}
