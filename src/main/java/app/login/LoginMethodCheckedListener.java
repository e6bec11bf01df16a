/*
 * Keeps three login-method checkboxes of LoginFragment2 mutually exclusive and wipes the stored
 * data of the methods that are not chosen. Kind 0 serves the remember box, kind 1 the terms box,
 * and any other kind the privacy box. Each branch first sets its own box, clearing the other two
 * if either was ticked. On a tick it then removes the stored data of the two other methods.
 */
package app.login;

import android.widget.CompoundButton;

public final class LoginMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final LoginFragment2 owner;

    public LoginMethodCheckedListener(LoginFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton compoundButton;
        boolean bl;
        CompoundButton button;
        LoginFragment2 fragment = owner;


        // Example: with the privacy box ticked, ticking remember runs kind 0; remember is set,
        // terms and privacy are cleared, then fingerprint and PIN data are removed.
        switch (kind) {
            case 0:
                // Unticking always takes the else path, which only mirrors the new state; no data
                // is cleared then.
                if ((fragment.termsCheckBox.isChecked()||fragment.privacyCheckBox.isChecked()) && isChecked) {
                    compoundButton = fragment.rememberCheckBox;
                    bl = true;
                    compoundButton.setChecked(bl);
                    // These setChecked calls fire the other boxes' own listeners with false if
                    // they carry one, and those only re-set their boxes.
                    fragment.termsCheckBox.setChecked(false);
                    fragment.privacyCheckBox.setChecked(false);
                } else {
                    button = fragment.rememberCheckBox;
                    bl = isChecked;
                    button.setChecked(bl);
                }
                if (isChecked) {
                    fragment.clearFingerprintData();
                    fragment.clearPinData();
                }
                return;
            case 1:
                if ((fragment.privacyCheckBox.isChecked()||fragment.rememberCheckBox.isChecked()) && isChecked) {
                    compoundButton = fragment.termsCheckBox;
                    bl = true;
                    compoundButton.setChecked(bl);
                    fragment.privacyCheckBox.setChecked(false);
                    fragment.rememberCheckBox.setChecked(false);
                } else {
                    button = fragment.termsCheckBox;
                    bl = isChecked;
                    button.setChecked(bl);
                }
                // The terms branch keeps fingerprint data and drops PIN and saved-login data.
                if (isChecked) {
                    fragment.clearPinData();
                    fragment.clearSavedAuth();
                }
                return;
            default:
                if ((fragment.termsCheckBox.isChecked()||fragment.rememberCheckBox.isChecked()) && isChecked) {
                    compoundButton = fragment.privacyCheckBox;
                    bl = true;
                    compoundButton.setChecked(bl);
                    fragment.termsCheckBox.setChecked(false);
                    fragment.rememberCheckBox.setChecked(false);
                } else {
                    button = fragment.privacyCheckBox;
                    bl = isChecked;
                    button.setChecked(bl);
                }
                // The privacy branch keeps PIN data and drops fingerprint and saved-login data.
                if (isChecked) {
                    fragment.clearFingerprintData();
                    fragment.clearSavedAuth();
                }

        }
    }

}
