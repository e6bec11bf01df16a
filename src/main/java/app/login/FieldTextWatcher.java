/*
 * Watches one of AuthFormFragment's two input fields, chosen by mode. After each edit it runs that
 * field's check and then its state update, both static helpers on the fragment. Only
 * afterTextChanged acts; the before and during hooks have empty switches.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {

    /**
     * 0 selects the first field's helpers; any other value selects the second field's.
     */
    public final int mode;

    public final AuthFormFragment fragment;

    public FieldTextWatcher(AuthFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void onSecondaryChange(int start, int count, int after, CharSequence s) {
    }

    private void onTertiaryChange(int start, int count, int after, CharSequence s) {
    }

    private void onQuaternaryChange(int start, int count, int after, CharSequence s) {
    }

    private void onPrimaryChange(int start, int count, int after, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: {
                // Runs once the edit is already applied, so both helpers see the final text.
                AuthFormFragment.checkFirstField(fragment);
                AuthFormFragment.updateFirstFieldState(fragment);
            }
            break;

            default: {
                AuthFormFragment.checkSecondField(fragment);
                AuthFormFragment.updateSecondFieldState(fragment);
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
        }
    }
}
