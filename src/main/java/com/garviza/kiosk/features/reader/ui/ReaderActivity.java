/*
 * Scanned codes enter through dispatchKeyEvent, which shows the querying panel and asks the
 * presenter for the product. The presenter answers through displayProduct, onError or
 * onEmptyAnswer, which may run off the UI thread, so each one switches to it and then picks the
 * visible panel with show. A single main-looper Handler carries two jobs: the advertising rotation
 * in nextPhoto and the return to the idle screen in backToIdle. Both read the timings in settings,
 * so returnSettings must have run before either is posted. The points panel and the ticket follow
 * the same pattern: the view calls the presenter, and the presenter calls back informacionPuntos,
 * showErrorPuntos or goToGenerateTicket.
 */
package com.garviza.kiosk.features.reader.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.core.constants.Consts;
import com.garviza.features.license.ui.LicenseActivity;
import com.garviza.kiosk.BuildConfig;
import com.garviza.kiosk.R;
import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.core.app.KioskApplication;
import com.garviza.kiosk.core.data.socket.entities.EstructuraResponse;
import com.garviza.kiosk.core.entity.Item;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.core.util.KioskBarCodeReader;
import com.garviza.kiosk.core.util.KioskConstants;
import com.garviza.kiosk.features.configuration.ui.ConfigurationActivity;
import com.garviza.kiosk.features.reader.ReaderPresenter;
import com.garviza.kiosk.features.reader.data.AdvertisingDataManager;
import com.garviza.kiosk.features.reader.data.PuntosDataManager;
import com.garviza.kiosk.features.reader.data.ReaderDataManager;
import com.garviza.kiosk.features.reader.domain.entities.SettingsEntity;
import com.garviza.kiosk.features.reader.domain.entities.TotalizadorEntity;
import com.garviza.kiosk.features.reader.domain.usescases.Advertising;
import com.garviza.kiosk.features.reader.domain.usescases.ConsultaPuntos;
import com.garviza.kiosk.features.reader.domain.usescases.Reader;
import com.garviza.kiosk.features.reader.ui.adapter.ListaColorAdapter;
import com.garviza.kiosk.features.reader.ui.adapter.view.TableGridAdapter;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;
import com.garviza.kiosk.features.ticket.ui.TicketActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader (launcher) screen. Asks for the license first; then shows the idle screen with the
 * advertising, reads codes from a keyboard-style scanner and shows the product, its sizes and
 * colours, the running total, the points panel and the ticket. A long press on the logo asks for
 * the settings password.
 */
public class ReaderActivity extends Activity implements ReaderContract.View {

