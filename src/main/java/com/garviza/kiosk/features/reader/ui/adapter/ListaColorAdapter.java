/*
 * Shows stock entries in a RecyclerView, one row per entry with its color, SKU and a check icon
 * whose drawable depends on the skin theme. The list starts empty, so no rows appear until
 * setConsultaPrecioList supplies one. Setting the list only replaces a reference, so notifyUpdate
 * must follow for the view to redraw.
 */
package com.garviza.kiosk.features.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.entity.Stock;
import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;
import com.garviza.kiosk.features.reader.ui.adapter.model.ConsultaPrecioAdapterModel;
import com.garviza.kiosk.features.reader.ui.adapter.view.ConsultaPrecioAdapterView;

import java.util.ArrayList;
import java.util.List;

public class ListaColorAdapter extends RecyclerView.Adapter<ListaColorAdapter.ConsultaPrecioView>
        implements ConsultaPrecioAdapterView, ConsultaPrecioAdapterModel {

    private Context context;
    /**
     * Untyped on purpose of the interface, but onBindViewHolder casts every element to Stock, so a
     * list holding anything else fails with ClassCastException when that row is bound.
     */
    private List<?> consultaprecioList;
    private String skinTheme;


    public ListaColorAdapter(Context context, String skinTheme) {
        this.context = context;
        consultaprecioList = new ArrayList<>();
        this.skinTheme = skinTheme;
    }

    @NonNull
    @Override
    public ConsultaPrecioView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talla, parent, false);
        return new ConsultaPrecioView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsultaPrecioView holder, int position) {

        holder.tvColor.setText(((Stock) consultaprecioList.get(position)).getColor());
        holder.tvSKU.setText(((Stock) consultaprecioList.get(position)).getSku());
        // Only the exact default theme name gets ic_check_color; any other name gets the neutral
        // icon, and a null skinTheme throws here.
        if (skinTheme.equals(ConfigurationPreference.DEFAULT_NAME_THEME)) {
            holder.imgCheck.setImageResource(R.drawable.ic_check_color);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_check_color_neutro);
        }
    }

    @Override
    public int getItemCount() {
        return consultaprecioList.size();
    }

    @Override
    public void notifyUpdate() {
        notifyDataSetChanged();
    }

    @Override
    public void setConsultaPrecioList(List<?> consultaprecioList) {
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next bind.
        this.consultaprecioList = consultaprecioList;

    }

    public class ConsultaPrecioView extends RecyclerView.ViewHolder{

        @BindView(R.id.tvColor)
        TextView tvColor;

        @BindView(R.id.tvSKU)
        TextView tvSKU;

        @BindView(R.id.ivCheck)
        ImageView imgCheck;

        public ConsultaPrecioView(View view) {
            super(view);
            // The annotated view fields stay null until this fills them from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
