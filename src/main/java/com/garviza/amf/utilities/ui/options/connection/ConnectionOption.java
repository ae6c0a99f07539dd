/*
 * A tappable option view that tests connectivity to a URL and shows the outcome in its subtitle.
 * init inflates the layout, binds the click through ButterKnife and builds a presenter from a test
 * use case plus Wi-Fi and cell data use cases. A click marks the option active, shows the progress
 * bar and asks the presenter to test URL with the configured TestResponseHelper. The presenter
 * answers through one of the result methods below, each of which clears the active flag, hides the
 * progress bar, writes the message and may swap the icon. The setters return this so configuration
 * can be chained.
 */
package com.garviza.amf.utilities.ui.options.connection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garviza.amf.utilities.R;
import com.garviza.amf.utilities.data.connection.TestConnectionPresenter;
import com.garviza.amf.utilities.data.connection.data.getcelldata.GetCellDataRepository;
import com.garviza.amf.utilities.data.connection.data.getwifidata.GetWiFiDataRepository;
import com.garviza.amf.utilities.data.connection.data.test.TestRepository;
import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;
import com.garviza.amf.utilities.data.connection.domain.usecases.GetCellData;
import com.garviza.amf.utilities.data.connection.domain.usecases.GetWiFiData;
import com.garviza.amf.utilities.data.connection.domain.usecases.Test;
import com.garviza.amf.utilities.data.connection.ui.TestConnectionContract;
import com.garviza.amf.utilities.ui.base.ProgressOption;

public class ConnectionOption extends ProgressOption implements TestConnectionContract.View {

    protected TestConnectionContract.Presenter testConnectionPresenter;
    /**
     * Default target, kept unless the three-argument constructor or setURL replaces it.
     */
    protected String URL = "http://www.google.com";
    private TestResponseHelper testResponseHelper;

    /**
     * True from a click until a result callback arrives; while true, further taps start no new
     * test.
     */
    private boolean active;

    /**
     * Icon resource per response category; a null icon leaves the current icon unchanged for that
     * result.
     */
    protected Integer informativeIcon;
    protected Integer successfulIcon;
    protected Integer halfSuccessfulIcon;
    protected Integer clientErrorIcon;
    protected Integer serverErrorIcon;
    protected Integer unknownIcon;

    /**
     * Passed to setIcon together with the matching icon.
     */
    protected Integer informativeIconColor;
    protected Integer successfulIconColor;
    protected Integer halfSuccessfulIconColor;
    protected Integer clientErrorIconColor;
    protected Integer serverErrorIconColor;
    protected Integer unknownIconColor;

    /**
     * Assigned only by the three-argument constructor and handed to setIcon by the result methods.
     */
    private Context context;

    public ConnectionOption(Context context) {
        super(context);
        this.active = false;
    }

    /**
     * Leaves URL at its default and testResponseHelper null until the setters are called.
     */
    public ConnectionOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionOption(Context context, String URL, TestResponseHelper testResponseHelper) {
        super(context);
        this.context = context;
        this.URL = URL;
        this.active = false;
        this.testResponseHelper = testResponseHelper;
    }

    @OnClick(R.id.connectionOptionContainer)
    @Override
    public void onOptionClicked(View view) {
        // The flag is cleared only in stopProcessView, so if no result callback arrives the option
        // stays locked against new tests.
        if (!this.active){
            this.active = true;
            this.showProgressBar();
            // Placeholder text shown while the test runs.
            optionSubTitle.setText("...");
            testConnectionPresenter.test(this.URL, this.testResponseHelper);
        }
    }

    @Override
    public boolean onOptionLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    protected void init(Context context) {
        // Inflating with this as root attaches the layout to this view; binding must follow
        // inflation so the container id can be found for the click handler.
        inflate(context, R.layout.connection_option, this);
        ButterKnife.bind(this);

        // Each repository gets the application context, so the use cases hold that context rather
        // than the view's own context.
        this.testConnectionPresenter = new TestConnectionPresenter(
                this,
                new Test(new TestRepository(this.getContext().getApplicationContext())),
                new GetWiFiData(new GetWiFiDataRepository(this.getContext().getApplicationContext())),
                new GetCellData(new GetCellDataRepository(this.getContext().getApplicationContext()))
        );
    }

    public String getURL() {
        return this.URL;
    }

    /**
     * Takes effect on the next click; a test already running keeps its URL.
     */
    public ConnectionOption setURL(String URL){
        this.URL = URL;
        return this;
    }

    public TestResponseHelper getTestResponseHelper() {
        return testResponseHelper;
    }

    public ConnectionOption setTestResponseHelper(TestResponseHelper testResponseHelper) {
        this.testResponseHelper = testResponseHelper;
        return this;
    }

    /**
     * Icon setters for each response category; each returns this for chaining.
     */
    public ConnectionOption setInformativeIcon(Integer informativeIcon){
        this.informativeIcon = informativeIcon;
        return this;
    }

    public ConnectionOption setSuccessfulIcon(Integer successfulIcon){
        this.successfulIcon = successfulIcon;
        return this;
    }

    public ConnectionOption setHalfSuccessfulIcon(Integer halfSuccessfulIcon){
        this.halfSuccessfulIcon = halfSuccessfulIcon;
        return this;
    }

    public ConnectionOption setClientErrorIcon(Integer clientErrorIcon){
        this.clientErrorIcon = clientErrorIcon;
        return this;
    }

    public ConnectionOption setServerErrorIcon(Integer serverErrorIcon){
        this.serverErrorIcon = serverErrorIcon;
        return this;
    }

    @Override
    public void setInformativeResponse(String response) {
        // Same order in every result method: unlock and hide progress, show the message, then set
        // the icon only if one is configured.
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.informativeIcon != null )
            this.setIcon(context, this.informativeIcon, this.informativeIconColor);
    }

    @Override
    public void setSuccessfulResponse(String response) {
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.successfulIcon != null)
            this.setIcon(context, this.successfulIcon, this.successfulIconColor);
    }

    @Override
    public void setHalfSuccessfulResponse(String response) {
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.halfSuccessfulIcon != null)
            this.setIcon(context, this.halfSuccessfulIcon, this.halfSuccessfulIconColor);
    }

    @Override
    public void setClientErrorResponse(String response) {
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.clientErrorIcon != null)
            this.setIcon(context, this.clientErrorIcon, this.clientErrorIconColor);
    }

    @Override
    public void setServerErrorResponse(String response) {
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.serverErrorIcon != null)
            this.setIcon(context, this.serverErrorIcon, this.serverErrorIconColor);
    }

    @Override
    public void setUnknownResponse(String response) {
        this.stopProcessView();
        optionSubTitle.setText(response);
        if(this.unknownIcon != null)
            this.setIcon(context, this.unknownIcon, this.unknownIconColor);
    }

    /**
     * No icon is set for this case, so the previous icon remains.
     */
    @Override
    public void onNoConnectionError(String message) {
        this.stopProcessView();
        optionSubTitle.setText(message);
    }

    /**
     * Shared by every result callback, so clearing the flag and hiding progress stay in step.
     */
    private void stopProcessView(){
        this.active = false;
        this.hideProgressBar();
    }
}
