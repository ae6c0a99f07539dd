/*
 * Shows a Switch inside a container layout. In init, ButterKnife binds switchOption and
 * switchOptionContainer from switch_option. Clicking the switch calls onOptionClicked, which does
 * nothing here, and long clicks are not consumed.
 */
package com.garviza.amf.utilities.ui.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.R2;
import com.garviza.amf.utilities.ui.base.Option;

public class SwitchOption extends Option {
    /**
     * Bound to the switch view, whose clicks the binding also routes to onOptionClicked.
     */
    @BindView(R2.id.switchOption)
    Switch switchOption;

    /**
     * Bound as a field only, with no click handler, unlike the switch.
     */
    @BindView(R2.id.switchOptionContainer)
    RelativeLayout switchOptionContainer;

    public SwitchOption(Context context) {
        super(context);
    }

    public SwitchOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        inflate(context, R.layout.switch_option, this);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick(R2.id.switchOption)
    public void onOptionClicked(View view){

    }

    /*----------------------------- ! SWITCH OPTION Events ! --------------------------------*/

    @Override
    public boolean onOptionLongClick(View view) {
        return false;
    }

}
