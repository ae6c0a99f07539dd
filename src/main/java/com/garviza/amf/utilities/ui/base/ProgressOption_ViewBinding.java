/*
 * Extends the icon binding with three progress views. Construction runs the Option lookups, then
 * the IconOption lookups, then these. Unbind clears the fields in reverse order and ends at
 * Option's fields. Each level keeps its own target field, so each one detects a repeat unbind on
 * its own.
 */
package com.garviza.amf.utilities.ui.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garviza.amf.utilities.R;

public class ProgressOption_ViewBinding extends IconOption_ViewBinding {

    private ProgressOption target;

    @UiThread
    public ProgressOption_ViewBinding(ProgressOption target) {
        this(target, target);
    }

    @UiThread
    public ProgressOption_ViewBinding(ProgressOption target, View source) {
        // The parent lookups run first, so title, subtitle and icon are set before the progress
        // views are found.
        super(target, source);
        this.target = target;

        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progressContainer, "field 'progressContainer'", RelativeLayout.class);
        target.progressTextTitle = Utils.findRequiredViewAsType(source, R.id.progressTextTitle, "field 'progressTextTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ProgressOption target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once progressContainer is null, showProgressBar and hideProgressBar do nothing because
        // of their null checks.
        target.progressContainer = null;
        target.progressTextTitle = null;
        target.progressBar = null;

        // This call nulls optionIcon, then the title and subtitle.
        super.unbind();
    }
}
