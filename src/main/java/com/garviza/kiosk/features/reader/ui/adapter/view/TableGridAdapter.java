/*
 * Fills a table of stock rows, each showing a size, color and SKU, and shades the even-numbered
 * rows. The shade is a fixed color resource when the theme is the default one, otherwise the
 * configured theme color made translucent once in the constructor. Sizes are shortened by
 * changeSize before display.
 */
package com.garviza.kiosk.features.reader.ui.adapter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.model.rest.StockModel;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import java.util.List;

public class TableGridAdapter extends RecyclerView.Adapter<TableGridAdapter.TableGridViewHolder> {

    private List<StockModel> listStock;
    private Context context;
    private String theme;
    private String colorTheme;

    public TableGridAdapter(Context context, String theme, List<StockModel> listStock) {
        this.context = context;
        this.listStock = listStock;
        this.theme = theme;
        ConfigurationPreference preference = new ConfigurationPreference(context);
        this.colorTheme = preference.getKeyColorTheme();
        // Any '#' is stripped and "#55" prefixed, giving an #AARRGGBB string with alpha 55: a
        // stored "#FF0000" becomes "#55FF0000", which Color.parseColor accepts in
        // onBindViewHolder.
        this.colorTheme = colorTheme.replace("#", "");
        this.colorTheme = "#55" + colorTheme;
    }

    @Override
    public TableGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_size_color, parent, false);
        return new TableGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableGridViewHolder holder, int position) {
        StockModel stockModel = listStock.get(position);
        // Odd rows never reset their background, so a reused holder could carry an even row's
        // shade to an odd position; turning recycling off gives each row a fresh holder.
        holder.setIsRecyclable(false);

        holder.txtTalla.setText(changeSize(stockModel.getTalla()));
        holder.txtColor.setText(stockModel.getColor());
        holder.txtSku.setText(stockModel.getSku());

        // Positions 0, 2, 4 and so on get the shade; odd positions keep the layout's own
        // background.
        if ((position % 2) == 0) {
            if (theme.equals(ConfigurationPreference.DEFAULT_NAME_THEME)) {
                holder.linearCellTable.setBackgroundColor(context.getResources().getColor(R.color.color_table));
            } else {
                holder.linearCellTable.setBackgroundColor(Color.parseColor(colorTheme));
            }
        }

    }

    @Override
    public int getItemCount() {
        return listStock.size();
    }

    class TableGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTallaTabla) TextView txtTalla;
        @BindView(R.id.txtColorTabla) TextView txtColor;
        @BindView(R.id.txtSkuTabla) TextView txtSku;
        @BindView(R.id.linearCellTable) LinearLayout linearCellTable;



        public TableGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private String changeSize(String size){
        String value = "";
        // A size containing "N°" is kept whatever its length; otherwise "XL" (2 chars) stays as is
        // and "ABCDE" (5 chars) becomes "TE". A null size throws.
        if (size.contains("N°")){
            value = size;
        }else{
            if (size.length() > 3){
                value = "TE";
            }else {
                value = size;
            }
        }
        return value;
    }
}
