/*
 * Points each field of a UtilitySection at the child view with the matching ID under a source
 * view, and clears the same fields on unbind. The one-argument constructor searches the section
 * itself. A binding can be unbound only once: target is nulled first, so a second unbind throws
 * instead of silently repeating.
 */
package com.garviza.amf.utilities.ui.sections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;

public class UtilitySection_ViewBinding implements Unbinder {
    private UtilitySection target;

    @UiThread
    public UtilitySection_ViewBinding(UtilitySection target) {
        this(target, target);
    }

    @UiThread
    public UtilitySection_ViewBinding(UtilitySection target, View source) {
        this.target = target;

        // Each lookup fails, with the quoted field description in its message, if the view is
        // missing or has another type. So every listed ID must exist in the inflated layout.
        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.sectionTitle, "field 'sectionTitle'", TextView.class);
        target.titleDivisor = Utils.findRequiredView(source, R.id.titleDivisor, "field 'titleDivisor'");
        target.commonHeaderContainer = Utils.findRequiredViewAsType(source, R.id.commonHeaderContainer, "field 'commonHeaderContainer'", RelativeLayout.class);
        target.utilitiesContainer = Utils.findRequiredViewAsType(source, R.id.utilitiesContainer, "field 'utilitiesContainer'", LinearLayout.class);
        target.commonModuleContainer = Utils.findRequiredViewAsType(source, R.id.commonModuleContainer, "field 'commonModuleContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UtilitySection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionTitle = null;
        target.titleDivisor = null;
        target.commonHeaderContainer = null;
        target.utilitiesContainer = null;
        target.commonModuleContainer = null;
    }
}
