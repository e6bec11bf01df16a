/*
 * Shows the licence layout and hands the accept button to a shared click handler of kind 6 along
 * with this activity, which does everything the button does. The activity sets no result itself,
 * so leaving by back keeps the default cancelled result.
 */
package ru.sytator.mobile.sytator.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ClickHandler;
import ru.sytator.mobile.sytator.R;

/**
 * Лицензионное соглашение. Кнопка «Принимаю» запоминает принятую версию соглашения и
 * возвращает вызвавшему экрану RESULT_OK; выход назад возвращает RESULT_CANCELED.
 */
public class ConfirmLicenseActivity extends AppCompatActivity {

    /** Читается обработчиком кнопки «Принимаю» ({@link ClickHandler}, вид 6). */
    public static int defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_license);
        findViewById(R.id.confirm_license_accept_btn).setOnClickListener(new ClickHandler(6, this));
    }
}
