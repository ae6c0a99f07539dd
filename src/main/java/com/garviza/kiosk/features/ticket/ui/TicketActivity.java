package com.garviza.kiosk.features.ticket.ui;

import android.support.v7.app.AppCompatActivity;

public class TicketActivity extends AppCompatActivity {
}
