/*
 * Turns touch gestures on a TimeRuler into state changes. A press inside the extended selector
 * area sets dragging, and while dragging, scrolls move the selected position and flings are
 * ignored. Otherwise scrolls and flings pan scrollOffset within 0 and the total width minus the
 * view width. A tap below the selector's top jumps to the tapped time and resumes playback.
 */
package app.ui.overlay;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import animators.ValueUpdateListener;
import ru.sytator.mobile.sytator.custom.TimeRuler;

public final class RulerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TimeRuler ruler;

    public RulerGestureListener(TimeRuler timeRuler) {
        this.ruler = timeRuler;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        TimeRuler timeRuler = this.ruler;
        if (TimeRuler.extendedSelectorRect(timeRuler).contains(motionEvent.getX(), motionEvent.getY())) {
            timeRuler.dragging = true;
        }
        // GestureDetector delivers the later scroll, fling and tap callbacks only if onDown
        // returns true.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        TimeRuler timeRuler = this.ruler;
        if (timeRuler.dragging) {
            return true;
        }
        // The pan uses the distance between the two touch points, not the velocity; e.g. offset
        // 500 with a 200 px leftward swipe targets 700, which is then clamped.
        boolean swipedLeft = motionEvent.getX() > motionEvent2.getX();
        double floor = Math.floor(Math.abs(motionEvent.getX() - motionEvent2.getX()));
        double measuredWidth = Math.floor(Math.abs(timeRuler.totalWidth)) - timeRuler.getMeasuredWidth();
        double current = timeRuler.scrollOffset;
        if (swipedLeft) {
            floor = current + floor;
        } else {
            floor = current - floor;
        }
        float target = (float) floor;
        if (target < 0.0f) {
            target = 0.0f;
        } else if (target >= measuredWidth) {
            target = (float) measuredWidth;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(timeRuler.scrollOffset, target);
        // The 666 ms duration with deceleration factor 4 makes the pan slow sharply toward its
        // end.
        ofFloat.setDuration(666L);
        ofFloat.setInterpolator(new DecelerateInterpolator(4.0f));
        ofFloat.start();
        ofFloat.addUpdateListener(new ValueUpdateListener(2, this));
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        TimeRuler timeRuler = this.ruler;
        if (timeRuler.dragging) {
            // distanceX is the previous x minus the current x, so subtracting it moves the
            // selection with the finger. The clock thread's offset is synced so playback continues
            // from the new spot.
            timeRuler.currentPosition -= distanceX;
            timeRuler.updateSecondsFromPosition();
            RulerClockThread clockThread = timeRuler.playbackController;
            if (clockThread != null) {
                clockThread.offset = timeRuler.currentPosition;
            }
        } else {
            // Panning sets zoomEnabled, which stops the clock thread from moving the position, and
            // drops any pending message 0 on delayedHandler.
            timeRuler.zoomEnabled = true;
            timeRuler.delayedHandler.removeMessages(0);
            double measuredWidth = Math.floor(Math.abs(timeRuler.totalWidth)) - timeRuler.getMeasuredWidth();
            double next = timeRuler.scrollOffset + distanceX;
            // A step past the right limit leaves the offset unchanged, and a step below 0 snaps it
            // to 0. A step landing exactly on 0 also leaves it unchanged.
            if (next <= 0.0d || next > measuredWidth) {
                if (next < 0.0d) {
                    timeRuler.scrollOffset = 0.0f;
                }
            } else {
                timeRuler.scrollOffset = (float) next;
            }
        }
        timeRuler.invalidate();
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        TimeRuler timeRuler = this.ruler;
        float top = timeRuler.selectorRect.top;
        float measuredHeight = timeRuler.getMeasuredHeight();
        // Only taps from the selector's top to the view's bottom count. Adding scrollOffset turns
        // the screen x into a ruler position; e.g. x 120 with offset 500 gives 620.
        if (motionEvent.getY() >= top && motionEvent.getY() <= measuredHeight) {
            timeRuler.currentPosition = motionEvent.getX() + timeRuler.scrollOffset;
            timeRuler.updateSecondsFromPosition();
            timeRuler.resumePlayback();
        }
        return true;
    }
}