    /**
     * Request code for the license screen. onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_LICENSE = 1;

    @BindView(R.id.placeHolderView)
    RelativeLayout placeHolderView;
    @BindView(R.id.productView)
    RelativeLayout productView;
    @BindView(R.id.llConsultando)
    LinearLayout llConsultando;
    @BindView(R.id.llProducto)
    ConstraintLayout llProducto;
    @BindView(R.id.ivImagenFondo)
    ImageView ivImagenFondo;
    @BindView(R.id.ivImagenRotativa)
    ImageView ivImagenRotativa;
    @BindView(R.id.tvMensaje)
    TextView tvMensaje;
    @BindView(R.id.ivIcono)
    ImageView ivIcono;
    @BindView(R.id.glideVideoView)
    VideoView videoView;
    @BindView(R.id.imgVSkin)
    ImageView skinSelect;
    @BindView(R.id.containTextCosultar)
    LinearLayout containerText;
    @BindView(R.id.consultaPrecioRecycler)
    RecyclerView consultaPrecioRecycler;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.txtdescripcionProducto)
    TextView txtDescripcionProducto;
    @BindView(R.id.txtPrecioVigente12)
    TextView txtPrecioVigente;
    @BindView(R.id.txtPrecioCencosud)
    TextView txtPrecioCencosud;
    @BindView(R.id.txtPrecioNormal)
    TextView txtPrecioNormal;
    @BindView(R.id.txtSkuProducto)
    TextView txtSkuProducto;
    @BindView(R.id.txtTalla)
    TextView txtTalla;
    @BindView(R.id.txtColor)
    TextView txtColor;
    @BindView(R.id.txtVersion)
    TextView txtVersionApp;
    @BindView(R.id.txtVTarjeta)
    TextView txtVTextoTarjeta;
    @BindView(R.id.txtVPrecioNormal)
    TextView txtVTextoPrecioNormal;
    @BindView(R.id.txtPrecioVigenteOnly)
    TextView txtPrecioVigenteOnly;
    @BindView(R.id.txtPrecioCencosudOnly)
    TextView txtPrecioCencosudOnly;
    @BindView(R.id.txtPrecioNormalOnly)
    TextView txtPrecioNormalOnly;
    @BindView(R.id.separatorOnly)
    View separatorOnly;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.toolbarConsulta)
    Toolbar toolbarConsulta;
    @BindView(R.id.toolbarDown)
    Toolbar toolbarDownConsulta;
    @BindView(R.id.imgLogo)
    ImageView imgLogoConsulta;
    @BindView(R.id.placeHolderProduct)
    LinearLayout linearLayoutProduct;
    @BindView(R.id.placeHolderOnlyPrice)
    LinearLayout linearLayoutOnlyPrice;
    @BindView(R.id.recyclerTableGrid)
    RecyclerView recyclerTable;
    @BindView(R.id.layoutTallaNew)
    LinearLayout layoutNewSize;
    @BindView(R.id.layoutTableGrid)
    LinearLayout layoutTableGrid;
    @BindView(R.id.linearTitleTableGrid)
    LinearLayout linearTitleTableGrid;
    @BindView(R.id.linearOtherPrice)
    LinearLayout linearOtherPrice;
    @BindView(R.id.txtNameLocal)
    TextView txtNameLocal;
    @BindView(R.id.txtVVersionToolbar)
    TextView txtInfoVersionToolbar;
    @BindView(R.id.txtTallaEstandar)
    TextView txtTallaEstandar;
    @BindView(R.id.llPrecioVigente)
    LinearLayout llPrecioVigente;
    @BindView(R.id.txtVTotalValorProd)
    TextView txtTotalValorProducto;
    @BindView(R.id.txtVTotalCantProd)
    TextView txtTotalCantProducto;
    @BindView(R.id.txtUnidad)
    TextView txtUnidadMedida;
    @BindView(R.id.txtVTodoMedioPago)
    TextView txtTodoMedioPago;
    @BindView(R.id.separatorOnlyCencosud)
    View separatorOnlyCencosud;
    @BindView(R.id.separatorOnly2)
    View separatorOnly2;
    @BindView(R.id.txtTotal)
    TextView txtTotal;
    @BindView(R.id.llPuntos)
    LinearLayout llPuntos;
    @BindView(R.id.llPuntosIdentificacion)
    LinearLayout llPuntosIdentificacion;
    @BindView(R.id.llPuntosInformacion)
    LinearLayout llPuntosInformacion;
    @BindView(R.id.btn_puntos_cencosud)
    ImageButton btnPuntosCencosud;
    @BindView(R.id.btnConsultarPuntos)
    Button btnConsultarPuntos;
    @BindView(R.id.btnBorrarPuntos)
    Button btnBorrarPuntos;
    @BindView(R.id.btnNuevaConsultaPuntos)
    Button btnNuevaConsultaPuntos;
    @BindView(R.id.btnTerminarPuntos)
    Button btnTerminarPuntos;
    @BindView(R.id.editTxtNumIdentificacion)
    EditText editNumIdentificacion;
    @BindView(R.id.txtVVigenciaPuntos)
    TextView txtVigenciaPuntos;
    @BindView(R.id.txtPuntosDisp)
    TextView txtPuntosDisp;
    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.txtVpagoTarjeta)
    TextView txtVPagoTarjeta;
    @BindView(R.id.txtVPagoNormal)
    TextView txtVPagoNormal;
    @BindView(R.id.imgVGenerarTicket)
    ImageView generarTicket;

    /**
     * Built in onCreate and released in onDestroy. Every product, points and ticket request goes
     * through it.
     */
    private ReaderContract.Presenter presenter;
    /**
     * Stays null until returnSettings runs. nextPhoto, scheduleIdle and displayProduct all read
     * it.
     */
    private SettingsEntity settings;
    /**
     * Created in returnSettings because it needs the theme. displayProduct fills it with the stock
     * items of the selected item.
     */
    private ListaColorAdapter colorAdapter;
    /**
     * The advertising file paths passed to returnSettings. nextPhoto is posted only when this list
     * is not empty, so the modulo in nextPhoto never divides by zero.
     */
    private ArrayList<String> listPhotos;
    /**
     * Grows by one on each rotation, and the modulo turns it into a list position. With three
     * paths, values 0, 1, 2, 3 select entries 0, 1, 2, 0.
     */
    private int indexPhoto;
    /**
     * Shared by the rotation and the idle timeout. onDestroy clears both with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The price sound of the settings (SettingsEntity.voiceActive).
    private final ToneGenerator priceTone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);

    // Shows the next advertising image (or video) and schedules the one after it.
    private final Runnable nextPhoto = new Runnable() {
        @Override
        public void run() {
            // The post-increment picks the current entry and moves on to the next entry in one
            // step.
            String path = listPhotos.get(indexPhoto++ % listPhotos.size());
            // Only a path ending in ".mp4" is played as a video. Every other path is decoded as an
            // image, and the hidden view is set to GONE.
            boolean video = path.endsWith(".mp4");
            videoView.setVisibility(video ? View.VISIBLE : View.GONE);
            ivImagenRotativa.setVisibility(video ? View.GONE : View.VISIBLE);
            if (video) {
                videoView.setVideoPath(path);
                videoView.start();
            } else {
                ivImagenRotativa.setImageDrawable(Drawable.createFromPath(path));
            }
            // The runnable posts itself again, so the rotation continues until the handler is
            // cleared. The long literal makes the product a long; timeSecuence 5 gives 5000 ms.
            handler.postDelayed(this, settings.timeSecuence * 1000L);
        }
    };

    /**
     * Posted by scheduleIdle. It puts back the scan prompt, replacing any error text, and shows
     * the idle panel.
     */
    private final Runnable backToIdle = new Runnable() {
        @Override
        public void run() {
            tvMensaje.setText(R.string.texto_consultar);
            show(placeHolderView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        ButterKnife.bind(this);
        // The presenter calls returnSettings while it is built, so the views are bound first.
        Context context = getApplicationContext();
        // Each use case receives a data manager built on the application context, not on the
        // activity.
        presenter = new ReaderPresenter(this, new Reader(new ReaderDataManager(context)),
                new Advertising(new AdvertisingDataManager(context)),
                new ConsultaPuntos(new PuntosDataManager(context)));
        imgLogoConsulta.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                askPassword();
                // Returning true marks the long press as consumed.
                return true;
            }
        });
        // When the flag is off, no license screen starts and the reader works straight away.
        if (BuildConfig.ENABLE_LICENSE) {
            Intent intent = new Intent(this, LicenseActivity.class);
            intent.putExtra(Consts.KEY_ID_APP, BuildConfig.APPLICATION_ID);
            startActivityForResult(intent, REQUEST_LICENSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a valid license the kiosk closes.
        if (requestCode == REQUEST_LICENSE && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so neither the rotation nor the
        // idle timeout touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        // Frees the tone generator's native resources. priceTone must not be used after this line.
        priceTone.release();
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A keyboard-style scanner types the code and Enter. While the points panel is open the keys
     * go to its id field instead.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-up and other non-down events pass through to super, so each key reaches the scanner
        // parser only once.
        if (llPuntos.getVisibility() == View.VISIBLE || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        // readBarCode returns true only when it reports a complete code, which is then read from
        // KioskBarCodeReader's static code field.
        if (KioskBarCodeReader.readBarCode(event.getKeyCode(), event, this)) {
            // The querying panel stays visible until one of the presenter's answer callbacks
            // replaces it.
            show(llConsultando);
            presenter.getProductDetail(KioskBarCodeReader.code);
        }
        // Down events are consumed even when no code is complete yet, so scanner keystrokes do not
        // reach other views.
        return true;
    }

    /**
     * Only one of idle, product, querying and points is shown at a time.
     */
    private void show(View view) {
        // Exactly one of the four panels ends up VISIBLE. Passing a view that is not in the array
        // would hide all of them.
        for (View panel : new View[]{placeHolderView, productView, llConsultando, llPuntos}) {
            panel.setVisibility(panel == view ? View.VISIBLE : View.GONE);
        }
    }

    private void scheduleIdle() {
        // Removing the pending callback first keeps at most one timeout queued, so each product or
        // message restarts the countdown. timeInactive 30 gives 30000 ms.
        handler.removeCallbacks(backToIdle);
        handler.postDelayed(backToIdle, settings.timeInactive * 1000L);
    }

    private String formatPrice(int price) {
        // KioskApplication.decimalFormat may be null. In that case the raw integer is shown, so
        // 1990 becomes "1990".
        return KioskApplication.decimalFormat != null ? KioskApplication.decimalFormat.format(price)
                : String.valueOf(price);
    }

    /**
     * The message stays on the idle panel only until backToIdle puts back the scan prompt after
     * timeInactive seconds.
     */
    private void showMessage(String message) {
        tvMensaje.setText(message);
        show(placeHolderView);
        scheduleIdle();
    }

    @Override
    public void returnSettings(SettingsEntity settings, ArrayList<String> directory) {
        this.settings = settings;
        txtNameLocal.setText(settings.nameLocal);
        txtVersionApp.setText(settings.infoVersion);
        txtInfoVersionToolbar.setText(settings.infoVersion);
        // Theme colour, reader image and logo, in this order.
        String[] estilos = settings.configSkinReal;
        // Entries 0, 1 and 2 are each skipped when empty, and at least three entries are expected.
        // Every '#' is stripped and one is prefixed, so "#1A2B3C" and "1A2B3C" parse to the same
        // colour.
        if (!estilos[0].isEmpty()) {
            int color = Color.parseColor("#" + estilos[0].replace("#", ""));
            toolbarConsulta.setBackgroundColor(color);
            toolbarDownConsulta.setBackgroundColor(color);
        }
        if (!estilos[1].isEmpty()) {
            ivIcono.setImageDrawable(Drawable.createFromPath(estilos[1]));
        }
        if (!estilos[2].isEmpty()) {
            imgLogoConsulta.setImageDrawable(Drawable.createFromPath(estilos[2]));
        }
        // The adapter is attached once here. Later products only replace its list.
        colorAdapter = new ListaColorAdapter(this, settings.skinTheme);
        consultaPrecioRecycler.setAdapter(colorAdapter);
        listPhotos = directory;
        // The rotation starts only when images are enabled and the directory has entries.
        // Otherwise nextPhoto is never posted.
        if (settings.activeImages && !directory.isEmpty()) {
            handler.post(nextPhoto);
        }
    }

    @Override
    public void onError() {
        // Moves onto the UI thread before touching views, like every presenter callback in this
        // class.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(getString(R.string.error_conexion));
            }
        });
    }

