/*
 * Shows a one-time, three-step app feedback flow: a like/dislike dialog, then either a prompt to
 * rate the app in the store or a form that sends a complaint text to the server. A single shared
 * instance holds the context used to build every dialog, so setContext must be called before
 * checkReadyToShowAppFeedback. Whether the flow appears depends on preference flags read through
 * PreferencesController and on at least a week passing since the last attempt. Each final choice
 * writes flags that stop the flow from appearing again.
 */
package ru.sytator.mobile.sytator.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class OnboardingManager {

    private final PreferencesController prefController = PreferencesController.getInstance();
    private final AlertsDB alertsDB = Db.getAlertsDB();
    private static OnboardingManager instance = null;
    /**
     * Used to build every dialog and to start the store activity. It must be a context that can
     * host a dialog window, such as an activity, and it stays null until setContext is called.
     */
    private Context context;

    /**
     * Creates the instance on first call and returns the same object afterwards, so the context
     * set by one caller is the context every caller uses.
     */
    public static OnboardingManager getInstance() {
        if (instance == null) {
            instance = new OnboardingManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /* Проверка и вывод FeedBack */
    public void checkReadyToShowAppFeedback() {
        // The half-second delay on the main looper runs showAppFeedback after the current UI work
        // finishes, rather than inside the caller's stack.
        if (prefController.isAppFeedbackReadyToShow()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::showAppFeedback, 500);
        }
    }

    private void showAppFeedback() {
        // Demo sessions never see the feedback flow, and they do not update the last-shown time.
        if (MobileRetrofitService.getInstance().isDemo()) {
            return;
        }

        long currentTime = Calendar.getInstance().getTimeInMillis();
        final long lastTimeShowedFeedback = prefController.getLastTimeShowFeedBack();

        // проверка, прошла ли одна неделя с момента послденего показа FeedBack
        if (currentTime < lastTimeShowedFeedback + 604800000L) {
            return;
        }
        // The time is saved before the flag checks below, so an attempt blocked by those flags
        // still restarts the one-week wait.
        prefController.setLastTimeShowFeedBack(currentTime);

        // проверяем, не откладывал ли пользователь показ и не показывался ли FeedBack ранее
        boolean isClickedFeedbackLater = prefController.getUserClickedShowLaterAppFeedback();
        boolean isFeedbackAlreadyShown = prefController.isAppFeedbackAlreadyShown();
        // While either flag is set, this method returns here and no dialog is built.
        if (isClickedFeedbackLater || isFeedbackAlreadyShown) {
            return;
        }

        AlertDialog.Builder builder;
        AlertDialog dialog;
        View likeDislikeView;

        builder = new AlertDialog.Builder(context, R.style.BaseDialogStyle);
        dialog = builder.create();

        likeDislikeView = View.inflate(context, R.layout.feedback_app_hand_view, null);
        dialog.setView(likeDislikeView);
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog frame color.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The follow-up dialog is shown before this one is dismissed, so the user is never left
        // without a dialog between the two steps.
        likeDislikeView.findViewById(R.id.feedback_like_btn).setOnClickListener(view -> {
            showAppFeedbackStars();
            dialog.dismiss();
        });

        likeDislikeView.findViewById(R.id.feedback_dislike_btn).setOnClickListener(view -> {
            showAppFeedbackDislikeEmail();
            dialog.dismiss();
        });

        dialog.show();
        MetricaManager.getInstance().sendEvent("Onboarding.ShowAppFeedback");
    }

    private void showAppFeedbackStars() {
        AlertDialog.Builder builder;
        AlertDialog dialog;
        View appStarsView;

        builder = new AlertDialog.Builder(context, R.style.BaseDialogStyle);
        dialog = builder.create();

        appStarsView = View.inflate(context, R.layout.feedback_app_stars_view, null);
        dialog.setView(appStarsView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Opening the store counts as a completed review: the ready flag is cleared and the
        // already-shown flag is set, so showAppFeedback returns early from then on.
        appStarsView.findViewById(R.id.feedback_estimate_btn).setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.sytator.mobile.sytator"));
            context.startActivity(i);
            prefController.setAppFeedbackReadyToShow(false);
            prefController.setAppFeedbackAlreadyShown(true);
            dialog.dismiss();
            MetricaManager.getInstance().sendEvent("Onboarding.ShowAppFeedback.UserOpenGooglePlay");
        });

        // Sets the show-later flag, which alone is enough to make showAppFeedback return early on
        // later calls.
        appStarsView.findViewById(R.id.feedback_not_yet_btn).setOnClickListener(view -> {
            prefController.setUserClickedShowLaterAppFeedback(true);
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showAppFeedbackDislikeEmail() {
        AlertDialog.Builder builder;
        AlertDialog dialog;
        View appDislikeView;

        builder = new AlertDialog.Builder(context, R.style.BaseDialogStyle);
        dialog = builder.create();

        appDislikeView = View.inflate(context, R.layout.feedback_app_dislike_email_view, null);
        dialog.setView(appDislikeView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final Button sendDislikeEmailBtn = appDislikeView.findViewById(R.id.feedback_send_email_btn);
        // Starts disabled because the field is empty; only the watcher below turns it on.
        sendDislikeEmailBtn.setEnabled(false);

        EditText editText = appDislikeView.findViewById(R.id.dislike_message_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field after each edit, so deleting back to empty disables the
                // button again and restores the gray style.
                boolean isEditTextEmpty = editText.getText().toString().isEmpty();
                boolean state = !isEditTextEmpty;
                if (!isEditTextEmpty) {
                    sendDislikeEmailBtn.setBackground(ContextCompat
                            .getDrawable(SYTATORApplication.getAppContext(), R.drawable.ripple_effect_big_button_blue));
                    sendDislikeEmailBtn
                            .setTextColor(ContextCompat
                                    .getColor(SYTATORApplication.getAppContext(), R.color.white));
                } else {
                    sendDislikeEmailBtn.setBackground(ContextCompat
                            .getDrawable(SYTATORApplication.getAppContext(),
                                    R.drawable.button_gray_round_stroke));
                    sendDislikeEmailBtn
                            .setTextColor(ContextCompat
                                    .getColor(SYTATORApplication.getAppContext(), R.color.light_gray));
                }
                sendDislikeEmailBtn.setEnabled(state);
            }
        });

        // The flags are written and the dialog is closed right after the request is started,
        // without waiting for its result. A failed send shows nothing, and the flow is still
        // marked as done.
        sendDislikeEmailBtn.setOnClickListener(view -> {
            // отправляем письмо на почту о том что пользователю не понравилось
            MobileRetrofitService.getInstance().sendAppFeedback(editText.getText().toString(), (state, data) -> {
                if (state == RestState.SUCCESS) {
                    Toast.makeText(SYTATORApplication.getAppContext(),
                            "Письмо успешно отправлено!", Toast.LENGTH_SHORT).show();
                }
            });
            prefController.setAppFeedbackReadyToShow(false);
            prefController.setAppFeedbackAlreadyShown(true);
            dialog.dismiss();
            MetricaManager.getInstance().sendEvent("Onboarding.ShowAppFeedback.UserSendMessage");
        });

        appDislikeView.findViewById(R.id.feedback_not_yet_btn).setOnClickListener(view -> {
            prefController.setUserClickedShowLaterAppFeedback(true);
            dialog.dismiss();
        });

        dialog.show();
    }

}
