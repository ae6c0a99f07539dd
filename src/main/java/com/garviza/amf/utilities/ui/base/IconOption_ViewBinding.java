/*
 * Adds the optionIcon lookup on top of Option's title and subtitle binding, and clears the icon
 * before passing unbind on to the parent.
 */
package com.garviza.amf.utilities.ui.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;

public class IconOption_ViewBinding extends Option_ViewBinding {

    private IconOption target;

    @UiThread
    public IconOption_ViewBinding(IconOption target) {
        // The option acts as its own source, so optionIcon is searched inside the option's own
        // view tree.
        this(target, target);
    }

    @UiThread
    public IconOption_ViewBinding(IconOption target, View source) {
        super(target, source);
        this.target = target;

        target.optionIcon = Utils.findRequiredViewAsType(source, R.id.optionIcon, "field 'optionIcon'", ImageButton.class);
    }

    @Override
    public void unbind() {
        IconOption target = this.target;
        // Unbinding a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionIcon = null;

        super.unbind();
    }
}
