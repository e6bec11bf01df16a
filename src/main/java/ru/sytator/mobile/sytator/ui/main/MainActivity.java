package ru.sytator.mobile.sytator.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sytator.mobile.sytator.R;

/**
 * Главный экран.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
