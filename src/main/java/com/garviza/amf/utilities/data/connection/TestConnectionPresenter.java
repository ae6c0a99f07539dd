/*
 * Connects the connection-test view to three interactors, registering itself as the callback of
 * each in the constructor. A test request runs on the shared thread-pool scheduler, and each
 * result string comes back through one of the callback methods, which moves the view call onto the
 * scheduler's handler. The view reference is the only shared mutable state; onDestroy clears it,
 * and every relay checks it both before posting and inside the posted runnable.
 */
package com.garviza.amf.utilities.data.connection;

import android.support.annotation.NonNull;

import com.garviza.amf.utilities.data.connection.data.test.TestResponseHelper;
import com.garviza.amf.utilities.data.connection.domain.TestConnectionInteractor;
import com.garviza.amf.utilities.data.connection.ui.TestConnectionContract;
import com.garviza.amf.utilities.utils.UseCaseThreadPoolScheduler;

public class TestConnectionPresenter implements TestConnectionContract.Presenter,
                                                TestConnectionInteractor.Test.TestCallback,
                                                TestConnectionInteractor.GetWiFiData.GetWiFiDataCallback,
                                                TestConnectionInteractor.GetCellData.GetCellDataCallback{

    /**
     * Set in the constructor and cleared only by onDestroy; a null here is how the result methods
     * know to discard a result.
     */
    private TestConnectionContract.View testConnectionView;
    private TestConnectionInteractor.Test test;
    private TestConnectionInteractor.GetWiFiData getWiFiData;
    private TestConnectionInteractor.GetCellData getCellData;
    private UseCaseThreadPoolScheduler useCaseScheduler;

    public TestConnectionPresenter(@NonNull TestConnectionContract.View testConnectionView,
                                   @NonNull TestConnectionInteractor.Test test,
                                   @NonNull TestConnectionInteractor.GetWiFiData getWiFiData,
                                   @NonNull TestConnectionInteractor.GetCellData getCellData){
        this.testConnectionView = testConnectionView;
        this.test = test;
        // The interactor needs this presenter as its callback before any test runs, or its results
        // would have nowhere to go.
        this.test.setCallback(this);
        this.getWiFiData = getWiFiData;
        this.getWiFiData.setCallback(this);
        this.getCellData = getCellData;
        this.getCellData.setCallback(this);
        // One scheduler instance serves both directions: its pool runs the test and its handler
        // delivers the results.
        this.useCaseScheduler = UseCaseThreadPoolScheduler.getInstance();
    }

    @Override
    public void onDestroy() {
        // With the view cleared, the null checks below drop every later result instead of posting
        // it, and each posted runnable drops one that was already on its way.
        this.testConnectionView = null;
    }

    @Override
    public void test(final String URL, final TestResponseHelper testResponseHelper) {
        useCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                test.test(URL, testResponseHelper);
            }
        });
    }

    /**
     * Each result method follows this shape: the string chosen by the interactor is not shown on
     * the calling thread but posted to the scheduler's handler, which then calls the view method
     * of the same kind.
     */
    @Override
    public void setInformativeResponse(final String response) {
        // Skipping the post when the view is already gone avoids queueing a runnable that could
        // only be discarded.
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setInformativeResponse(response);
                }
            });
        }
    }

    @Override
    public void setSuccessfulResponse(final String response) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setSuccessfulResponse(response);
                }
            });
        }
    }

    @Override
    public void setHalfSuccessfulResponse(final String response) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setHalfSuccessfulResponse(response);
                }
            });
        }
    }

    /**
     * Same relay, routed to the view's client-error display.
     */
    @Override
    public void setClientErrorResponse(final String response) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setClientErrorResponse(response);
                }
            });
        }
    }

    @Override
    public void setServerErrorResponse(final String response) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setServerErrorResponse(response);
                }
            });
        }
    }

    @Override
    public void setUnknownResponse(final String response) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.setUnknownResponse(response);
                }
            });
        }
    }

    /**
     * The interactor's onNoConnection is delivered to a differently named view method,
     * onNoConnectionError, with the text unchanged.
     */
    @Override
    public void onNoConnection(final String noConnectionResponse) {
        if(testConnectionView != null){
            useCaseScheduler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (testConnectionView != null) testConnectionView.onNoConnectionError(noConnectionResponse);
                }
            });
        }
    }
}
