/*
 * Holds a byte array of print data and, on click, hands it to an Encolar built from the
 * application context. The data can be given to a constructor or set later through the chainable
 * setTextToPrint overloads, either as a String or as raw bytes. init stores the context that the
 * click handler uses.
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
import com.garviza.amf.utilities.data.print.servicio.Encolar;
import com.garviza.amf.utilities.ui.base.IconOption;

public class PrintOption extends IconOption {

    private byte[] textToPrint;
    private Context context;

    public PrintOption(Context context) {
        super(context);
    }

    public PrintOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintOption(Context context, String textToPrint) {
        super(context);
        // String.getBytes uses the platform default charset, so the stored bytes depend on it. The
        // byte[] overloads skip that conversion.
        this.textToPrint = textToPrint.getBytes();
    }

    public PrintOption(Context context, byte[] textToPrint) {
        super(context);
        // The array is stored as given, so later changes by the caller show up in what is queued.
        this.textToPrint = textToPrint;
    }

    /**
     * Sets the String to print.
     * @param textToPrint String to print.
     * @return PrintOption (this).
     */
    public PrintOption setTextToPrint(String textToPrint) {
        this.textToPrint = textToPrint.getBytes();
        return this;
    }

    /**
     * Sets the String to print as a byte array.
     * @param textToPrint String as a byte array. Recommended for special characters.
     * @return PrintOption (this).
     */
    public PrintOption setTextToPrint(byte[] textToPrint) {
        this.textToPrint = textToPrint;
        return this;
    }

    @Override
    @OnClick(R2.id.printOptionContainer)
    public void onOptionClicked(View view) {

        // Passed as agregar's first argument, and it is always false here.
        boolean notificar = false;

        new Encolar(context.getApplicationContext()).agregar(notificar, textToPrint, "Cadena de prueba impresi\u00f3n");
    }

    @Override
    protected void init(Context context) {
        inflate(context, R.layout.print_option, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /*----------------------------- ! PrintOption Events ! --------------------------------*/

    @Override
    public boolean onOptionLongClick(View view) {
        return false;
    }
}
