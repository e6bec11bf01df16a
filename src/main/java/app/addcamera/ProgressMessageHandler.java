/*
 * Applies messages to the views of a CameraConnectFragment, and the type given at construction
 * decides how msg.obj is read. Type 0 takes an Integer step number and may update the title. Type
 * 1 takes a duration in seconds and restarts the progress-bar animation. Type 2 writes a string to
 * percentText, and other types write it to phoneStateText. Every branch returns true, so each
 * message counts as handled.
 */
package app.addcamera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.ui.clicks.ProgressUpdateListener;

// type: 0 — номер шага, 1 — анимация прогресса, 2 и прочие — тексты статуса
public final class ProgressMessageHandler implements Handler.Callback {

    public final int type;
    public final CameraConnectFragment fragment;

    public ProgressMessageHandler(CameraConnectFragment aFragment, int aType) {
        type = aType;
        fragment = aFragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (type) {
            case 0: {
                int what = (Integer) msg.obj;
                CameraConnectFragment fragment = this.fragment;
                fragment.progressCount = what;
                // The title changes only while the step number is below stepState. For example,
                // with stepState 3 a value of 2 shows the title for step 2 of 3, while 3 leaves
                // the old title.
                if (fragment.stepState > what) {
                    fragment.titleText.setText("Шаг " + fragment.progressCount + " из " + fragment.stepState);
                }
                return true;
            }

            case 1: {
                // Длительность анимации в секундах
                Integer session_timeout = (Integer) msg.obj;
                CameraConnectFragment fragment = this.fragment;
                Animator animator = fragment.progressAnimator;
                // A started or running animation is cancelled first, so only one animator drives
                // the bar.
                if (animator != null && (animator.isStarted() || fragment.progressAnimator.isRunning())) {
                    fragment.progressAnimator.cancel();
                }
                (fragment.progressAnimator = ObjectAnimator.ofInt(fragment.progressBar, "progress", new int[]{75})
                        .setDuration(session_timeout.intValue() * 1000))
                        .addUpdateListener(new ProgressUpdateListener(1, this));
                // The animator moves the bar's progress to 75 over the given seconds, for example
                // 30 gives 30000 ms. A ProgressUpdateListener holding this handler is added to it.
                fragment.progressAnimator.start();
                return true;
            }

            case 2: {
                String text = (String) msg.obj;
                TextView percentText = this.fragment.percentText;
                // When the view is null the text is dropped, the same as for phoneStateText below.
                if (percentText != null) {
                    percentText.setText(text);
                }
                return true;
            }

            default: {
                String text = (String) msg.obj;
                TextView phoneStateText = this.fragment.phoneStateText;
                if (phoneStateText != null) {
                    phoneStateText.setText(text);
                }
                return true;
            }
        }
    }
}
