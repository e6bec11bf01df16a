/*
 * Handles the string result of a REST call started from an AuthFormFragment form. For every state
 * it first re-enables the form's next button and hides the progress animation of a hosting
 * LoginActivity. On success it hides the fragment's progress bar and hint and shows a confirmation
 * dialog built from a custom title view. When the fragment is detached, or has no context or
 * activity, it sends a plain message to the fragment's message sink or to a toast instead. On
 * error it shows the returned message in a dialog that can be dismissed, but only while the
 * fragment is attached.
 */
package app.login;

import B8.DialogActionListener;

import C1.AdapterBinder;

import I4.Dispatcher;

import app.alarms.DismissClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

public final class AuthCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    /**
     * Fragment whose views, strings and message sink this callback uses; a view is touched only
     * after the checks for the branch it is in.
     */
    public final AuthFormFragment fragment;

    public AuthCallback(AuthFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(RestState rs, String message) {
        // Done before the state is checked, so the user can submit again after success, error or
        // any other state.
        fragment.nextButton.setClickable(true);
        FragmentActivity activity = fragment.getActivity();
        // Only a LoginActivity host has the progress animator; any other host, or a null activity,
        // skips this step.
        if (activity instanceof LoginActivity) {
            AdapterBinder loginAnimator = ((LoginActivity) activity).loginAnimator;
            if (loginAnimator != null) {
                loginAnimator.hideProgress();
            }
        }

        if (rs == RestState.SUCCESS) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.hintView.setVisibility(View.GONE);
            // A dialog needs an attached fragment with both a context and an activity; if any is
            // missing, the same text is delivered without a window.
            if (!fragment.isAdded() || fragment.getContext() == null || fragment.getActivity() == null) {
                String s;
                // getString on a fragment that is not added would throw, so the application
                // instance resolves the resource then.
                if (fragment.isAdded()) {
                    s = fragment.getString(2131951651);
                } else {
                    s = SYTATORApplication.instance.getString(2131951651);
                }

                LoginMessageCallback loginMessageCallback = fragment.messageSink;
                // With no sink registered, the message falls back to a short toast on the
                // application context.
                if (loginMessageCallback == null) {
                    Toast.makeText(SYTATORApplication.instance, s, Toast.LENGTH_SHORT).show();
                } else {
                    loginMessageCallback.onMessage(s);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
                View titleView = View.inflate(fragment.requireActivity(), 2131558457, null);
                builder.setCustomTitle(titleView);
                Dialog dialog = builder.create();
                // The title string takes one format argument: an extra string when showSuffix is
                // set, otherwise an empty string.
                String s = fragment.showSuffix ? fragment.getString(2131952552) : "";
                ((TextView) titleView.findViewById(2131362862)).setText(fragment.getString(2131951650, s));
                ((TextView) titleView.findViewById(2131362861)).setOnClickListener(new DialogActionListener(fragment, 12, dialog));
                dialog.show();
            }
            Dispatcher.getInstance();
        } else if (rs == RestState.ERROR) {
            // Unlike the success path, there is no fallback here: a detached fragment drops the
            // error message.
            if (fragment.isAdded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2132017458);
                View titleView = View.inflate(fragment.requireActivity(), 2131558456, null);
                builder.setCustomTitle(titleView);
                AlertDialog dialog = builder.create();
                ((TextView) titleView.findViewById(2131362864)).setText(message);
                ((TextView) titleView.findViewById(2131362865)).setOnClickListener(new DismissClickListener(dialog, 5));
                dialog.show();
            }
            Dispatcher.getInstance();
        }
    }
}
