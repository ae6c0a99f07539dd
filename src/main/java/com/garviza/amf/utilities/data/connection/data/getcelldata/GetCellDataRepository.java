/*
 * Cell-data data source that keeps the context it is built with and whatever callback is
 * registered through setCallback; a later call replaces the earlier callback.
 */
package com.garviza.amf.utilities.data.connection.data.getcelldata;

import android.content.Context;

import com.garviza.amf.utilities.data.connection.data.TestConnectionDataSource;

public class GetCellDataRepository implements TestConnectionDataSource.GetCellData {

    private Context context;
    private TestConnectionDataSource.GetCellData.GetCellDataDataSourceCallback callback;

    public GetCellDataRepository(Context context){
        this.context = context;
    }

    @Override
    public void setCallback(TestConnectionDataSource.GetCellData.GetCellDataDataSourceCallback callback) {
        this.callback = callback;
    }
}
