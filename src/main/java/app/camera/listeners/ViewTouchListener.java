package app.camera.listeners;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedList;

// staged (appcompat ListPopupWindow's popup touch interceptor): import popup.DropDownPopup;

// staged (two-way audio, job 34): import audio.StreamSession;

// staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): import hints.HintBanner;
// staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): import hints.HintPopup;

// staged (left-out twin app.login.AuthFormFragment): import app.login.AuthFormFragment;
import app.login.LoginFragment2;

// staged (two-way audio, job 34): import androidx.biometric.l_2;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.camera.CustomPlayerView;

/**
 * One touch listener serving several unrelated views, chosen by type; target must be the class
 * that branch casts to, or the cast throws ClassCastException.
 */
public final class ViewTouchListener implements View.OnTouchListener {

    public final int type;
    public final Object target;

    public ViewTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            // Push-to-talk: holding the view enables two-way audio, releasing disables it. The
            // talkButtonPressed guard makes repeated DOWN or UP events no-ops.
            case 0: {
                // staged (two-way audio, job 34): CameraActivity cameraActivity = (CameraActivity) target;
                // staged (two-way audio, job 34): int eventaction = event.getAction();
                // staged (two-way audio, job 34): if (eventaction == MotionEvent.ACTION_DOWN) {
                // staged (two-way audio, job 34): // finger touches the screen
                // staged (two-way audio, job 34): if (!cameraActivity.talkButtonPressed) {
                // staged (two-way audio, job 34): cameraActivity.talkButtonPressed = true;
                // staged (two-way audio, job 34): // The click fires on both press and release, so the sound icon is toggled
                // staged (two-way audio, job 34): // once each way and ends where it started.
                // staged (two-way audio, job 34): cameraActivity.soundIcon.performClick();
                // staged (two-way audio, job 34): CameraActivity outerClass = cameraActivity.archiveListener.activity;
                // staged (two-way audio, job 34): // wasPaused marks the talk session as running; it is set before the
                // staged (two-way audio, job 34): // session is built so a second DOWN cannot start a second session.
                // staged (two-way audio, job 34): if (!outerClass.wasPaused) {
                // staged (two-way audio, job 34): outerClass.preferences.sharedPreferences.getFloat("mic_volume", 1.0f);
                // staged (two-way audio, job 34): outerClass.wasPaused = true;
                // staged (two-way audio, job 34): // A new session is built when none exists or the old one is still
                // staged (two-way audio, job 34): // ready; a session that is not ready is reused as is.
                // staged (two-way audio, job 34): if (outerClass.streamSession == null || outerClass.streamSession.ready) {
                // staged (two-way audio, job 34): final LinkedList localPendingQueue = outerClass.pendingQueue;
                // staged (two-way audio, job 34): final String localUrl = outerClass.cachedStreamUrl;
                // staged (two-way audio, job 34): final String localDeviceCode = outerClass.cachedDeviceCode;
                // staged (two-way audio, job 34): final StreamSession session = new StreamSession();
                // staged (two-way audio, job 34): session.ready = true;
                // staged (two-way audio, job 34): session.queue = localPendingQueue;
                // staged (two-way audio, job 34): // Only the part before the first slash is kept, e.g.
                // staged (two-way audio, job 34): // "host:1935/live/x" gives "host:1935". This throws if
                // staged (two-way audio, job 34): // cachedStreamUrl is null.
                // staged (two-way audio, job 34): session.host = localUrl.split("/")[0];
                // staged (two-way audio, job 34): session.deviceCode = localDeviceCode;
                // staged (two-way audio, job 34): outerClass.streamSession = session;
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): outerClass.streamSession.active = outerClass.wasPaused;
                // staged (two-way audio, job 34): if (outerClass.streamSession.ready) {
                // staged (two-way audio, job 34): outerClass.streamSession.start();
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): // Only one playback thread is started; a non-null thread means one is
                // staged (two-way audio, job 34): // already running.
                // staged (two-way audio, job 34): if (outerClass.playbackThreadHolder.thread == null) {
                // staged (two-way audio, job 34): outerClass.playbackThreadHolder.running = true;
                // staged (two-way audio, job 34): Runnable userAction = new l_2(22, outerClass.playbackThreadHolder);
                // staged (two-way audio, job 34): Thread playbackThread = new Thread(userAction);
                // staged (two-way audio, job 34): outerClass.playbackThreadHolder.thread = playbackThread;
                // staged (two-way audio, job 34): playbackThread.start();
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): if (cameraActivity.cameraNameText != null) {
                // staged (two-way audio, job 34): cameraActivity.cameraNameText.setText(R.string.two_way_on);
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // staged (two-way audio, job 34): // finger leaves the screen
                // staged (two-way audio, job 34): if (cameraActivity.talkButtonPressed) {
                // staged (two-way audio, job 34): cameraActivity.talkButtonPressed = false;
                // staged (two-way audio, job 34): cameraActivity.soundIcon.performClick();
                // staged (two-way audio, job 34): CameraActivity outerClass = cameraActivity.archiveListener.activity;
                // staged (two-way audio, job 34): if (outerClass.wasPaused) {
                // staged (two-way audio, job 34): outerClass.wasPaused = false;
                // staged (two-way audio, job 34): // Stopping clears running and drops the thread reference without
                // staged (two-way audio, job 34): // joining it; the thread has to notice running is false and exit on
                // staged (two-way audio, job 34): // its own.
                // staged (two-way audio, job 34): if (outerClass.playbackThreadHolder != null && outerClass.streamSession != null) {
                // staged (two-way audio, job 34): outerClass.streamSession.active = false;
                // staged (two-way audio, job 34): if (outerClass.playbackThreadHolder.thread != null) {
                // staged (two-way audio, job 34): outerClass.playbackThreadHolder.running = false;
                // staged (two-way audio, job 34): outerClass.playbackThreadHolder.thread = null;
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): if (cameraActivity.cameraNameText != null) {
                // staged (two-way audio, job 34): cameraActivity.cameraNameText.setText(R.string.two_way_off);
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): }
                // staged (two-way audio, job 34): // Returns true so that later MOVE and UP events keep coming to this listener.
                return true;
            }
            case 1: {
                CustomPlayerView view = (CustomPlayerView) target;
                // Each finger lift toggles the controls; returning false lets the view handle the
                // touch as well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (view.controlsShown) {
                        view.controlsShown = false;
                    } else {
                        view.controlsShown = true;
                    }
                }
                return false;
            }
            case 2: {
                boolean ret = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] location = new int[2];
                    LoginFragment2 fragment = (LoginFragment2) target;
                    fragment.passwordField.getLocationOnScreen(location);
                    // X is measured from the field's left edge on screen. A lift within twice the
                    // right drawable's width of the right edge counts as a tap on the eye icon,
                    // e.g. width 600 and icon 40 gives X >= 520.
                    int X = (int) (event.getRawX() - location[0]);
                    // getCompoundDrawables()[2] is the right drawable; if none is set this throws
                    // NullPointerException.
                    if (X >= fragment.passwordField.getWidth() - (fragment.passwordField.getCompoundDrawables()[2].getBounds().width() * 2)) {
                        EditText field = fragment.passwordField;
                        // In this branch optionChecked holds whether the password is shown; true
                        // means it is visible now and the tap hides it again.
                        if (fragment.optionChecked) {
                            if (field != null) {
                                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_grey_off, 0);
                                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                // Setting the input type moves the cursor to the start, so it is
                                // put back at the end of the text.
                                field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                            }
                            fragment.optionChecked = false;
                        } else {
                            if (field != null) {
                                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_grey_on, 0);
                                field.setInputType(InputType.TYPE_CLASS_TEXT);
                                field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                            }
                            fragment.optionChecked = true;
                        }
                        // The tap is used up only when it hits the icon; other taps go on to the
                        // field as normal.
                        ret = true;
                    }
                }
                return ret;
            }
            case 3: {
                // staged (left-out twin app.login.AuthFormFragment): boolean ret = false;
                // staged (left-out twin app.login.AuthFormFragment): if (event.getAction() == MotionEvent.ACTION_UP) {
                // staged (left-out twin app.login.AuthFormFragment): AuthFormFragment fragment = (AuthFormFragment) target;
                // staged (left-out twin app.login.AuthFormFragment): final int drawableRight = 2;
                // staged (left-out twin app.login.AuthFormFragment): // Unlike the branch before, this compares the raw screen X with getRight(),
                // staged (left-out twin app.login.AuthFormFragment): // which is relative to the parent, so the hit area is correct only when the
                // staged (left-out twin app.login.AuthFormFragment): // field's parent starts at the left edge of the screen.
                // staged (left-out twin app.login.AuthFormFragment): if (event.getRawX() >= (fragment.passwordField.getRight() - fragment.passwordField.getCompoundDrawables()[drawableRight].getBounds().width() * 2)) {
                // staged (left-out twin app.login.AuthFormFragment): EditText field = fragment.passwordField;
                // staged (left-out twin app.login.AuthFormFragment): if (fragment.passwordVisible) {
                // staged (left-out twin app.login.AuthFormFragment): if (field != null) {
                // staged (left-out twin app.login.AuthFormFragment): field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.entry_off, 0);
                // staged (left-out twin app.login.AuthFormFragment): field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // staged (left-out twin app.login.AuthFormFragment): field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                // staged (left-out twin app.login.AuthFormFragment): }
                // staged (left-out twin app.login.AuthFormFragment): fragment.passwordVisible = false;
                // staged (left-out twin app.login.AuthFormFragment): } else {
                // staged (left-out twin app.login.AuthFormFragment): if (field != null) {
                // staged (left-out twin app.login.AuthFormFragment): field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.entry_on, 0);
                // staged (left-out twin app.login.AuthFormFragment): field.setInputType(InputType.TYPE_CLASS_TEXT);
                // staged (left-out twin app.login.AuthFormFragment): field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                // staged (left-out twin app.login.AuthFormFragment): }
                // staged (left-out twin app.login.AuthFormFragment): fragment.passwordVisible = true;
                // staged (left-out twin app.login.AuthFormFragment): }
                // staged (left-out twin app.login.AuthFormFragment): ret = true;
                // staged (left-out twin app.login.AuthFormFragment): }
                // staged (left-out twin app.login.AuthFormFragment): }
                // staged (left-out twin app.login.AuthFormFragment): return ret;
            }
            // Any touch event hides the hint and still passes the event on.
            case 4: {
                // staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): ((HintPopup) target).hintView.setVisibility(View.GONE);
                return false;
            }
            case 5: {
                // staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): HintBanner fA = (HintBanner) target;
                // staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): fA.hintView.setVisibility(View.GONE);
                return false;
            }
            // Any type not matched above is taken as a DropDownPopup.
            default: {
                // staged (appcompat ListPopupWindow's popup touch interceptor): int action = event.getAction();
                // staged (appcompat ListPopupWindow's popup touch interceptor): int xx = (int) event.getX();
                // staged (appcompat ListPopupWindow's popup touch interceptor): int yy = (int) event.getY();
                // staged (appcompat ListPopupWindow's popup touch interceptor): DropDownPopup view = (DropDownPopup) target;
                // staged (appcompat ListPopupWindow's popup touch interceptor): if (action == MotionEvent.ACTION_DOWN) {
                // staged (appcompat ListPopupWindow's popup touch interceptor): // A press inside a showing popup starts the pending action after 250 ms; a
                // staged (appcompat ListPopupWindow's popup touch interceptor): // lift within that time cancels it, so only a long press fires it.
                // staged (appcompat ListPopupWindow's popup touch interceptor): if ((view.popupWindow != null && view.popupWindow.isShowing()) && (xx >= 0 && xx < view.popupWindow.getWidth() && yy >= 0 && yy < view.popupWindow.getHeight())) {
                // staged (appcompat ListPopupWindow's popup touch interceptor): view.handler.postDelayed(view.pendingRunnable, 250);
                // staged (appcompat ListPopupWindow's popup touch interceptor): return false;
                // staged (appcompat ListPopupWindow's popup touch interceptor): }
                // staged (appcompat ListPopupWindow's popup touch interceptor): }
                // staged (appcompat ListPopupWindow's popup touch interceptor): if (action == MotionEvent.ACTION_UP) {
                // staged (appcompat ListPopupWindow's popup touch interceptor): view.handler.removeCallbacks(view.pendingRunnable);
                // staged (appcompat ListPopupWindow's popup touch interceptor): return false;
                // staged (appcompat ListPopupWindow's popup touch interceptor): }
                return false;
            }
        }
    }
}
