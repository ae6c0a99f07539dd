/*
 * Connects ConfigurationActivity to its layout. The constructor looks up each widget by id, casts
 * it to its declared type and stores it in the matching activity field, then wires the accept and
 * cancel buttons to submit and submitCancel through debouncing click listeners. unbind reverses
 * this: it clears every widget field, detaches both button listeners and drops the target, so it
 * can succeed only once per binding. The activity creates this binding through ButterKnife.bind
 * after setContentView, since every lookup needs the inflated views to exist.
 */
package com.garviza.kiosk.features.configuration.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.kiosk.R;

public class ConfigurationActivity_ViewBinding<T extends ConfigurationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Accept button, kept so unbind can remove its listener.
   */
  private View view2131296305;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view2131296306;

  @UiThread
  public ConfigurationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout mismatch surfaces here at bind time instead of as a null
    // later.
    target.etIpServidorPrecios = Utils.findRequiredViewAsType(source, R.id.etIpServidorPrecios, "field 'etIpServidorPrecios'", EditText.class);
    target.etPuertoServidorPrecios = Utils.findRequiredViewAsType(source, R.id.etPuertoServidorPrecios, "field 'etPuertoServidorPrecios'", EditText.class);
    target.etTimeout = Utils.findRequiredViewAsType(source, R.id.etTimeout, "field 'etTimeout'", EditText.class);
    target.etTiempoPrecio = Utils.findRequiredViewAsType(source, R.id.etTiempoPrecio, "field 'etTiempoPrecio'", EditText.class);
    target.etUrlWebStock = Utils.findRequiredViewAsType(source, R.id.etUrlWebStock, "field 'etUrlWebStock'", EditText.class);
    target.etTimeoutStock = Utils.findRequiredViewAsType(source, R.id.etTimeoutStock, "field 'etTimeoutStock'", EditText.class);
    target.etDiasLog = Utils.findRequiredViewAsType(source, R.id.etDiasLog, "field 'etDiasLog'", EditText.class);
    target.etCodigoLocal = Utils.findRequiredViewAsType(source, R.id.etCodigoLocal, "field 'etCodigoLocal'", EditText.class);
    target.etPrefijoLocal = Utils.findRequiredViewAsType(source, R.id.etPrefijoLocal, "field 'etPrefijoLocal'", EditText.class);
    target.etNombreLocal = Utils.findRequiredViewAsType(source, R.id.etNombreLocal, "field 'etNombreLocal'", EditText.class);
    target.etTiempoEspera = Utils.findRequiredViewAsType(source, R.id.etTiempoEspera, "field 'etTiempoEspera'", EditText.class);
    // Id and field names differ here and at the two URL fields below: etCantImages fills
    // etCantidadImages, etUrlwebPrecios fills etUrlWebPrecios, and etUrlWebPuntos fills
    // etUrlwebPuntos.
    target.etCantidadImages = Utils.findRequiredViewAsType(source, R.id.etCantImages, "field 'etCantidadImages'", EditText.class);
    target.etExtensiones = Utils.findRequiredViewAsType(source, R.id.etExtensiones, "field 'etExtensiones'", EditText.class);
    target.etUrlWebPrecios = Utils.findRequiredViewAsType(source, R.id.etUrlwebPrecios, "field 'etUrlWebPrecios'", EditText.class);
    target.etUrlwebPuntos = Utils.findRequiredViewAsType(source, R.id.etUrlWebPuntos, "field 'etUrlwebPuntos'", EditText.class);
    target.rbSkinA = Utils.findRequiredViewAsType(source, R.id.rbSkinA, "field 'rbSkinA'", RadioButton.class);
    target.rbSkinB = Utils.findRequiredViewAsType(source, R.id.rbSkinB, "field 'rbSkinB'", RadioButton.class);
    target.rgSkin = Utils.findRequiredViewAsType(source, R.id.rgSkin, "field 'rgSkin'", RadioGroup.class);
    target.spinnerThemes = Utils.findRequiredViewAsType(source, R.id.spinnerThemes, "field 'spinnerThemes'", Spinner.class);
    target.swConsultaStock = Utils.findRequiredViewAsType(source, R.id.swConsultaStock, "field 'swConsultaStock'", Switch.class);
    target.swMostraTabla = Utils.findRequiredViewAsType(source, R.id.swMostraTabla, "field 'swMostraTabla'", Switch.class);
    target.swLogProceso = Utils.findRequiredViewAsType(source, R.id.swLogProceso, "field 'swLogProceso'", Switch.class);
    target.swMuestraPublicidad = Utils.findRequiredViewAsType(source, R.id.swMuestraPublicidad, "field 'swMuestraPublicidad'", Switch.class);
    target.swSonidoPrecios = Utils.findRequiredViewAsType(source, R.id.swSonidoPrecios, "field 'swSonidoPrecios'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btAceptar, "method 'submit'");
    view2131296305 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on accept runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancelar, "method 'submitCancel'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitCancel(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.etIpServidorPrecios = null;
    target.etPuertoServidorPrecios = null;
    target.etTimeout = null;
    target.etTiempoPrecio = null;
    target.etUrlWebStock = null;
    target.etTimeoutStock = null;
    target.etDiasLog = null;
    target.etCodigoLocal = null;
    target.etPrefijoLocal = null;
    target.etNombreLocal = null;
    target.etTiempoEspera = null;
    target.etCantidadImages = null;
    target.etExtensiones = null;
    target.etUrlWebPrecios = null;
    target.etUrlwebPuntos = null;
    target.rbSkinA = null;
    target.rbSkinB = null;
    target.rgSkin = null;
    target.spinnerThemes = null;
    target.swConsultaStock = null;
    target.swMostraTabla = null;
    target.swLogProceso = null;
    target.swMuestraPublicidad = null;
    target.swSonidoPrecios = null;

    // Detaching the anonymous listeners stops the buttons from keeping a reference to the activity
    // through them.
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;

    this.target = null;
  }
}
