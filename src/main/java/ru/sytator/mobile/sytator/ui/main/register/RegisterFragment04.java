/*
 * Final registration screen that hands the new credentials to login. onCreateView copies non-empty
 * phone and password arguments into data and wires the single button. A click starts
 * LoginActivity, passing both values as extras and calling LoginActivity.removeUserData only when
 * both are present; otherwise it starts LoginActivity with no extras.
 */
package ru.sytator.mobile.sytator.ui.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

/**
 * Регистрация прошла успешна и информация передается на авторизацию
 *
 */

public class RegisterFragment04 extends Fragment {

    /**
     * Holds "phone" and "password" only when they arrived as non-empty arguments; a missing or
     * empty value leaves its key absent.
     */
    private final Map<String, String> data = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register_04, container, false);

        if (getArguments() != null) {
            readArguments(getArguments());
        }

        viewInit(view);

        return view;
    }

    /**
     * Получение информации о телефоне и пароле, их установка в соответствующие переменные
     *
     * @param bundle - массив данных
     */
    private void readArguments(Bundle bundle) {

        // Empty strings are dropped here, so the null checks in the click handler cover both
        // missing and empty input.
        if (bundle.getString("phone") != null && !bundle.getString("phone").isEmpty()) {
            data.put("phone", bundle.getString("phone"));
        }
        if (bundle.getString("password") != null && !bundle.getString("password").isEmpty()) {
            data.put("password", bundle.getString("password"));
        }
    }

    /**
     * Привязка объекта к переменной, установка листенера
     *
     * @param view - выбранный объект
     */
    private void viewInit(View view) {
        Button nextButton = view.findViewById(R.id.register_screen_04_next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SYTATORApplication.getAppContext(), LoginActivity.class);
                // Both values must be present. With only one, login opens without any credentials
                // and stored user data is left as it is.
                if (data.get("phone") != null && data.get("password") != null) {
                    i.putExtra("phone_from_register_or_recover", data.get("phone"));
                    i.putExtra("password_from_register_or_recover", data.get("password"));
                    LoginActivity.removeUserData(SYTATORApplication.getAppContext());
                }
                // CLEAR_TOP removes activities stacked above an existing LoginActivity in the
                // task; NEW_TASK allows starting it in a new task when none holds it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }
}
