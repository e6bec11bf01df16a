/*
 * Send-button handler of the feedback form. It posts the typed text through MobileRetrofitService
 * with a FeedbackSentCallback. Without waiting for the reply, it then clears the pending flag,
 * marks feedback as shown and dismisses the dialog.
 */
package app.alarms;

import android.view.View;
import android.widget.EditText;

import app.device.Dispatcher;
import n7.MultiTypeHelper;
import prefs.AppPrefs;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

public final class FeedbackSendListener implements View.OnClickListener {
    public final g.i dialog;
    public final EditText feedbackInput;
    public final MultiTypeHelper owner;

    public FeedbackSendListener(MultiTypeHelper owner, EditText feedbackInput, g.i dialog) {
        this.owner = owner;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MobileRetrofitService.getInstance().sendAppFeedback(feedbackInput.getText().toString(), new FeedbackSentCallback());
        AppPrefs prefs = (AppPrefs) this.owner.primary;
        prefs.setFeedbackPending(false);
        prefs.preferences.edit().putBoolean("app_feedback_already_shown", true).commit();
        dialog.dismiss();
        Dispatcher.getInstance().getClass();
    }
}