    @Override
    public void onEmptyAnswer(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(message);
            }
        });
    }

    /**
     * Answers may come on another thread (the demo code on a Timer, the network on its own), so
     * the screen is changed on the UI thread.
     */
    @Override
    public void displayProduct(final EstructuraResponse producto, final ArrayList<Item> itemsProducto,
                               final int position, final List<StockModel> stockModels,
                               final TotalizadorEntity totalizador) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null product leaves the previous product's texts and image on screen.
                if (producto != null) {
                    txtDescripcionProducto.setText(producto.getDescProduct());
                    txtSkuProducto.setText(producto.getSku());
                    txtUnidadMedida.setText(producto.getUnidMedida());
                    txtPrecioVigente.setText(formatPrice(producto.getPriceVigente()));
                    txtPrecioVigenteOnly.setText(formatPrice(producto.getPriceVigente()));
                    txtPrecioCencosud.setText(formatPrice(producto.getPriceCencosud()));
                    txtPrecioCencosudOnly.setText(formatPrice(producto.getPriceCencosud()));
                    txtPrecioNormal.setText(formatPrice(producto.getPriceNormal()));
                    txtPrecioNormalOnly.setText(formatPrice(producto.getPriceNormal()));
                    imgProduct.setImageDrawable(Drawable.createFromPath(producto.getNameImage()));
                }
                // A null totalizador leaves the last shown total and count unchanged.
                if (totalizador != null) {
                    txtTotalValorProducto.setText(formatPrice(totalizador.getTotal()));
                    txtTotalCantProducto.setText(getString(R.string.cantidad_productos,
                            totalizador.getCantidadProductos()));
                }
                // Sizes and colours come only with items; otherwise only the prices are shown.
                linearLayoutOnlyPrice.setVisibility(itemsProducto == null ? View.VISIBLE : View.GONE);
                linearLayoutProduct.setVisibility(itemsProducto == null ? View.GONE : View.VISIBLE);
                if (itemsProducto != null) {
                    // position must be a valid index into itemsProducto. The size label and colour
                    // list come from that item.
                    txtTalla.setText(itemsProducto.get(position).getSize());
                    colorAdapter.setConsultaPrecioList(itemsProducto.get(position).getStockItems());
                    colorAdapter.notifyUpdate();
                }
                // The grid is shown only when the setting is on and stock data arrived. A new
                // adapter is built for each product.
                boolean table = settings.isActiveTableGrid && stockModels != null;
                layoutTableGrid.setVisibility(table ? View.VISIBLE : View.GONE);
                if (table) {
                    recyclerTable.setAdapter(new TableGridAdapter(ReaderActivity.this, settings.skinTheme, stockModels));
                }
                show(productView);
                // The beep lasts 200 ms.
                if (settings.voiceActive) {
                    priceTone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
                }
                // Every displayed product restarts the countdown back to the idle screen.
                scheduleIdle();
            }
        });
    }

    @OnClick(R.id.btn_puntos_cencosud)
    public void irPuntos(View view) {
        // Cancelling the timeout keeps the points panel open while the customer types. It stays
        // until btnTerminarPuntos.
        handler.removeCallbacks(backToIdle);
        // Reuses the new-query button's reset, so the panel always opens on the empty
        // identification step.
        nuevaConsultaPuntos(view);
        show(llPuntos);
    }

    @OnClick(R.id.btnConsultarPuntos)
    public void consultarPuntos(View view) {
        // The raw field text goes to the presenter, which answers through informacionPuntos or
        // showErrorPuntos.
        presenter.consultarPuntos(editNumIdentificacion.getText().toString());
    }

    @OnClick(R.id.btnBorrarPuntos)
    public void borrarIdentificacion(View view) {
        editNumIdentificacion.setText("");
    }

    @OnClick(R.id.btnNuevaConsultaPuntos)
    public void nuevaConsultaPuntos(View view) {
        editNumIdentificacion.setText("");
        llPuntosInformacion.setVisibility(View.GONE);
        llPuntosIdentificacion.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnTerminarPuntos)
    public void terminarConsulta(View view) {
        show(placeHolderView);
    }

    @Override
    public void informacionPuntos(final String puntos, final String vigencia) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPuntos(puntos, vigencia);
            }
        });
    }

    @Override
    public void showErrorPuntos(final String mensaje) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error reuses the information step: the message takes the points field and the
                // validity is blanked.
                showPuntos(mensaje, "");
            }
        });
    }

    private void showPuntos(String puntos, String vigencia) {
        txtPuntosDisp.setText(puntos);
        txtVigenciaPuntos.setText(vigencia);
        llPuntosIdentificacion.setVisibility(View.GONE);
        llPuntosInformacion.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgVGenerarTicket)
    public void generarTicket(View view) {
        // The presenter answers with goToGenerateTicket.
        presenter.generateTicket();
    }

    /**
     * Opens the ticket screen with the products scanned so far; the next customer starts a new
     * total.
     */
    @Override
    public void goToGenerateTicket(List<TicketEntity> tickets) {
        Intent intent = new Intent(this, TicketActivity.class);
        // Copying into an ArrayList gives putExtra a Serializable list; TicketEntity is
        // Serializable too.
        intent.putExtra(KioskConstants.CURRENT_PRODUCT, new ArrayList<>(tickets));
        startActivity(intent);
        // The total is reset only after the ticket screen is started, and both total fields are
        // blanked to match.
        presenter.resetTotalizador();
        txtTotalValorProducto.setText("");
        txtTotalCantProducto.setText("");
    }

    /**
     * The settings screen opens only with Config.KEY_ACCESS_CONFIG; it starts a new reader when
     * it closes.
     */
    private void askPassword() {
        final EditText etClave = new EditText(this);
        // Digits only, and masked as they are typed.
        etClave.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle(R.string.clave_configuracion)
                .setView(etClave)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling equals on the constant avoids a null receiver. A wrong entry
                        // only shows a toast and the reader stays open.
                        if (Config.KEY_ACCESS_CONFIG.equals(etClave.getText().toString())) {
                            startActivity(new Intent(ReaderActivity.this, ConfigurationActivity.class));
                            finish();
                        } else {
                            Toast.makeText(ReaderActivity.this, R.string.clave_incorrecta, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
