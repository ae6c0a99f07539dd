/*
 * Binds ReaderActivity's view fields to views found under a layout root and wires six clickable
 * views to the activity's handler methods, using ButterKnife's Utils helpers. The constructor does
 * all lookups in one pass on the UI thread, writing each result straight into a field of target,
 * and for the six clickable views also keeps its own reference so it can detach them later. unbind
 * reverses this: it nulls every field it set, removes the six click listeners, then drops target,
 * after which a second unbind throws. Between the two calls the bound fields are non-null, since
 * every lookup is required.
 */
package com.garviza.kiosk.features.reader.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garviza.kiosk.R;

/**
 * Typed on T so a binding built for a subclass of ReaderActivity can still assign these fields;
 * the instance holds the target reference until unbind.
 */
public class ReaderActivity_ViewBinding<T extends ReaderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here is the marker unbind checks to refuse
   * a second call.
   */
  protected T target;

  /**
   * Keeps the view wired to irPuntos so unbind can remove its click listener; the five fields
   * below do the same for consultarPuntos, borrarIdentificacion, nuevaConsultaPuntos,
   * terminarConsulta and generarTicket, in that order.
   */
  private View view2131296316;

  private View view2131296313;

  private View view2131296312;

  private View view2131296314;

  private View view2131296315;

  private View view2131296405;

  /**
   * Looks up every view under source and assigns it to target, top to bottom; if an id is absent
   * or the view has another type, the lookup throws an IllegalStateException whose message
   * includes the quoted description, and the fields after it stay unassigned. Must run on the UI
   * thread, as the annotation states.
   */
  @UiThread
  public ReaderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one looked-up object is cast into the
    // field, stored for unbind and given its listener.
    View view;
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.placeHolderView, "field 'placeHolderView'", RelativeLayout.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", RelativeLayout.class);
    target.llConsultando = Utils.findRequiredViewAsType(source, R.id.llConsultando, "field 'llConsultando'", LinearLayout.class);
    target.llProducto = Utils.findRequiredViewAsType(source, R.id.llProducto, "field 'llProducto'", ConstraintLayout.class);
    target.ivImagenFondo = Utils.findRequiredViewAsType(source, R.id.ivImagenFondo, "field 'ivImagenFondo'", ImageView.class);
    target.ivImagenRotativa = Utils.findRequiredViewAsType(source, R.id.ivImagenRotativa, "field 'ivImagenRotativa'", ImageView.class);
    target.tvMensaje = Utils.findRequiredViewAsType(source, R.id.tvMensaje, "field 'tvMensaje'", TextView.class);
    target.ivIcono = Utils.findRequiredViewAsType(source, R.id.ivIcono, "field 'ivIcono'", ImageView.class);
    // Field names and layout ids differ in several places, such as videoView from glideVideoView
    // and txtPrecioVigente from txtPrecioVigente12; renaming a layout id means changing the R.id
    // argument, not the field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.glideVideoView, "field 'videoView'", VideoView.class);
    target.skinSelect = Utils.findRequiredViewAsType(source, R.id.imgVSkin, "field 'skinSelect'", ImageView.class);
    target.containerText = Utils.findRequiredViewAsType(source, R.id.containTextCosultar, "field 'containerText'", LinearLayout.class);
    target.consultaPrecioRecycler = Utils.findRequiredViewAsType(source, R.id.consultaPrecioRecycler, "field 'consultaPrecioRecycler'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.txtDescripcionProducto = Utils.findRequiredViewAsType(source, R.id.txtdescripcionProducto, "field 'txtDescripcionProducto'", TextView.class);
    target.txtPrecioVigente = Utils.findRequiredViewAsType(source, R.id.txtPrecioVigente12, "field 'txtPrecioVigente'", TextView.class);
    target.txtPrecioCencosud = Utils.findRequiredViewAsType(source, R.id.txtPrecioCencosud, "field 'txtPrecioCencosud'", TextView.class);
    target.txtPrecioNormal = Utils.findRequiredViewAsType(source, R.id.txtPrecioNormal, "field 'txtPrecioNormal'", TextView.class);
    target.txtSkuProducto = Utils.findRequiredViewAsType(source, R.id.txtSkuProducto, "field 'txtSkuProducto'", TextView.class);
    target.txtTalla = Utils.findRequiredViewAsType(source, R.id.txtTalla, "field 'txtTalla'", TextView.class);
    target.txtColor = Utils.findRequiredViewAsType(source, R.id.txtColor, "field 'txtColor'", TextView.class);
    target.txtVersionApp = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersionApp'", TextView.class);
    target.txtVTextoTarjeta = Utils.findRequiredViewAsType(source, R.id.txtVTarjeta, "field 'txtVTextoTarjeta'", TextView.class);
    target.txtVTextoPrecioNormal = Utils.findRequiredViewAsType(source, R.id.txtVPrecioNormal, "field 'txtVTextoPrecioNormal'", TextView.class);
    target.txtPrecioVigenteOnly = Utils.findRequiredViewAsType(source, R.id.txtPrecioVigenteOnly, "field 'txtPrecioVigenteOnly'", TextView.class);
    target.txtPrecioCencosudOnly = Utils.findRequiredViewAsType(source, R.id.txtPrecioCencosudOnly, "field 'txtPrecioCencosudOnly'", TextView.class);
    target.txtPrecioNormalOnly = Utils.findRequiredViewAsType(source, R.id.txtPrecioNormalOnly, "field 'txtPrecioNormalOnly'", TextView.class);
    // The separators are fetched without a type check, so any View subclass in the layout is
    // accepted for them.
    target.separatorOnly = Utils.findRequiredView(source, R.id.separatorOnly, "field 'separatorOnly'");
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.toolbarConsulta = Utils.findRequiredViewAsType(source, R.id.toolbarConsulta, "field 'toolbarConsulta'", Toolbar.class);
    target.toolbarDownConsulta = Utils.findRequiredViewAsType(source, R.id.toolbarDown, "field 'toolbarDownConsulta'", Toolbar.class);
    target.imgLogoConsulta = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogoConsulta'", ImageView.class);
    target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.placeHolderProduct, "field 'linearLayoutProduct'", LinearLayout.class);
    target.linearLayoutOnlyPrice = Utils.findRequiredViewAsType(source, R.id.placeHolderOnlyPrice, "field 'linearLayoutOnlyPrice'", LinearLayout.class);
    target.recyclerTable = Utils.findRequiredViewAsType(source, R.id.recyclerTableGrid, "field 'recyclerTable'", RecyclerView.class);
    target.layoutNewSize = Utils.findRequiredViewAsType(source, R.id.layoutTallaNew, "field 'layoutNewSize'", LinearLayout.class);
    target.layoutTableGrid = Utils.findRequiredViewAsType(source, R.id.layoutTableGrid, "field 'layoutTableGrid'", LinearLayout.class);
    target.linearTitleTableGrid = Utils.findRequiredViewAsType(source, R.id.linearTitleTableGrid, "field 'linearTitleTableGrid'", LinearLayout.class);
    target.linearOtherPrice = Utils.findRequiredViewAsType(source, R.id.linearOtherPrice, "field 'linearOtherPrice'", LinearLayout.class);
    target.txtNameLocal = Utils.findRequiredViewAsType(source, R.id.txtNameLocal, "field 'txtNameLocal'", TextView.class);
    target.txtInfoVersionToolbar = Utils.findRequiredViewAsType(source, R.id.txtVVersionToolbar, "field 'txtInfoVersionToolbar'", TextView.class);
    target.txtTallaEstandar = Utils.findRequiredViewAsType(source, R.id.txtTallaEstandar, "field 'txtTallaEstandar'", TextView.class);
    target.llPrecioVigente = Utils.findRequiredViewAsType(source, R.id.llPrecioVigente, "field 'llPrecioVigente'", LinearLayout.class);
    target.txtTotalValorProducto = Utils.findRequiredViewAsType(source, R.id.txtVTotalValorProd, "field 'txtTotalValorProducto'", TextView.class);
    target.txtTotalCantProducto = Utils.findRequiredViewAsType(source, R.id.txtVTotalCantProd, "field 'txtTotalCantProducto'", TextView.class);
    target.txtUnidadMedida = Utils.findRequiredViewAsType(source, R.id.txtUnidad, "field 'txtUnidadMedida'", TextView.class);
    target.txtTodoMedioPago = Utils.findRequiredViewAsType(source, R.id.txtVTodoMedioPago, "field 'txtTodoMedioPago'", TextView.class);
    target.separatorOnlyCencosud = Utils.findRequiredView(source, R.id.separatorOnlyCencosud, "field 'separatorOnlyCencosud'");
    target.separatorOnly2 = Utils.findRequiredView(source, R.id.separatorOnly2, "field 'separatorOnly2'");
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.llPuntos = Utils.findRequiredViewAsType(source, R.id.llPuntos, "field 'llPuntos'", LinearLayout.class);
    target.llPuntosIdentificacion = Utils.findRequiredViewAsType(source, R.id.llPuntosIdentificacion, "field 'llPuntosIdentificacion'", LinearLayout.class);
    target.llPuntosInformacion = Utils.findRequiredViewAsType(source, R.id.llPuntosInformacion, "field 'llPuntosInformacion'", LinearLayout.class);
    // The raw View is fetched first because the listener and the unbind reference need it; the
    // description names both the field and the handler so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_puntos_cencosud, "field 'btnPuntosCencosud' and method 'irPuntos'");
    // castView fails with the same kind of exception if the view is not an ImageButton.
    target.btnPuntosCencosud = Utils.castView(view, R.id.btn_puntos_cencosud, "field 'btnPuntosCencosud'", ImageButton.class);
    view2131296316 = view;
    // ButterKnife's DebouncingOnClickListener passes only the first of clicks arriving in quick
    // succession to doClick, which hands the clicked view p0 to the activity's handler. The
    // listener captures the constructor parameter target, not the field, so it keeps calling that
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.irPuntos(p0);
      }
    });
    // Same pattern for the Button that starts a points query through consultarPuntos.
    view = Utils.findRequiredView(source, R.id.btnConsultarPuntos, "field 'btnConsultarPuntos' and method 'consultarPuntos'");
    target.btnConsultarPuntos = Utils.castView(view, R.id.btnConsultarPuntos, "field 'btnConsultarPuntos'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultarPuntos(p0);
      }
    });
    // Same pattern; the view is bound as a Button, so changing it to another widget type in the
    // layout fails at castView.
    view = Utils.findRequiredView(source, R.id.btnBorrarPuntos, "field 'btnBorrarPuntos' and method 'borrarIdentificacion'");
    target.btnBorrarPuntos = Utils.castView(view, R.id.btnBorrarPuntos, "field 'btnBorrarPuntos'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.borrarIdentificacion(p0);
      }
    });
    // Wired to nuevaConsultaPuntos; as with the others, the field is assigned before the listener
    // is attached, so the handler can already read btnNuevaConsultaPuntos when it runs.
    view = Utils.findRequiredView(source, R.id.btnNuevaConsultaPuntos, "field 'btnNuevaConsultaPuntos' and method 'nuevaConsultaPuntos'");
    target.btnNuevaConsultaPuntos = Utils.castView(view, R.id.btnNuevaConsultaPuntos, "field 'btnNuevaConsultaPuntos'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nuevaConsultaPuntos(p0);
      }
    });
    // Wired to terminarConsulta with its own debouncing listener instance.
    view = Utils.findRequiredView(source, R.id.btnTerminarPuntos, "field 'btnTerminarPuntos' and method 'terminarConsulta'");
    target.btnTerminarPuntos = Utils.castView(view, R.id.btnTerminarPuntos, "field 'btnTerminarPuntos'", Button.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.terminarConsulta(p0);
      }
    });
    // Looked up without a listener, so this binding attaches nothing to text input in this field.
    target.editNumIdentificacion = Utils.findRequiredViewAsType(source, R.id.editTxtNumIdentificacion, "field 'editNumIdentificacion'", EditText.class);
    target.txtVigenciaPuntos = Utils.findRequiredViewAsType(source, R.id.txtVVigenciaPuntos, "field 'txtVigenciaPuntos'", TextView.class);
    target.txtPuntosDisp = Utils.findRequiredViewAsType(source, R.id.txtPuntosDisp, "field 'txtPuntosDisp'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.txtVPagoTarjeta = Utils.findRequiredViewAsType(source, R.id.txtVpagoTarjeta, "field 'txtVPagoTarjeta'", TextView.class);
    target.txtVPagoNormal = Utils.findRequiredViewAsType(source, R.id.txtVPagoNormal, "field 'txtVPagoNormal'", TextView.class);
    // generarTicket names both a field and a method of the activity; the ImageView goes into the
    // field and clicks call the method with the clicked view.
    view = Utils.findRequiredView(source, R.id.imgVGenerarTicket, "field 'generarTicket' and method 'generarTicket'");
    target.generarTicket = Utils.castView(view, R.id.imgVGenerarTicket, "field 'generarTicket'", ImageView.class);
    view2131296405 = view;
    // Last of the six listeners; unbind removes them in the same order they are attached here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generarTicket(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first, this.target is null, and the call fails here
    // rather than on the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Leaves target holding no views after unbind; activity code that reads one of these fields
    // afterwards gets null.
    target.placeHolderView = null;
    target.productView = null;
    target.llConsultando = null;
    target.llProducto = null;
    target.ivImagenFondo = null;
    target.ivImagenRotativa = null;
    target.tvMensaje = null;
    target.ivIcono = null;
    target.videoView = null;
    target.skinSelect = null;
    target.containerText = null;
    target.consultaPrecioRecycler = null;
    target.recyclerView2 = null;
    target.txtDescripcionProducto = null;
    target.txtPrecioVigente = null;
    target.txtPrecioCencosud = null;
    target.txtPrecioNormal = null;
    target.txtSkuProducto = null;
    target.txtTalla = null;
    target.txtColor = null;
    target.txtVersionApp = null;
    target.txtVTextoTarjeta = null;
    target.txtVTextoPrecioNormal = null;
    target.txtPrecioVigenteOnly = null;
    target.txtPrecioCencosudOnly = null;
    target.txtPrecioNormalOnly = null;
    target.separatorOnly = null;
    target.separator = null;
    target.toolbarConsulta = null;
    target.toolbarDownConsulta = null;
    target.imgLogoConsulta = null;
    target.linearLayoutProduct = null;
    target.linearLayoutOnlyPrice = null;
    target.recyclerTable = null;
    target.layoutNewSize = null;
    target.layoutTableGrid = null;
    target.linearTitleTableGrid = null;
    target.linearOtherPrice = null;
    target.txtNameLocal = null;
    target.txtInfoVersionToolbar = null;
    target.txtTallaEstandar = null;
    target.llPrecioVigente = null;
    target.txtTotalValorProducto = null;
    target.txtTotalCantProducto = null;
    target.txtUnidadMedida = null;
    target.txtTodoMedioPago = null;
    target.separatorOnlyCencosud = null;
    target.separatorOnly2 = null;
    target.txtTotal = null;
    target.llPuntos = null;
    target.llPuntosIdentificacion = null;
    target.llPuntosInformacion = null;
    target.btnPuntosCencosud = null;
    target.btnConsultarPuntos = null;
    target.btnBorrarPuntos = null;
    target.btnNuevaConsultaPuntos = null;
    target.btnTerminarPuntos = null;
    target.editNumIdentificacion = null;
    target.txtVigenciaPuntos = null;
    target.txtPuntosDisp = null;
    target.imgProduct = null;
    target.txtVPagoTarjeta = null;
    target.txtVPagoNormal = null;
    target.generarTicket = null;

    // Each listener must be removed because it holds the activity through the captured target;
    // nulling this.target alone would leave clicks routed to the activity's handlers.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    // Marks the binding as cleared so the guard at the top rejects any further unbind.
    this.target = null;
  }
}
