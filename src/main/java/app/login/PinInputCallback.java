/*
 * Takes the PIN typed in the dialog and requires exactly four characters after spaces are
 * stripped. PIN login is then chosen and the same e-mail and password are sent again.
 * AuthTokenCallback is given the PIN to handle the response.
 */
package app.login;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;

/**
 * Новый PIN-код из диалога: вход повторяется с тем же e-mail и паролем, и ответ сохраняется
 * зашифрованным под этим PIN-кодом.
 */
public final class PinInputCallback implements MaterialDialog.InputCallback {
    public final LoginFragment2 owner;
    public final String email;
    public final String password;

    public PinInputCallback(LoginFragment2 owner, String email, String password) {
        this.owner = owner;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        // Spaces are removed first, so "12 34" counts as four characters and passes.
        String pin = input.toString().replace(" ", "");
        if (pin.length() != 4) {
            owner.showMessage(owner.getStringSafe(2131952157));
            return;
        }
        owner.appPrefs.setAuthType("pin");
        MobileRetrofitService.getInstance().getAuthToken(email, password, new AuthTokenCallback(owner, pin));
    }
}
