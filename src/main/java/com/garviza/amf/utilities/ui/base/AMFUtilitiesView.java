/*
 * Base layout for a utility section, where subclasses build their content in init and receive
 * options through addOption. The attribute constructor reads linePosition before it calls init, so
 * init can use it, while the plain constructor leaves it at 0.
 */
package com.garviza.amf.utilities.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garviza.amf.utilities.R;

public abstract class AMFUtilitiesView extends RelativeLayout {

    protected View rootView;

    /**
     * Stays 0 when the view is built in code or when the layout omits linePosition.
     */
    protected Integer setLinePosition = 0;

    public AMFUtilitiesView(Context context) {
        super(context);
        init(context);
    }

    public AMFUtilitiesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UtilitySection, 0, 0);
        try {
            setLinePosition = typedArray.getInteger(R.styleable.UtilitySection_linePosition, 0);
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            typedArray.recycle();
        }

        init(context);
    }

    public abstract void init(@NonNull Context context);
    public abstract void addOption(@NonNull Option option, @Nullable View viewTouchListener);
}
