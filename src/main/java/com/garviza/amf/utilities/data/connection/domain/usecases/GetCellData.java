package com.garviza.amf.utilities.data.connection.domain.usecases;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;
import com.garviza.amf.utilities.data.connection.domain.TestConnectionInteractor;

/**
 * Holds its repository and callback; neither declares any data yet.
 */
public class GetCellData implements TestConnectionInteractor.GetCellData {

    private TestConnectionDataSource.GetCellData getCellDataRepository;
    private GetCellDataCallback callback;

    public GetCellData(TestConnectionDataSource.GetCellData getCellDataRepository) {
        this.getCellDataRepository = getCellDataRepository;
    }

    @Override
    public void setCallback(GetCellDataCallback callback) {
        this.callback = callback;
    }
}
