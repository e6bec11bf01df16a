/*
 * Runs the second password-recovery step: on creation it sends the phone and names from the first
 * step to the recovery service. If the request succeeds it shows the field for the password sent
 * by SMS, otherwise an error text. The next button removes saved user data and opens LoginActivity
 * with the entered password and the phone number as extras. Views are bound in viewInit before
 * checkUserData runs, because the service callback writes to them. A text watcher makes the next
 * button clickable only while the password field is non-empty, and the eye icon toggles whether
 * the password is masked.
 */
package ru.sytator.mobile.sytator.ui.main.lostpass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

public class LostPassFragment02 extends Fragment {
    private TextView lostPasswordTextView;
    private Button nextButton;
    private EditText smsPasswordField;
    private ImageView showHideIcn;
    private ProgressBar progressBar;
    private RelativeLayout lostPassContainer;
    private String userPhoneNumber;
    /**
     * Flipped by showPassword and hidePassword; the icon click reads it to pick the opposite one.
     */
    private boolean isPasswordSeeable = false;
    /**
     * Request body for passwordRecovery, keyed "phone", "lastName" and "firstName"; it stays empty
     * when the fragment has no arguments.
     */
    private final HashMap<String, String> recoveryDataMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lost_pass_screen_02, container, false);
        // Without arguments the map stays empty and userPhoneNumber stays null; that empty map is
        // still sent to the service, and the null phone is later passed to LoginActivity.
        if (this.getArguments() != null) {
            recoveryDataMap.put("phone", this.getArguments().getString("phone"));
            recoveryDataMap.put("lastName", this.getArguments().getString("lastName"));
            recoveryDataMap.put("firstName", this.getArguments().getString("firstName"));
            userPhoneNumber = this.getArguments().getString("phone");
        }
        viewInit(root);
        checkUserData();
        return root;
    }

    private void viewInit(View v) {
        progressBar = v.findViewById(R.id.progress_bar_lost_password);
        lostPasswordTextView = v.findViewById(R.id.lost_password_text_view);
        lostPassContainer = v.findViewById(R.id.pass_container);
        smsPasswordField = v.findViewById(R.id.lost_pass_sms_password);
        checkSmsPasswordField();
        showHideIcn = v.findViewById(R.id.lost_pass_show_pass_eye);
        showHideIcn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPasswordSeeable)
                    hidePassword();
                else
                    showPassword();
            }
        });

        nextButton = v.findViewById(R.id.recover_password_next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes stored user data before handing over to LoginActivity with the new
                // password and phone as extras.
                LoginActivity.removeUserData(SYTATORApplication.getAppContext());
                Intent passToLogin = new Intent(SYTATORApplication.getAppContext(), LoginActivity.class);
                passToLogin.putExtra("password_from_register_or_recover", smsPasswordField.getText().toString());
                passToLogin.putExtra("phone_from_register_or_recover", userPhoneNumber);
                // CLEAR_TOP finishes any activities above an existing LoginActivity in the task,
                // so the recovery screens are not left behind it.
                passToLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                passToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(passToLogin);
            }
        });
    }

    private void checkSmsPasswordField(){
        smsPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clickability follows the text length: any character enables the next button and
                // clearing the field disables it, while the button stays visible in both cases.
                if(s.length() > 0){
                    nextButton.setClickable(true);
                }else{
                    nextButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the progress bar for the length of the request; the callback hides it for every
     * outcome. Any state other than SUCCESS hides the password container and the next button and
     * shows a fixed error text, which leaves no way forward on this screen.
     */
    private void checkUserData() {
        progressBar.setVisibility(View.VISIBLE);
        MobileRetrofitService.getInstance()
                .passwordRecovery(recoveryDataMap, new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
                    @Override
                    public void onCallback(RestState state, String data) {
                        progressBar.setVisibility(View.GONE);
                        if (state == RestState.SUCCESS) {
                            lostPasswordTextView.setVisibility(View.VISIBLE);
                            lostPassContainer.setVisibility(View.VISIBLE);
                        } else {
                            nextButton.setVisibility(View.GONE);
                            lostPassContainer.setVisibility(View.GONE);
                            lostPasswordTextView.setText("Неизвестная ошибка обратитесь в службу технической поддержки");
                            lostPasswordTextView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Plain TYPE_CLASS_TEXT shows the characters, and the icon switches to the "off" eye so the
     * next tap hides them again. Changing the input type can move the cursor, so it is set to the
     * end of the text, or to 0 when there is no text.
     */
    private void showPassword() {
        isPasswordSeeable = true;
        if (showHideIcn != null)
            showHideIcn.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.ic_eye_grey_off));
        if (smsPasswordField != null) {
            smsPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
            smsPasswordField.setSelection(smsPasswordField.getText() != null ?
                    smsPasswordField.getText().toString().length() : 0);
        }
    }

    private void hidePassword() {
        isPasswordSeeable = false;
        if (showHideIcn != null)
            showHideIcn.setImageDrawable(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.ic_eye_grey_on));
        if (smsPasswordField != null) {
            // Adding TYPE_TEXT_VARIATION_PASSWORD to the text class masks the characters again.
            smsPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            smsPasswordField.setSelection(smsPasswordField.getText() != null ?
                    smsPasswordField.getText().toString().length() : 0);
        }
    }
}
