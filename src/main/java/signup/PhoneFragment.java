/*
 * First sign-up step, where the phone number is entered. It builds the agreement sentence with the
 * licence name turned into a clickable span, and masks the phone field into digit groups. It
 * starts with the next button disabled, and wires the checkbox, phone field and button to shared
 * listener classes. The agreement checkbox is also set from the result of an activity launched for
 * request code 5434.
 */
package signup;

import app.ui.clicks.ViewClickHandler;
import app.camera.settings.SwitchCheckListener;
import app.login.ConfirmLicenseSpan;

import watchers.IdTextWatcher;
import slots.CharSlot;
import slots.CharSlots;
import masking.Mask;
import formatting.MaskWatcher;

import ru.sytator.mobile.sytator.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.regex.Pattern;

public class PhoneFragment extends Fragment {
    /**
     * With matches(), this accepts exactly ten digits starting with 9, for example "9123456789".
     */
    public static final Pattern PHONE_PATTERN
            = Pattern.compile("9[0-9]{9}");
    public ProgressBar progressBar;
    public EditText phoneInput;
    public CheckBox agreeCheckBox;
    public TextView errorView;
    public Button nextButton;
    /**
     * Read by PhoneSentCallback to pass the number on to the password step.
     */
    public String phone;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        agreeCheckBox = view.findViewById(R.id.agree);
        agreeCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(2, this));
        TextView agree = view.findViewById(R.id.agree_text);
        String msg = requireActivity().getString(R.string.signup_phone_message);
        String licence = requireActivity().getString(R.string.signup_license);
        // The message text holds a "%l" placeholder, which is swapped for the licence name before
        // the span is placed.
        msg = msg.replace("%l", licence);
        // indexOf finds the first occurrence, so the span covers the first place the licence name
        // appears in the final message.
        int offset = msg.indexOf(licence);
        SpannableStringBuilder str = new SpannableStringBuilder(msg);
        str.setSpan(new ConfirmLicenseSpan(this, 1), offset, offset + licence.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agree.setText(str);
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        progressBar = view.findViewById(R.id.check_numbers);
        nextButton = view.findViewById(R.id.sign_up_phone_button);
        nextButton.setEnabled(false);
        errorView = view.findViewById(R.id.response_error);
        phoneInput = view.findViewById(R.id.phone_number);
        phoneInput.addTextChangedListener(new IdTextWatcher(1, this));
        nextButton.setOnClickListener(new ViewClickHandler(22, this));

        // '_' is an input position, any other character is fixed in the mask
        final String mask = "___ ___ __ __";
        // Builds one slot per mask character: 13 slots, of which 10 are input slots and 3 are
        // fixed spaces. The 10 input slots match the ten digits PHONE_PATTERN expects.
        final CharSlot[] charSlots = new CharSlot[mask.length()];
        for (int i = 0; i < charSlots.length; i++) {
            char c = mask.charAt(i);
            charSlots[i] = (c == '_' ? CharSlots.inputSlot() : CharSlots.fixedSlot(c));
        }
        Mask msk =Mask.create(charSlots);
        // The mask is initialised before the watcher is created and attached to the field.
        msk.init();
        MaskWatcher watcher = new MaskWatcher(msk);
        watcher.attachTo(phoneInput);
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 5434 checks the box. A cancellation, or any other code
        // or result, leaves it unchecked.
        if (resultCode == Activity.RESULT_CANCELED) {
            agreeCheckBox.setChecked(false);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5434) {
            agreeCheckBox.setChecked(true);
        } else {
            agreeCheckBox.setChecked(false);
        }
    }
}
