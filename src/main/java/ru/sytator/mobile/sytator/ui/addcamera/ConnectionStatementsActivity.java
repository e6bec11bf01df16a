/*
 * Shows the Wi-Fi requirements page with two buttons whose actions both live in
 * ConnectionStatementsClickListener.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialogs.ConnectionStatementsClickListener;

import ru.sytator.mobile.sytator.R;

/**
 * Требования к домашней сети Wi-Fi для камеры (подсказка шага Wi-Fi); оттуда - страница
 * поддержки.
 */
public class ConnectionStatementsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_statements);
        // Both buttons share one listener class and are told apart only by the second argument: 0
        // for the OK button, 1 for the support button.
        findViewById(R.id.statements_ok).setOnClickListener(new ConnectionStatementsClickListener(this, 0));
        findViewById(R.id.statements_support).setOnClickListener(new ConnectionStatementsClickListener(this, 1));
    }
}
