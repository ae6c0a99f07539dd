/*
 * Shows an icon option whose container click is forwarded to the listener held in onOptionEvent,
 * if one is set. init inflates the common_option layout and binds it with ButterKnife, which wires
 * the container click to onOptionClicked. Long clicks are not consumed.
 */
package com.garviza.amf.utilities.ui.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.R2;
import com.garviza.amf.utilities.ui.base.IconOption;

public class CommonOption extends IconOption {

    public CommonOption(Context context) {
        super(context);
    }

    public CommonOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.common_option, this);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick(R2.id.commonOptionContainer)
    public void onOptionClicked(View view){
        // With no listener attached, the click is dropped without effect.
        if(onOptionEvent != null) onOptionEvent.onOptionClicked(view);
    }

    /*----------------------------- ! CommonOption Events ! --------------------------------*/

    @Override
    public boolean onOptionLongClick(View view) {
        return false;
    }
}
