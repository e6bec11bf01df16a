/*
 * Builds the sign-up screen where a code is entered. It copies the phone and password that earlier
 * steps passed in its arguments into the shared params map. It then attaches a text watcher to the
 * code field and a click handler to the submit button, passing this fragment to both.
 */
package signup;

import app.ui.clicks.ViewClickHandler;

import watchers.IdTextWatcher;

import ru.sytator.mobile.sytator.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class CodeFragment extends Fragment {
    public EditText codeInput;
    public Button submitButton;
    /**
     * Holds only the keys "phone" and "password", and each key is present only when its argument
     * was a non-empty string. The map is final, so the same instance lives for the whole fragment.
     */
    public final HashMap<String, Object> params = new HashMap<>();

    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_code, container, false);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing or empty value is skipped rather than stored. Readers of params must
            // therefore handle an absent key.
            if ((args.getString("phone") != null) && (!args.getString("phone").isEmpty())) {
                params.put("phone", args.getString("phone"));
            }
            if ((args.getString("password") != null) && (!args.getString("password").isEmpty())) {
                params.put("password", args.getString("password"));
            }
        }
        progressBar = v.findViewById(R.id.check_code);
        TextView header = v.findViewById(R.id.signup_code_header);
        TextView send = v.findViewById(R.id.signup_code_send);
        codeInput = v.findViewById(R.id.code_number);
        codeInput.addTextChangedListener(new IdTextWatcher(2, this));
        submitButton = v.findViewById(R.id.sign_up_code_button);
        submitButton.setOnClickListener(new ViewClickHandler(24, this));
        // The progress bar is shown as soon as the view is created, before any input has been
        // made.
        progressBar.setVisibility(View.VISIBLE);
        return v;
    }
}
