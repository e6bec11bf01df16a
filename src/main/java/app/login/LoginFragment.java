/*
 * Fragment that inflates the login screen and gives its send button a ViewClickHandler of kind 14
 * bound to this fragment.
 */
package app.login;

import app.prefs.AppPrefs;
import app.ui.clicks.ViewClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.sytator.mobile.sytator.R;

public class LoginFragment extends Fragment {

    /**
     * Never assigned in this class, so it stays null unless other code sets it.
     */
    public LoginMessageCallback listener;

    /**
     * Taken from the AppPrefs singleton when the fragment is constructed.
     */
    public final AppPrefs presenter = AppPrefs.getInstance();

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_login_screen, container, false);

        view.findViewById(R.id.buttonSend).setOnClickListener(new ViewClickHandler(14, this));

        return view;
    }

}
