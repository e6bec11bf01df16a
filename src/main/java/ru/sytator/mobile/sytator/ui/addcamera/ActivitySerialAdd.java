/*
 * Binds two text fields and two buttons. Back just finishes the activity, while the add button
 * goes to a shared click handler of kind 7 along with this activity, which can read the public
 * input fields. The static showMessageDialog lets code outside the class show a message in the
 * app's dialog style, given the activity.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ClickHandler;
import app.ui.dialogs.SerialCheckCallback;
import ru.sytator.mobile.sytator.R;

/**
 * Добавление камеры по серийному номеру и коду безопасности, введённым вручную (с экрана
 * сканера QR-кода). Сервер проверяет серийный номер ({@link SerialCheckCallback}), затем
 * открывается мастер добавления.
 */
public class ActivitySerialAdd extends AppCompatActivity {

    /** Серийный номер (SN). */
    public EditText serialInput;
    /** Код безопасности (SC). */
    public EditText serialNumberInput;

    public static void showMessageDialog(ActivitySerialAdd activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogStyle);
        // The inflated layout serves as the custom title and holds both the message and the OK
        // button. The dialog has no built-in buttons, so that OK button is the way to dismiss it.
        View view = View.inflate(activity, R.layout.dialog_build_in_button, null);
        builder.setCustomTitle(view);
        ((TextView) view.findViewById(R.id.messageText)).setText(message);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.okButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_add);
        serialInput = findViewById(R.id.serial_input);
        serialNumberInput = findViewById(R.id.serial_code_input);
        findViewById(R.id.serial_add_back).setOnClickListener(v -> finish());
        findViewById(R.id.serial_add_button).setOnClickListener(new ClickHandler(7, this));
    }
}
