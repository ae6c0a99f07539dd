/*
 * Adapts an array of theme names to a Spinner, producing one row_spinner row per name with the
 * name as its label. The row count is the array length, while getItem and getItemId return fixed
 * values, so callers index the original array by position instead.
 */
package com.garviza.kiosk.features.configuration.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.kiosk.R;

public class CustomSpinner extends BaseAdapter {

    private Context context;
    private String[] themes;

    LayoutInflater inflater;

    public CustomSpinner(Context context, String [] themes) {
        this.context = context;
        this.themes = themes;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return themes.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the passed-in view is not reused.
        view = inflater.inflate(R.layout.row_spinner, null);
        ImageView icon = view.findViewById(R.id.imgVSpinner);
        TextView txtVLabel = view.findViewById(R.id.txtVLabelSpinner);
        txtVLabel.setText(themes[i]);
        return view;
    }
}
