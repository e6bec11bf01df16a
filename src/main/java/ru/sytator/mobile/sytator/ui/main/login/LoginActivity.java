package ru.sytator.mobile.sytator.ui.main.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sytator.mobile.sytator.R;

/**
 * Экран входа и регистрации.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
