/*
 * Shows the SMS code confirmation step of registration. onCreateView inflates the layout, copies
 * non-empty phone and password arguments into data, wires the views, then shows the progress bar
 * through getSmsCode. A TextWatcher on the code field enables the next button, and switches its
 * style, only while the field holds text. Pressing the button adds the typed code to data under
 * "confirmationCode", shows the progress bar and stops further clicks.
 */
package ru.sytator.mobile.sytator.ui.main.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Происходит подтверждение номера телефона.
 *
 */

public class RegisterFragment03 extends Fragment {

    /**
     * Values gathered for the account, keyed "phone", "password" and "confirmationCode". Phone and
     * password are present only when they arrived non-empty; the code is stored as typed.
     */
    private final Map<String, String> data = new HashMap<>();
    /**
     * Keeps the raw arguments bundle; it is set only when arguments exist and otherwise stays
     * null.
     */
    private Bundle bundle;
    private EditText smsCodeField;
    private TextView errorField;
    private TextView smsCodeSentHintText;
    private ProgressBar progressBar;
    private Button nextButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register_03, container, false);

        // Without arguments, data stays empty and bundle stays null, but the screen is still
        // built.
        if (getArguments() != null) {
            readArguments(getArguments());
        }

        viewInit(view);

        // Must run after viewInit because it uses progressBar, which is null until viewInit
        // assigns it.
        getSmsCode();


        return view;
    }

    /**
     * Получение информации о телефоне и пароле, их установка в соответствующие переменные.
     *
     * @param bundle - массив данных
     */
    private void readArguments(Bundle bundle) {
        this.bundle = bundle;

        // A missing key gives null and an empty string is skipped, so data never holds an empty
        // phone or password.
        if (bundle.getString("phone") != null && !bundle.getString("phone").isEmpty()) {
            data.put("phone", bundle.getString("phone"));
        }
        if (bundle.getString("password") != null && !bundle.getString("password").isEmpty()) {
            data.put("password", bundle.getString("password"));
        }
    }

    /**
     * Привязка объектов к переменным, установка листенеров.
     *
     * @param view - выбранный объект
     */
    private void viewInit(View view) {
        progressBar = view.findViewById(R.id.register_screen_03_progress_bar);
        errorField = view.findViewById(R.id.register_screen_03_error_field);
        smsCodeSentHintText = view.findViewById(R.id.register_sms_code_sent_text_view);
        smsCodeField = view.findViewById(R.id.register_sms_code_field);
        // The watcher is added before nextButton is looked up. This works because afterTextChanged
        // fires only on later edits, by which time viewInit has assigned nextButton.
        smsCodeField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable input) {
                // Reads the field instead of the passed Editable; both hold the same text here.
                // Empty text gives the gray stroke style and light gray text, so deleting the last
                // digit greys the button again.
                boolean isFieldsFilled = !smsCodeField.getText().toString().isEmpty();
                if (!isFieldsFilled) {
                    nextButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_gray_round_stroke));
                    nextButton.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.light_gray));
                } else {
                    nextButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_gray_rounded));
                    nextButton.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.background));
                }
                // Enabled state follows the same check, so after any edit an empty code cannot be
                // submitted by a click.
                nextButton.setEnabled(isFieldsFilled);
            }
        });

        nextButton = view.findViewById(R.id.register_screen_03_next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAccount();
            }
        });
    }

    private void getSmsCode() {

        progressBar.setVisibility(View.VISIBLE);

    }

    private void createAccount() {
        // Overwrites any earlier value, so only the latest typed code is kept.
        data.put("confirmationCode", smsCodeField.getText().toString());

        progressBar.setVisibility(View.VISIBLE);
        // Turning off clickability blocks repeated taps while the progress bar is shown.
        nextButton.setClickable(false);
    }

}
