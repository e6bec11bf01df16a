/*
 * Receives the server reply to the phone step. Whatever the outcome, it first makes the next
 * button clickable again and hides the progress bar. On SUCCESS, it clears any earlier error and
 * replaces the fr_fr container with PasswordFragment, passing the phone number. On ERROR, it shows
 * the server's text in errorView, and any other state changes nothing more.
 */
package signup;

import app.device.Dispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

import android.os.Bundle;
import android.view.View;

public final class PhoneSentCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final PhoneFragment fragment;
    public PhoneSentCallback(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(RestState restState, String response) {
        fragment.nextButton.setClickable(true);
        fragment.progressBar.setVisibility(View.GONE);
        if (restState == RestState.SUCCESS) {
            Dispatcher.getInstance();
            // Hides an error left over from an earlier failed attempt.
            fragment.errorView.setVisibility(View.GONE);
            // A fresh bundle holding only "phone". PasswordFragment keeps it as its args, and
            // PasswordSentCallback later adds "password" to it.
            Bundle bundle = new Bundle();
            bundle.putString("phone", fragment.phone);
            FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fr_fr, PasswordFragment.class, bundle);
            // Adding to the back stack lets the back button return to the phone screen.
            ft.addToBackStack(null);
            ft.commit();
        } else if (restState == RestState.ERROR) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorView.setText(response);
        }
    }
}
