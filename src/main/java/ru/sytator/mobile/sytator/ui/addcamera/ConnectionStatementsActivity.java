package ru.sytator.mobile.sytator.ui.addcamera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sytator.mobile.sytator.R;

/**
 * Требования к домашней сети Wi-Fi для камеры (подсказка шага Wi-Fi).
 */
public class ConnectionStatementsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_statements);
        findViewById(R.id.statements_ok).setOnClickListener(v -> finish());
    }
}
