/*
 * Click listener for LoginFragment2 whose kind selects the action. Kind 0 checks the network and
 * the stored PIN data, then submits the login with or without a PIN according to the stored auth
 * type. Kind 1 opens WebActivity with a title and a fixed link. Any other kind shows an info
 * dialog whose text depends on whether the fingerprint layout is visible.
 */
package app.login;

import app.alarms.DismissClickListener;
import app.device.Dispatcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.ui.web.WebActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment2 owner;

    public LoginClickListener(LoginFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        LoginFragment2 f = this.owner;
        switch (this.kind) {
            case 0:{
                // With no network the login is not attempted, and only a message is shown.
                if (!Utils.isNetworkConnected(this.owner.requireActivity())) {
                    f.showMessage(f.getStringSafe(2131952527));

                } else {
                    // Stored PIN data counts as present only when the encryptedPinAuthData entry
                    // is non-empty.
                    boolean hasSaved = !f.appPrefs.preferences.getString("encryptedPinAuthData", "").isEmpty();
                    String pinCode="";

                    // Stored PIN data without an auth type logs out and shows the method choice
                    // again instead of logging in.
                    if (hasSaved && this.owner.authType.isEmpty()) {
                        LoginActivity.logout(SYTATORApplication.instance);
                        f.showAuthChoice();
                        return;
                    }

                    // Outcomes: nothing stored submits without a PIN; type "pin" submits the typed
                    // PIN if it has four characters; type "finger" does nothing here; any other
                    // type submits without a PIN.
                    if (!hasSaved) {
                        LoginFragment2.submitPin(f, null);

                    } else if (f.authType.equals("pin")) {
                        // " 12 34" becomes "1234" and is submitted, while "123" shows an error
                        // message instead.
                        pinCode = f.pinField.getText().toString().replace(" ", "");
                        if (pinCode.length() == 4) {
                            LoginFragment2.submitPin(f, pinCode);
                            Dispatcher.getInstance().getClass();
                        } else {
                            f.showMessage(f.getStringSafe(2131952157));
                        }
                    } else if (!f.authType.equals("finger")){
                        LoginFragment2.submitPin(f, null);
                    }
                }
                return;
            }
            case 1:{

                LoginFragment2 fragment = this.owner;

                // Title and link reach WebActivity as the TITLE_KEY and LINK_KEY extras.
                Intent intent = new Intent(fragment.requireActivity(), WebActivity.class);
                intent.putExtra("TITLE_KEY", fragment.getString(2131952384));
                // The zone value is read but the fixed link is what is passed.
                // staged (app.zones.DefaultZones, absent): String LINK_KEY = DefaultZones.zone;
                intent.putExtra("LINK_KEY", "https://account.example/service/#recoverform");
                fragment.startActivity(intent);
                Dispatcher.getInstance().getClass();
                return;
            }
            default:{
                LoginFragment2 fragment = this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
                View view1 = View.inflate(fragment.requireActivity(), 2131558458, null);
                builder.setCustomTitle(view1);
                AlertDialog dialog = builder.create();
                // The extra text is added only while the fingerprint layout is visible; otherwise
                // an empty string is used, leaving just a space in the formatted message.
                String fingerText = (fragment.fingerprintLayout.getVisibility() == View.VISIBLE) ? fragment.getString(2131952552) : "";
                ((TextView)view1.findViewById(2131362936)).setText(fragment.getString(2131952662, " " + fingerText));
                ((TextView)view1.findViewById(2131362750)).setOnClickListener(new DismissClickListener(dialog, 4));
                dialog.show();
                return;
            }
        }
    }

}
