/*
 * Implements Butter Knife's Unbinder for Option: the constructor looks up optionTitle and
 * optionSubTitle under the source view, and unbind nulls them. Subclass bindings call super in
 * both steps, so these base fields are set first and cleared last.
 */
package com.garviza.amf.utilities.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;

public class Option_ViewBinding implements Unbinder {
    private Option target;

    @UiThread
    public Option_ViewBinding(Option target) {
        this(target, target);
    }

    @UiThread
    public Option_ViewBinding(Option target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.optionTitle = Utils.findRequiredViewAsType(source, R.id.optionTitle, "field 'optionTitle'", TextView.class);
        target.optionSubTitle = Utils.findRequiredViewAsType(source, R.id.optionSubTitle, "field 'optionSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Option target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes unbind one-shot, so a repeat call hits the check above.
        this.target = null;

        target.optionTitle = null;
        target.optionSubTitle = null;
    }
}
