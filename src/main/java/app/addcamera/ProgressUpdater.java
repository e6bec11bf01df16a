/*
 * A Runnable that acts only when no progress animation is started or running. It then shows the
 * phone step layout and hides the Wi-Fi one. It sets the bar and the percent label to a fixed
 * value, and sends the duration to stepHandler as a what-0 message. While an animation is active
 * it does nothing, so the animated value is left alone.
 */
package app.addcamera;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

// Показывает прогресс текущего шага, если анимация прогресса сейчас не идёт
public final class ProgressUpdater implements Runnable {
    public final CameraConnectFragment fragment;
    public final int progress; // значение текущего шага
    public final int seconds;     // длительность прогресс-шага в секундах

    public ProgressUpdater(CameraConnectFragment aFragment, int aProgress, int aSeconds) {
        fragment = aFragment;
        progress = aProgress;
        seconds = aSeconds;
    }

    @Override
    public final void run() {
        CameraConnectFragment fragment = this.fragment;
        Animator animator = fragment.progressAnimator;
        if (animator == null || !animator.isStarted() && !fragment.progressAnimator.isRunning()) {
            fragment.phoneStepLayout.setVisibility(View.VISIBLE);
            fragment.wifiStepLayout.setVisibility(View.GONE);
            ProgressBar progressBar = fragment.progressBar;
            int progress = this.progress;
            progressBar.setProgress(progress);
            fragment.progressText.setText(progress + "%");
            Handler handler = fragment.stepHandler;
            // obtainMessage(0, obj) stores the seconds in msg.obj as an Integer, for example 20
            // for a twenty-second step.
            handler.sendMessage(handler.obtainMessage(0, Integer.valueOf(seconds)));
        }
    }
}
