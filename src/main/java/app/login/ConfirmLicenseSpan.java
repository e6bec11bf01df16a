/*
 * Clickable text span that opens ConfirmLicenseActivity with the firstRefreshLicense extra set to
 * true. It launches from one of two fragment types chosen by mode, so the result returns to that
 * fragment with request code 5434. It draws as a link without an underline.
 */
package app.login;

import I4.Dispatcher;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import signup.PhoneFragment;

import ru.sytator.mobile.sytator.ui.ConfirmLicenseActivity;

public final class ConfirmLicenseSpan extends ClickableSpan {

    /**
     * 0 means the held fragment is an AuthFormFragment; any other value means a PhoneFragment. A
     * mismatch throws ClassCastException on click.
     */
    public final int mode;

    public final Fragment fragment;

    public ConfirmLicenseSpan(Fragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        switch (mode) {
            case 0: {
                AuthFormFragment fragment = (AuthFormFragment) this.fragment;
                Intent intent = new Intent(fragment.requireActivity(), ConfirmLicenseActivity.class);
                intent.putExtra("firstRefreshLicense", true);
                // Started through the fragment rather than the activity, so onActivityResult is
                // delivered to this fragment.
                fragment.startActivityForResult(intent, 5434);
                Dispatcher.getInstance();
            }
            break;

            default: {
                PhoneFragment fragment = (PhoneFragment) this.fragment;
                Intent intent = new Intent(fragment.requireActivity(), ConfirmLicenseActivity.class);
                intent.putExtra("firstRefreshLicense", true);
                fragment.startActivityForResult(intent, 5434);
            }
            break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (mode) {
            case 0:
                // Keeps the link colour set by the superclass and only turns the underline off;
                // both branches do the same.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;

            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
        }
    }
}
