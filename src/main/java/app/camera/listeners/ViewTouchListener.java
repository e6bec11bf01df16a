package app.camera.listeners;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedList;

// staged (appcompat ListPopupWindow's popup touch interceptor): import popup.DropDownPopup;

// staged (audio.StreamSession, absent; its twin is CameraSocketThread): import audio.StreamSession;
import ru.sytator.mobile.sytator.utils.sockets.CameraSocketThread;

// staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5):
/*
import hints.HintBanner;
import hints.HintPopup;
*/

// staged (left-out twin app.login.AuthFormFragment): import app.login.AuthFormFragment;
import app.login.LoginFragment2;

import bottomnav.DelayedRunnable;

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
                CameraActivity cameraActivity = (CameraActivity) target;
                int eventaction = event.getAction();
                if (eventaction == MotionEvent.ACTION_DOWN) {
                    // finger touches the screen
                    if (!cameraActivity.talkButtonPressed) {
                        cameraActivity.talkButtonPressed = true;
                        // The click fires on both press and release, so the sound icon is toggled
                        // once each way and ends where it started.
                        cameraActivity.soundIcon.performClick();
                        CameraActivity outerClass = cameraActivity.threadListener.activity;
                        // wasPaused marks the talk session as running; it is set before the
                        // session is built so a second DOWN cannot start a second session.
                        if (!outerClass.wasPaused) {
                            double volumeRate = outerClass.preferences.preferences.getFloat("mic_volume", 1.0f);
                            outerClass.wasPaused = true;
                            // A new session is built when none exists or the old one is still
                            // ready; a session that is not ready is reused as is.
                            if (outerClass.streamSession == null || outerClass.streamSession.isThreadStopped()) {
                                final LinkedList localPendingQueue = outerClass.eventQueue;
                                final String localUrl = outerClass.cachedStreamUrl;
                                final String localDeviceCode = outerClass.cachedDeviceCode;
                                // staged (the fields of audio.StreamSession, absent; its twin CameraSocketThread takes them in its constructor):
                                /*
                                final StreamSession session = new StreamSession();
                                session.ready = true;
                                session.queue = localPendingQueue;
                                // Only the part before the first slash is kept, e.g.
                                // "host:1935/live/x" gives "host:1935". This throws if
                                // cachedStreamUrl is null.
                                session.host = localUrl.split("/")[0];
                                session.deviceCode = localDeviceCode;
                                */
                                // The cloud id keeps only its part before the first slash. This
                                // throws if cachedStreamUrl is null.
                                final CameraSocketThread session = new CameraSocketThread(localPendingQueue, volumeRate, localUrl, localDeviceCode);
                                outerClass.streamSession = session;
                            }
                            outerClass.streamSession.setRecordedState(outerClass.wasPaused);
                            if (outerClass.streamSession.isThreadStopped()) {
                                outerClass.streamSession.startThread();
                            }
                            // Only one playback thread is started; a non-null thread means one is
                            // already running.
                            if (outerClass.playbackThreadHolder.thread == null) {
                                outerClass.playbackThreadHolder.running = true;
                                Runnable userAction = new DelayedRunnable(22, outerClass.playbackThreadHolder);
                                Thread playbackThread = new Thread(userAction);
                                outerClass.playbackThreadHolder.thread = playbackThread;
                                playbackThread.start();
                            }
                        }
                        if (cameraActivity.cameraNameText != null) {
                            cameraActivity.cameraNameText.setText(R.string.two_way_on);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // finger leaves the screen
                    if (cameraActivity.talkButtonPressed) {
                        cameraActivity.talkButtonPressed = false;
                        cameraActivity.soundIcon.performClick();
                        CameraActivity outerClass = cameraActivity.threadListener.activity;
                        if (outerClass.wasPaused) {
                            outerClass.wasPaused = false;
                            // Stopping clears running and drops the thread reference without
                            // joining it; the thread has to notice running is false and exit on
                            // its own.
                            if (outerClass.playbackThreadHolder != null && outerClass.streamSession != null) {
                                outerClass.streamSession.setRecordedState(false);
                                if (outerClass.playbackThreadHolder.thread != null) {
                                    outerClass.playbackThreadHolder.running = false;
                                    outerClass.playbackThreadHolder.thread = null;
                                }
                            }
                        }
                        if (cameraActivity.cameraNameText != null) {
                            cameraActivity.cameraNameText.setText(R.string.two_way_off);
                        }
                    }
                }
                // Returns true so that later MOVE and UP events keep coming to this listener.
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
                // staged (left-out twin app.login.AuthFormFragment):
                /*
                boolean ret = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AuthFormFragment fragment = (AuthFormFragment) target;
                    final int drawableRight = 2;
                    // Unlike the branch before, this compares the raw screen X with getRight(),
                    // which is relative to the parent, so the hit area is correct only when the
                    // field's parent starts at the left edge of the screen.
                    if (event.getRawX() >= (fragment.passwordField.getRight() - fragment.passwordField.getCompoundDrawables()[drawableRight].getBounds().width() * 2)) {
                        EditText field = fragment.passwordField;
                        if (fragment.passwordVisible) {
                            if (field != null) {
                                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.entry_off, 0);
                                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                            }
                            fragment.passwordVisible = false;
                        } else {
                            if (field != null) {
                                field.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.entry_on, 0);
                                field.setInputType(InputType.TYPE_CLASS_TEXT);
                                field.setSelection(field.getText() != null ? field.getText().toString().length() : 0);
                            }
                            fragment.passwordVisible = true;
                        }
                        ret = true;
                    }
                }
                return ret;
                */
            }
            // Any touch event hides the hint and still passes the event on.
            case 4: {
                // staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5): ((HintPopup) target).hintView.setVisibility(View.GONE);
                return false;
            }
            case 5: {
                // staged (hint views: hints.HintPopup and HintBanner are absent, nothing creates kinds 4 and 5):
                /*
                HintBanner fA = (HintBanner) target;
                fA.hintView.setVisibility(View.GONE);
                */
                return false;
            }
            // Any type not matched above is taken as a DropDownPopup.
            default: {
                // staged (appcompat ListPopupWindow's popup touch interceptor):
                /*
                int action = event.getAction();
                int xx = (int) event.getX();
                int yy = (int) event.getY();
                DropDownPopup view = (DropDownPopup) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    // A press inside a showing popup starts the pending action after 250 ms; a
                    // lift within that time cancels it, so only a long press fires it.
                    if ((view.popupWindow != null && view.popupWindow.isShowing()) && (xx >= 0 && xx < view.popupWindow.getWidth() && yy >= 0 && yy < view.popupWindow.getHeight())) {
                        view.handler.postDelayed(view.pendingRunnable, 250);
                        return false;
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.handler.removeCallbacks(view.pendingRunnable);
                    return false;
                }
                */
                return false;
            }
        }
    }
}
