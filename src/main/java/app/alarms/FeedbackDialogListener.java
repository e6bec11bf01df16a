/*
 * Click handler for the feedback dialogs; the option fixed at construction decides the action.
 * Option 0 replaces the current dialog with one whose two buttons map to options 2 and 3. Option 1
 * replaces it with a text form: its send button goes to FeedbackSendListener, and a second button
 * maps to option 4. Option 2 opens the app's store page and marks feedback as given, while 3 and
 * any other value mark it postponed. Every option dismisses the dialog passed in.
 */
package app.alarms;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.addcamera.InputWatcher;
import app.device.Dispatcher;
import n7.MultiTypeHelper;
import prefs.AppPrefs;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public final class FeedbackDialogListener implements View.OnClickListener {
    public final int option;
    /**
     * owner.secondary is cast to MainActivity and owner.primary to AppPrefs, so owner must hold
     * those types.
     */
    public final MultiTypeHelper owner;
    public final g.i dialog;

    public FeedbackDialogListener(MultiTypeHelper owner, g.i dialog, int option) {
        this.option = option;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.option) {
            case 0:
                MultiTypeHelper owner = this.owner;
                // The replacement dialog is built and shown before this.dialog is dismissed.
                g.i feedbackDialog = new g.h((MainActivity) owner.secondary, 2132017458).create();
                View dialogView = View.inflate((MainActivity) owner.secondary, 2131558547, null);
                g.g_2 controller = feedbackDialog.f;
                controller.f_3 = dialogView;
                controller.g = false;
                // A transparent window background leaves only the inflated layout visible.
                feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogView.findViewById(2131362425).setOnClickListener(new FeedbackDialogListener(owner, feedbackDialog, 2));
                dialogView.findViewById(2131362427).setOnClickListener(new FeedbackDialogListener(owner, feedbackDialog, 3));
                feedbackDialog.show();
                this.dialog.dismiss();
                return;
            case 1:
                owner = this.owner;
                feedbackDialog = new g.h((MainActivity) owner.secondary, 2132017458).create();
                dialogView = View.inflate((MainActivity) owner.secondary, 2131558545, null);
                controller = feedbackDialog.f;
                controller.f_3 = dialogView;
                controller.g = false;
                feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                Button buttonSend = dialogView.findViewById(2131362428);
                // Send starts disabled; InputWatcher is given both the text field and the button.
                buttonSend.setEnabled(false);
                EditText editText = dialogView.findViewById(2131362308);
                editText.addTextChangedListener(new InputWatcher(editText, buttonSend));
                buttonSend.setOnClickListener(new FeedbackSendListener(owner, editText, feedbackDialog));
                // This button maps to option 4, which falls into the default branch and postpones
                // feedback like option 3.
                dialogView.findViewById(2131362427).setOnClickListener(new FeedbackDialogListener(owner, feedbackDialog, 4));
                feedbackDialog.show();
                this.dialog.dismiss();
                return;
            case 2:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ru.sytator.mobile.sytator"));
                MultiTypeHelper owner2 = this.owner;
                ((MainActivity) owner2.secondary).startActivity(intent);
                AppPrefs prefs = (AppPrefs) owner2.primary;
                // Clears the pending flag and sets app_feedback_already_shown, the same two writes
                // FeedbackSendListener makes.
                prefs.setFeedbackPending(false);
                prefs.preferences.edit().putBoolean("app_feedback_already_shown", true).commit();
                dialog.dismiss();
                Dispatcher.getInstance().getClass();
                return;
            case 3:
                ((AppPrefs) this.owner.primary).setFeedbackPostponed(true);
                this.dialog.dismiss();
                return;
            default:
                ((AppPrefs) this.owner.primary).setFeedbackPostponed(true);
                this.dialog.dismiss();
        }
    }
}
