package ru.sytator.mobile.sytator.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Лицензионное соглашение. Кнопка «Принимаю» запоминает принятую версию соглашения и
 * возвращает вызвавшему экрану RESULT_OK; выход назад возвращает RESULT_CANCELED.
 */
public class ConfirmLicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_license);
        findViewById(R.id.confirm_license_accept_btn).setOnClickListener(v -> acceptLicense());
    }

    /** Версия соглашения записывается сразу (commit), до закрытия экрана. */
    private void acceptLicense() {
        PreferencesController.getInstance().preferences.edit().putString("license", "1.0.0").commit();
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
