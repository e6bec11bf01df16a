/*
 * Receives the server reply to the password step. Whatever the outcome, it first makes the next
 * button clickable again and hides the progress bar. On SUCCESS, it adds the stored password to
 * the fragment's arguments and replaces the fr_fr container with CodeFragment. On ERROR, it shows
 * the server's text in errorView. Any other state only resets the button and the progress bar.
 */
package signup;

import app.device.Dispatcher;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class PasswordSentCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final PasswordFragment fragment;

    public PasswordSentCallback(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(RestState restState, String registration_response) {
        fragment.nextButton.setClickable(true);
        fragment.progressBar.setVisibility(View.GONE);
        if (restState == RestState.SUCCESS) {
            Dispatcher.getInstance();
            // The bundle already carries "phone" from PhoneSentCallback, so CodeFragment receives
            // both values.
            fragment.args.putString("password", fragment.password);
            FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fr_fr, CodeFragment.class, fragment.args);
            // Adding to the back stack lets the back button return to the password screen.
            ft.addToBackStack(null);
            ft.commit();
        } else if (restState == RestState.ERROR) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorView.setText(registration_response);
        }
    }
}
