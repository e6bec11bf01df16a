/*
 * Ticks once a second, unless paused, and advances a TimeRuler's playback offset by one second's
 * share of the ruler width times the speed. It writes the offset to the ruler and redraws only
 * while zoomEnabled is false.
 */
package app.ui.overlay;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import ru.sytator.mobile.sytator.custom.TimeRuler;

public final class RulerClockThread extends Thread {

    public final TimeRuler ruler;
    public volatile boolean running = true;
    public volatile boolean paused = false;
    public int speed = 1;
    public float offset;

    public RulerClockThread(TimeRuler ruler) {
        this.ruler = ruler;
    }

    @Override
    public final void run() {
        while (this.running) {
            try {
                TimeUnit.SECONDS.sleep(1L);
                if (!this.paused) {
                    TimeRuler timeRuler = this.ruler;
                    float width = timeRuler.totalWidth;
                    int zero = TimeRuler.ZERO;
                    // advance by one second of the day-long ruler, scaled by playback speed
                    this.offset += (width / 86400) * this.speed;
                    // The offset keeps growing while zoomEnabled is set, so when it clears the
                    // ruler jumps to where playback has reached.
                    if (!timeRuler.zoomEnabled) {
                        timeRuler.currentPosition = this.offset;
                        timeRuler.updateSecondsFromPosition();
                        TimeRuler.publishSelectedTimestamp(this.ruler);
                        this.ruler.postInvalidate();
                    }
                }
            } catch (InterruptedException e) {
                Log.e("TimeRuler", "Error TimeThread", e);
                // An interrupt ends the thread only when running is already false; otherwise it
                // logs and keeps ticking.
                if (!this.running) {
                    return;
                }
            }
        }
    }
}
