/*
 * Toggles how a password field looks when the user lifts a finger over its right-hand icon. The id
 * picks the field: 1 means the confirmation field, and any other value means the password field.
 * Each tap alternates between the showPassword and hidePassword styles. The matching flag on
 * PasswordFragment records which style was applied last. The event is consumed only when the tap
 * hits the icon area.
 */
package signup;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public final class PasswordTouchListener implements View.OnTouchListener {
    public final PasswordFragment fragment;
    public final int id;

    public PasswordTouchListener(@NonNull PasswordFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Stays false unless the icon area was hit. Returning false lets the EditText handle
        // ordinary touches such as cursor placement.
        boolean doubleTap = false;
        switch (this.id) {
            case 0:
            default:
                // Only ACTION_UP is checked, so a single tap toggles the style once instead of on
                // both press and release.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // touch on the drawable at the right edge toggles visibility
                    if (event.getRawX() >= (float) (this.fragment.passwordInput.getRight() - this.fragment.passwordInput.getCompoundDrawables()[2].getBounds().width() * 2)) {
                        // A true flag means hidePassword ran last, so this branch applies
                        // showPassword and clears the flag; the else branch does the opposite.
                        if (this.fragment.passwordVisible) {
                            PasswordFragment.showPassword(this.fragment, this.fragment.passwordInput);
                            this.fragment.passwordVisible = false;
                        } else {
                            PasswordFragment.hidePassword(this.fragment, this.fragment.passwordInput);
                            this.fragment.passwordVisible = true;
                        }
                        doubleTap = true;
                    }
                }
                break;
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. The hit zone is
                    // twice its width back from the field's right edge. For example, with a right
                    // edge of 1000 and an icon 48 wide, raw x values of 904 or more count as a
                    // hit.
                    if (event.getRawX() >= (float) (this.fragment.confirmInput.getRight() - this.fragment.confirmInput.getCompoundDrawables()[2].getBounds().width() * 2)) {
                        if (this.fragment.confirmVisible) {
                            PasswordFragment.showPassword(this.fragment, this.fragment.confirmInput);
                            this.fragment.confirmVisible = false;
                        } else {
                            PasswordFragment.hidePassword(this.fragment, this.fragment.confirmInput);
                            this.fragment.confirmVisible = true;
                        }
                        doubleTap = true;
                    }
                    break;
                }
                break;
            }
        }
        return doubleTap;
    }
}
