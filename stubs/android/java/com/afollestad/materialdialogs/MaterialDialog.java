/*
 * Stand-in for the material-dialogs input dialog (the served 0.9 build needs the old support
 * library): an AlertDialog with one text field whose OK button is enabled only while the input
 * length is within the given range.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class MaterialDialog extends AlertDialog {

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final EditText input;
    private final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        input = new EditText(builder.context);
        input.setInputType(builder.inputType);
        input.setHint(builder.hint);
        input.setText(builder.prefill);
        if (builder.maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }
        setView(input);
        setButton(DialogInterface.BUTTON_POSITIVE, context().getString(android.R.string.ok),
                (dialog, which) -> builder.callback.onInput(this, input.getText()));
        setButton(DialogInterface.BUTTON_NEGATIVE, context().getString(android.R.string.cancel),
                (dialog, which) -> dismiss());
    }

    private Context context() {
        return builder.context;
    }

    public EditText getInputEditText() {
        return input;
    }

    @Override
    public void show() {
        super.show();
        Button ok = getButton(DialogInterface.BUTTON_POSITIVE);
        updateOk(ok);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateOk(ok);
            }
        });
    }

    private void updateOk(Button ok) {
        int length = input.getText().length();
        ok.setEnabled(length >= builder.minLength && (builder.maxLength <= 0 || length <= builder.maxLength));
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence hint;
        CharSequence prefill;
        int minLength;
        int maxLength = -1;
        int inputType;
        InputCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * errorColor is ignored in this stub. The library uses it to tint the length counter when
         * the input is out of range.
         */
        public Builder inputRange(int minLength, int maxLength, int errorColor) {
            this.minLength = minLength;
            this.maxLength = maxLength;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.callback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
