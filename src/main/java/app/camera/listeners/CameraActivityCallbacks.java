/*
 * Bridges player and time-ruler events into CameraActivity by forwarding each event to an activity
 * method or field; the class holds only the activity reference. Most callbacks are one call.
 * handleSkip keeps its tap timing in activity fields, so it depends on earlier calls: it seeks
 * only on a quick second tap. seekToTime either plays the archive URL or turns a seconds-of-day
 * offset into a clock time.
 */
package app.camera.listeners;

import bottomnav.DelayedRunnable;

import android.media.MediaActionSound;
import android.os.Handler;
import android.view.View;

import java.util.Calendar;

import ru.sytator.mobile.sytator.custom.TimeRuler;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.players.OnChangePlayerStateListener;
import ruler.TimeSeekerListener;

public final class CameraActivityCallbacks implements OnChangePlayerStateListener, TimeSeekerListener {
    public final CameraActivity activity;

    public CameraActivityCallbacks(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIsPlaying() {
        CameraActivity.hideAllPlayers(activity);
    }

    @Override
    public void handleSkip(int offsetDays, boolean forward) {
        // archiveStartSeconds and archiveEndSeconds hold millisecond timestamps of the last tap
        // and the last seek. isLoadingAlerts holds the last seek direction, and initialScale the
        // step multiplier.
        CameraActivity ctx = activity;
        long now = System.currentTimeMillis();
        long last1 = ctx.archiveStartSeconds;
        // Taps closer than 300 ms seek; repeated taps in the same direction within 2 s seek double
        if (now - last1 < 300L) {
            boolean isMultiClick = forward == ctx.isLoadingAlerts;
            ctx.isLoadingAlerts = forward;
            if (now - ctx.archiveEndSeconds <= 2000L) {
                ctx.initialScale = isMultiClick ? 2 : 1;
            } else {
                ctx.initialScale = 1;
            }
            ctx.startTimeMillis += ctx.initialScale * offsetDays * 1000L;
            ctx.prepareArchiveTimeline();
            if (ctx.leftFrame != null && ctx.rightFrame != null && ctx.labelLeft != null && ctx.labelRight != null) {
                // The label shows the absolute step times the multiplier, followed by a unit
                // string.
                String label = Math.abs(offsetDays * ctx.initialScale) + ctx.getString(2131952684);
                if (forward) {
                    ctx.leftFrame.setVisibility(View.VISIBLE);
                    ctx.labelLeft.setText(label);
                    ctx.leftFrame.removeCallbacks(ctx.primaryListener);
                    // Removing before posting restarts the 300 ms delay, so primaryListener runs
                    // only once after the last tap. The right side does the same with
                    // secondaryListener.
                    ctx.leftFrame.postDelayed(ctx.primaryListener, 300L);
                } else {
                    ctx.rightFrame.setVisibility(View.VISIBLE);
                    ctx.labelRight.setText(label);
                    ctx.rightFrame.removeCallbacks(ctx.secondaryListener);
                    ctx.rightFrame.postDelayed(ctx.secondaryListener, 300L);
                }
            }
            ctx.archiveEndSeconds = now;
        }
        // Updated on every tap, seeking or not, so the 300 ms window always measures from the
        // previous tap.
        ctx.archiveStartSeconds = now;
    }

    @Override
    public void onFailSaveScreenshot() {
        CameraActivity ctx = activity;
        ctx.showToast(ctx.getString(2131952672));
    }

    @Override
    public void playLive() {
        activity.playLiveStream();
    }

    @Override
    public void playComplete() {
        TimeRuler timeRuler = activity.timeRuler;
        if (timeRuler != null) {
            timeRuler.advanceAlert();
        }
    }

    @Override
    public void onSuccessSaveScreenshot() {
        CameraActivity ctx = activity;
        ctx.showToast(ctx.getString(2131952673));
        // Sound 0 is MediaActionSound.SHUTTER_CLICK.
        new MediaActionSound().play(0);
    }

    @Override
    public void seekToTime(int offsetTime, int alertIndex, boolean isLive) {
        CameraActivity ctx = activity;
        if (isLive) {
            ctx.resetToLive();
            ctx.showToast(ctx.getString(2131952550));
            return;
        }

        // -1 means no alert was chosen, so the stored index and the timeline position stay as they
        // are.
        if (alertIndex > -1) {
            ctx.alertIndex = alertIndex;
            ctx.scrollTimelineTo(alertIndex);
        }

        if (ctx.isArchivePlayback) {
            CameraActivity.playArchiveUrl(ctx);
        } else {
            // offsetTime is seconds since midnight of the selected day
            Calendar cal = ctx.getSelectedCalendar();
            // An offset of 3725 s gives 1:02:05 on the selected day.
            int h = offsetTime / 3600;
            int m = (offsetTime % 3600) / 60;
            int s = offsetTime % 60;
            cal.set(Calendar.HOUR_OF_DAY, h);
            cal.set(Calendar.MINUTE, m);
            cal.set(Calendar.SECOND, s);
            // The second argument is 3600000 ms, one hour.
            ctx.seekArchive(cal.getTimeInMillis(), 3600000L);
            ctx.resetPlaybackState();
        }
    }

    @Override
    public void onAlternativePlay() {
        CameraActivity ctx = activity;
        if (ctx.isArchiveMode) return;

        // Falls back to HLS for this camera
        ctx.preferences.setVideoStreamMode(ctx.deviceCode, StreamProtocol.HLS);

        ctx.playLiveStream();

        // Runs DelayedRunnable 18 with this listener 2 s after the restart.
        new Handler().postDelayed(new DelayedRunnable(18, this), 2000L);
    }

    @Override
    public void playArchive() {
        activity.playArchiveStream();
    }
}
