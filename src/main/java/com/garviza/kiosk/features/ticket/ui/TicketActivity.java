package com.garviza.kiosk.features.ticket.ui;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.kiosk.R;
import com.garviza.kiosk.core.util.KioskConstants;
import com.garviza.kiosk.features.ticket.TicketPresenter;
import com.garviza.kiosk.features.ticket.data.GenerateDataManager;
import com.garviza.kiosk.features.ticket.domain.entities.TicketEntity;
import com.garviza.kiosk.features.ticket.domain.usescases.GenerateTicket;

import java.util.List;

/**
 * Ticket screen: the total and count of the products the reader sent, in the theme's colour and
 * logo, and a print button. An empty list, or a ticket queued for printing, goes back to the
 * reader.
 */
public class TicketActivity extends AppCompatActivity implements TicketContract.View {

    private TextView txtTotalTicket;
    private TextView txtCantidadTicket;
    private ImageView imgLogoTicket;
    private Button btnImprimirTicket;

    private TicketContract.Presenter presenter;
    private List<TicketEntity> listTicket;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        txtTotalTicket = findViewById(R.id.txtTotalTicket);
        txtCantidadTicket = findViewById(R.id.txtCantidadTicket);
        imgLogoTicket = findViewById(R.id.imgLogoTicket);
        btnImprimirTicket = findViewById(R.id.btnImprimirTicket);

        listTicket = (List<TicketEntity>) getIntent().getSerializableExtra(KioskConstants.CURRENT_PRODUCT);
        // The views are found first: the presenter asks for the theme as soon as it is built.
        presenter = new TicketPresenter(this, new GenerateTicket(
                new GenerateDataManager(getApplicationContext())), listTicket);
        presenter.loadListProducts(listTicket);

        btnImprimirTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.printTicket(listTicket);
            }
        });
    }

    @Override
    public void showTotales(String total, String cantidad) {
        txtTotalTicket.setText(total);
        txtCantidadTicket.setText(cantidad);
    }

    @Override
    public void returnToKiok() {
        finish();
    }

    @Override
    public void loadColorTheme(String color, String pathLogo, String nameTheme) {
        ViewCompat.setBackgroundTintList(btnImprimirTicket, ColorStateList.valueOf(Color.parseColor(color)));
        imgLogoTicket.setImageBitmap(BitmapFactory.decodeFile(pathLogo));
    }
}
