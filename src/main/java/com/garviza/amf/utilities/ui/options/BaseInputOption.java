package com.garviza.amf.utilities.ui.options;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.R2;
import com.garviza.amf.utilities.ui.base.Option;

/**
 * BaseInputOption helper class, it provides common methods for editable options.
 */
public class BaseInputOption extends Option {

    /**
     * Filled in by ButterKnife.bind in init. It is null until then and again after unbind, so
     * every setter below needs init to have run first.
     */
    @BindView(R2.id.optionEditableField)
    AppCompatEditText optionEditableField;

    /**
     * BaseInputOption constructor.
     * @param context Activity's Context.
     * @param attrs Attributes.
     */
    public BaseInputOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * BaseInputOption constructor.
     * @param context Activity's Context.
     */
    public BaseInputOption(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        // The layout must be inflated into this view before bind, because bind looks for
        // optionEditableField inside the inflated views.
        inflate(context, R.layout.base_input_option, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the background of the EditText.
     * @param fieldBackgroundResource Background to set.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setFieldBackground(@DrawableRes Integer fieldBackgroundResource) {
        optionEditableField.setBackgroundResource(fieldBackgroundResource);
        return this;
    }

    /**
     * Sets inputType of the EditText. Usage:
     *  InputType.TYPE_CLASS_TEXT | InputType.TYPE_NUMBER_FLAG_DECIMAL
     *  InputType.TYPE_CLASS_NUMBER
     * @param inputType Type to set.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setInputType(@NonNull Integer inputType) {
        optionEditableField.setInputType(inputType);
        return this;
    }

    /**
     * Sets the InputFilters of the EditText.
     * @param inputFilters InputFilters to set.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setInputFilters(@NonNull InputFilter[] inputFilters) {
        optionEditableField.setFilters(inputFilters);
        return this;
    }

    /**
     * Adds a TextChangedListener to the EditText.
     * @param textWatcher TextWatcher to add.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setTextChangedListener(@NonNull TextWatcher textWatcher){
        // This adds a watcher rather than replacing one, so calling it twice makes both watchers
        // fire.
        optionEditableField.addTextChangedListener(textWatcher);
        return this;
    }

    /**
     * Changes the Font of the EditText.
     * @param typeface Font type to set.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setEditTextFont(@NonNull Typeface typeface){
        optionEditableField.setTypeface(typeface);
        return this;
    }

    /**
     * Changes the text size of the EditText.
     * @param textSize Size to set.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setTextSize(@NonNull Integer textSize){
        // TextView.setTextSize(float) reads the value as scaled pixels, so 14 gives 14sp.
        optionEditableField.setTextSize(textSize);
        return this;
    }

    /**
     * Changes the default text of the EditText.
     * @param defaultValue Default value.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setDefaultValue(@NonNull String defaultValue) {
        // setText notifies any TextWatcher already added. Set the default before adding listeners
        // if they should not see it.
        optionEditableField.setText(defaultValue);
        return this;
    }

    /**
     * Sets the error text shown on the EditText.
     * @param error Text to show.
     * @return BaseInputOption (this).
     */
    public BaseInputOption setError(@Nullable String error){
        // Passing null clears the error indicator.
        optionEditableField.setError(error);
        return this;
    }

    /*----------------------------- ! BaseInputOption Events ! --------------------------------*/

    @Override
    public void onOptionClicked(View view){}

    @Override
    public boolean onOptionLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

}
