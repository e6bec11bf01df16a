package app.camera.settings;

import android.widget.CompoundButton;

// staged (left-out twin app.login.AuthFormFragment): import app.login.AuthFormFragment;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraAddLocationActivity;
// staged (phone sign-up signup.PhoneFragment, left out): import signup.PhoneFragment;

/**
 * Target type depends on kind. 0 stores the checked state in the location activity's mapReady, 1
 * refreshes the auth form button, and any other value clears the phone input when unchecked. A
 * target of the wrong type throws ClassCastException.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchCheckListener(int click, Object account) {
        this.kind = click;
        this.target = account;
    }

    @Override

    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                ((CameraAddLocationActivity) this.target).mapReady = checked;
                return;
            case 1:
                // staged (left-out twin app.login.AuthFormFragment): AuthFormFragment.updateButtonState((AuthFormFragment) this.target);
                return;
            default:
                // staged (phone sign-up signup.PhoneFragment, left out):
                /*
                PhoneFragment phoneFragment = (PhoneFragment) this.target;
                if (!checked) {
                    phoneFragment.phoneInput.setText("");
                    return;
                }
                */
                return;

        }
    }
}
