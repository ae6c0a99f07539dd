/*
 * Shows the kiosk settings form, fills it from a ConfigurationEntity, and turns the edited form
 * back into a new entity for the presenter to save. onCreate binds the widgets and builds the
 * presenter over a Configuration use case and a ConfigurationDataManager. loadConfig supplies the
 * theme list and the selected theme that the spinner callbacks and submit read. Both buttons
 * finish the screen and start ReaderActivity, while the back key is ignored.
 */
package com.garviza.kiosk.features.configuration.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.kiosk.R;
import com.garviza.kiosk.features.configuration.ConfigurationPresenter;
import com.garviza.kiosk.features.configuration.data.ConfigurationDataManager;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;
import com.garviza.kiosk.features.configuration.domain.usescases.Configuration;
import com.garviza.kiosk.features.reader.ui.ReaderActivity;

public class ConfigurationActivity extends Activity
        implements ConfigurationContract.View, AdapterView.OnItemSelectedListener {

    @BindView(R.id.etIpServidorPrecios)
    EditText etIpServidorPrecios;
    @BindView(R.id.etPuertoServidorPrecios)
    EditText etPuertoServidorPrecios;
    @BindView(R.id.etTimeout)
    EditText etTimeout;
    @BindView(R.id.etTiempoPrecio)
    EditText etTiempoPrecio;
    @BindView(R.id.etUrlWebStock)
    EditText etUrlWebStock;
    @BindView(R.id.etTimeoutStock)
    EditText etTimeoutStock;
    @BindView(R.id.etDiasLog)
    EditText etDiasLog;
    @BindView(R.id.etCodigoLocal)
    EditText etCodigoLocal;
    @BindView(R.id.etPrefijoLocal)
    EditText etPrefijoLocal;
    @BindView(R.id.etNombreLocal)
    EditText etNombreLocal;
    @BindView(R.id.etTiempoEspera)
    EditText etTiempoEspera;
    @BindView(R.id.etCantImages)
    EditText etCantidadImages;
    @BindView(R.id.etExtensiones)
    EditText etExtensiones;
    @BindView(R.id.etUrlwebPrecios)
    EditText etUrlWebPrecios;
    @BindView(R.id.etUrlWebPuntos)
    EditText etUrlwebPuntos;
    @BindView(R.id.rbSkinA)
    RadioButton rbSkinA;
    @BindView(R.id.rbSkinB)
    RadioButton rbSkinB;
    @BindView(R.id.rgSkin)
    RadioGroup rgSkin;
    @BindView(R.id.spinnerThemes)
    Spinner spinnerThemes;
    @BindView(R.id.swConsultaStock)
    Switch swConsultaStock;
    @BindView(R.id.swMostraTabla)
    Switch swMostraTabla;
    @BindView(R.id.swLogProceso)
    Switch swLogProceso;
    @BindView(R.id.swMuestraPublicidad)
    Switch swMuestraPublicidad;
    @BindView(R.id.swSonidoPrecios)
    Switch swSonidoPrecios;

    /**
     * Built once in onCreate with this activity as its view; submit hands each finished entity to
     * it.
     */
    private ConfigurationContract.Presenter presenter;
    /**
     * Name of the chosen theme: set from the entity in loadConfig, replaced on each spinner
     * selection, and written into the saved entity.
     */
    private String themeSelect;
    /**
     * Theme names from the loaded entity; spinner positions index into this array, which matches
     * the adapter built from the same entity list.
     */
    private String[] listThemes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this);
        // The data manager receives the application context rather than the activity, and the
        // presenter receives this activity as its view.
        presenter = new ConfigurationPresenter(this, new Configuration(
                new ConfigurationDataManager(getApplicationContext())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen returns to the foreground, so it does not
        // cover the form.
        closeKeyboard();
    }

    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void loadConfig(ConfigurationEntity entity) {
        // Numeric settings are shown through String.valueOf: a timeout of 30 becomes the text
        // "30", which submit later parses back with Integer.valueOf.
        etIpServidorPrecios.setText(entity.getIpServer());
        etPuertoServidorPrecios.setText(entity.getPortServer());
        etTimeout.setText(String.valueOf(entity.getTimeOutSocket()));
        etTiempoPrecio.setText(String.valueOf(entity.getTimeShowPrice()));
        etUrlWebStock.setText(entity.getUrlStock());
        etTimeoutStock.setText(String.valueOf(entity.getTimeOutStock()));
        swConsultaStock.setChecked(entity.isActiveGetStock());
        swMostraTabla.setChecked(entity.isShowTable());
        swLogProceso.setChecked(entity.isActiveLog());
        etDiasLog.setText(String.valueOf(entity.getDaysLog()));
        etCodigoLocal.setText(String.valueOf(entity.getCodeLocal()));
        etPrefijoLocal.setText(entity.getPrefijoLocal());
        etNombreLocal.setText(entity.getNameLocal());
        swMuestraPublicidad.setChecked(entity.isShowAdavertising());
        etTiempoEspera.setText(String.valueOf(entity.getTimeAdvertising()));
        swSonidoPrecios.setChecked(entity.isActiveSoundPrice());
        etCantidadImages.setText(String.valueOf(entity.getLenghtImages()));
        etExtensiones.setText(entity.getExtImages());
        // The theme fields are stored before the spinner is wired, because the selection listener
        // indexes listThemes as soon as a selection is reported.
        themeSelect = entity.getNameTheme();
        listThemes = entity.getNamesTheme();
        etUrlWebPrecios.setText(entity.getUrlwebPrecios());
        etUrlwebPuntos.setText(entity.getUrlWebPuntos());

        CustomSpinner adapter = new CustomSpinner(getApplicationContext(), entity.getNamesTheme());
        spinnerThemes.setAdapter(adapter);
        spinnerThemes.setOnItemSelectedListener(this);
        // Selecting the saved theme's index makes the listener report that position and set
        // themeSelect to the same name; with themes {"A","B","C"} and a saved "B", position 1 is
        // selected.
        spinnerThemes.setSelection(getPositionTheme(listThemes, themeSelect));

    }

    /**
     * Reads every field, saves, shows a toast, and goes to ReaderActivity. Nothing is saved if a
     * numeric field holds no number.
     */
    @OnClick(R.id.btAceptar)
    public void submit(View view) {
        String ipServer = etIpServidorPrecios.getText().toString();
        String portServer = etPuertoServidorPrecios.getText().toString();
        // Integer.valueOf throws NumberFormatException on empty or non-numeric text in any numeric
        // field below; the screen then shows a message and neither saves nor closes.
        try {
            int timeOutSocket = Integer.valueOf(etTimeout.getText().toString());
            int timeShowPrice = Integer.valueOf(etTiempoPrecio.getText().toString());
            // The stock URL is normalised here rather than read raw, so a stored value always
            // gains a trailing slash unless it is empty.
            String urlStock = checkUrlStock();
            int timeOutStock = Integer.valueOf(etTimeoutStock.getText().toString());
            Boolean activeGetStock = swConsultaStock.isChecked();
            Boolean showTable = swMostraTabla.isChecked();
            Boolean activeLog = swLogProceso.isChecked();
            int daysLog = Integer.valueOf(etDiasLog.getText().toString());
            int codeLocal = Integer.valueOf(etCodigoLocal.getText().toString());
            String prefijoLocal = etPrefijoLocal.getText().toString();
            String nameLocal = etNombreLocal.getText().toString();
            Boolean showAdavertising = swMuestraPublicidad.isChecked();
            int timeAdvertising = Integer.valueOf(etTiempoEspera.getText().toString());
            Boolean activeSoundPrice = swSonidoPrecios.isChecked();
            int lenghtImages = Integer.valueOf(etCantidadImages.getText().toString());
            String extImages = etExtensiones.getText().toString();
            String urlWebPrecios = etUrlWebPrecios.getText().toString();
            String urlWebPuntos = etUrlwebPuntos.getText().toString();

            // Arguments follow the constructor's order, where nameLocal comes between
            // showAdavertising and timeAdvertising; the theme list is passed as null, so only the
            // selected theme name travels in this entity.
            ConfigurationEntity entity = new ConfigurationEntity(ipServer, portServer, timeOutSocket, timeShowPrice,
                    urlStock, activeGetStock, timeOutStock, showTable, activeLog, daysLog, codeLocal, prefijoLocal,
                    showAdavertising, nameLocal, timeAdvertising, activeSoundPrice, lenghtImages, extImages, themeSelect,
                    null, urlWebPuntos, urlWebPrecios);
            presenter.saveConfig(entity);
            Toast.makeText(getApplicationContext(), R.string.guardado_exitoso, Toast.LENGTH_SHORT).show();
            // This screen is finished first so it is not returned to from ReaderActivity.
            finish();
            startActivity(new Intent(this, ReaderActivity.class));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.valor_numerico_invalido, Toast.LENGTH_SHORT).show();
        }
    }

    // Ensures the stock URL ends with a slash
    private String checkUrlStock() {
        String url = etUrlWebStock.getText().toString().trim();
        String finalUrl = url;
        if (!url.isEmpty() && !url.substring(url.length() - 1).equals("/")) {
            finalUrl = url + "/";
        }
        return finalUrl;
    }

    @OnClick(R.id.btCancelar)
    public void submitCancel(View view) {
        // Discards every edit: nothing is read from the form before leaving.
        finish();
        startActivity(new Intent(this, ReaderActivity.class));
    }

    /**
     * Because super is not called, the system back action does nothing; the accept and cancel
     * buttons are the in-screen exits.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight into listThemes because the adapter was built from the same
        // array.
        themeSelect = listThemes[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Returns the index of the first name equal to theme, or 0 when none match or the array is
     * empty, so an unknown saved theme selects the first entry; for example, {"A","B"} with "X"
     * gives 0.
     */
    private int getPositionTheme(String[] themes, String theme) {
        int position = 0;
        if (themes.length >= 1) {
            for (int i = 0; i < themes.length; i++) {
                if (themes[i].equals(theme)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
