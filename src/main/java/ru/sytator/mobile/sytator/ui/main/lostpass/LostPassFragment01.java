/*
 * Collects the phone number, last name and first name for password recovery and validates them
 * when the recover button is tapped. On success it hands them to LostPassFragment02 as arguments
 * under the keys "phone", "lastName" and "firstName". The phone field gets a digit mask when the
 * view is created. checkFields strips the mask's spaces and stores the result in phoneNumber,
 * which the click handler then reads, so the check must run before the bundle is built.
 */
package ru.sytator.mobile.sytator.ui.main.lostpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.sytator.mobile.sytator.R;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class LostPassFragment01 extends Fragment {
    private TextView errorField;
    private EditText phoneNumberField, firstName, lastName;
    private Button recoverButton;
    private String phoneNumber;

    /**
     * Exactly ten digits starting with 9, matched against the whole string: typed "912 345 67 89"
     * becomes "9123456789" and passes, while a leading 8 or only nine digits fails.
     */
    private final static Pattern phonePattern = Pattern.compile("9[0-9]{9}");

    /**
     * Counts failed checks since the last passing one; a passing check resets it to zero, and only
     * zero means the fields are valid.
     */
    private int errorsNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lost_pass_screen_01, container, false);
        viewInit(root);
        return root;
    }

    private void viewInit(View v){
        errorField = (TextView)v.findViewById(R.id.lost_pass_error_field);
        phoneNumberField = (EditText)v.findViewById(R.id.lost_pass_phone_field);
        lastName = (EditText) v.findViewById(R.id.lost_pass_last_name_field);
        firstName = (EditText) v.findViewById(R.id.lost_pass_first_name_field);
        recoverButton = (Button)v.findViewById(R.id.recover_password_btn);
        recoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkFields()){
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneNumber);
                    bundle.putString("lastName", lastName.getText().toString());
                    bundle.putString("firstName", firstName.getText().toString());
                    // Replaces this screen inside the container and adds the change to the back
                    // stack, so Back returns to this screen.
                    requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.lost_pass_fragment_container_view, LostPassFragment02.class, bundle).addToBackStack(null).commit();
                }
            }
        });

        final UnderscoreDigitSlotsParser phoneParser = new UnderscoreDigitSlotsParser();
        // Ten underscore digit slots grouped 3-3-2-2; the spaces are separators added by the mask
        // and removed again in checkFields.
        final MaskImpl phoneMask = MaskImpl.createTerminated(phoneParser
                .parseSlots("___ ___ __ __"));

        phoneMask.setHideHardcodedHead(true);

        FormatWatcher phoneMaskFormatWatcher = new MaskFormatWatcher(phoneMask);
        phoneMaskFormatWatcher.installOn(phoneNumberField);
    }

    /**
     * The phone is checked first, so a bad phone shows only the phone error even when the names
     * are empty; names are rejected only when empty, and any non-empty text is accepted.
     */
    private boolean checkFields(){
        phoneNumber = phoneNumberField.getText().toString().replace(" ", "");
        Matcher matcher = phonePattern.matcher(phoneNumber);
        if(!matcher.matches()){
            errorsNum += 1;
            errorField.setVisibility(View.VISIBLE);
            errorField.setText(R.string.user_error_phone);
        }else{
            if(lastName.getText().toString().isEmpty() || firstName.getText().toString().isEmpty()){
                errorsNum += 1;
                errorField.setVisibility(View.VISIBLE);
                errorField.setText("Введите Фамилию и Имя");
            }else{
                errorField.setVisibility(View.GONE);
                errorsNum = 0;
            }
        }

        return errorsNum == 0;
    }
}
