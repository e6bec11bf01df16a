/*
 * Keeps the next button of PasswordFragment in step with whether the two password fields hold
 * equal, non-empty text. Only afterTextChanged does any work. Every id takes the same path there,
 * so both fields trigger the same full re-check. The other two callbacks branch on id but do
 * nothing in either branch.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import compat.DrawableResolver;
import compat.ColorResolver;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class PasswordWatcher implements TextWatcher {
    public final PasswordFragment fragment;
    public final int id;

    public PasswordWatcher(@NonNull PasswordFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.id) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.id) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.id) {
            case 0:
            default:
                // The check reads both fields, not just the edited one. Editing either field
                // therefore re-evaluates the pair. As a side effect, it stores the password when
                // the fields match.
                this.fragment.passwordsMatch = PasswordFragment.validatePasswords(this.fragment);
                if (this.fragment.passwordsMatch) {
                    // Styling is loaded through the application-wide context rather than the
                    // fragment's own context.
                    fragment.nextButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.context, R.drawable.background_enabled));
                    fragment.nextButton.setTextColor(ColorResolver.getColor(SYTATORApplication.context, R.color.white));
                } else {
                    fragment.nextButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.context, R.drawable.background_disabled));
                    fragment.nextButton.setTextColor(ColorResolver.getColor(SYTATORApplication.context, R.color.gray));
                }
                // Enablement uses the same flag as the styling above, so the button's look and its
                // clickability always agree.
                this.fragment.nextButton.setEnabled(this.fragment.passwordsMatch);
                break;
        }
    }
}
