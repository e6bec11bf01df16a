/*
 * A horizontal one-day timeline view for a camera archive: it maps seconds of the day (0 to 86399)
 * to pixels across totalWidth, draws hour labels, ticks, alert spans, recorded-hour bars and a
 * cursor, and turns a pending seek into calls on the camera screen during drawing. Time usually
 * enters through setCurrentTime or selectAlert, which set secondsOfDay; updateScroll then derives
 * currentPosition and scrollOffset, and onDraw renders them and acts on pendingSeek. Touch release
 * and resumePlayback decide between seeking to the cursor's timestamp and snapping to an alert.
 * The cursor position and speed are handed to the RulerClockThread through its fields, and each
 * frame copies the view's state into the companion UpSelectorTimeView. measureTotalWidth must run
 * before updateScroll, because every position is scaled by totalWidth.
 */
package ru.sytator.mobile.sytator.custom;

import app.ui.overlay.MessageDispatcher;
import app.ui.overlay.RulerGestureListener;
import app.ui.overlay.RulerClockThread;
import ruler.TimeSeekerListener;

import app.camera.listeners.CameraActivityCallbacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import tasks.DelayedAction;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Only the (Context, AttributeSet) constructor exists, so the view is built from a layout or with
 * explicit attributes.
 */
public class TimeRuler extends View {
    /**
     * Supplies the date for getSelectCurrentTimeStamp, which overwrites only its hour, minute and
     * second, so the year, month and day come from whatever instant this calendar last held.
     */
    public Calendar currentCalendar;
    public final Paint tickPaint;
    public final Paint cursorPaint;
    public final Paint cursorDotPaint;
    public final Paint dotPaint;
    public final Paint alertPaint;
    public final Paint hoursPaint;
    public final Paint trackPaint;
    public final Paint textPaint;
    public final Paint majorTickPaint;
    /**
     * Reused for the thin horizontal lines drawn across the area above the track.
     */
    public final RectF tickLineRect = new RectF();
    /** Переиспользуемые прямоугольники для отрисовки (без аллокаций в onDraw) */
    public final RectF alertRect = new RectF();
    public final RectF hoursRect = new RectF();
    public final RectF selectorRect = new RectF();
    public final RectF trackRect = new RectF();
    public final Rect textBounds = new Rect();
    public final RectF tickRect = new RectF();
    /**
     * Used as the zero coordinate and as the index of the first alert.
     */
    public static final int ZERO = 0;
    /**
     * Pixel width of the whole day: one label width plus a 45 px gap for each label. Every
     * conversion uses pixel = totalWidth * seconds / 86400.
     */
    public float totalWidth;
    /**
     * Cursor position in day pixels, measured from midnight rather than from the left edge of the
     * screen.
     */
    public float currentPosition;
    /**
     * Day pixels scrolled past the left edge; screen x = day x - scrollOffset.
     */
    public float scrollOffset;
    /**
     * Seconds between labels. The default of 900 gives 96 labels; the setter keeps the value
     * between 900 and 10800.
     */
    public int scaleResolution = 900;
    public boolean zoomEnabled = false;
    public UpSelectorTimeView upSelectorTimeView;
    public final GestureDetector gestureDetector;
    public TimeZone timeZone;
    /**
     * finished is set by advanceAlert once it passes the last alert, and onDraw clears it. online
     * changes how updateScroll places the cursor. dragging is cleared on touch release.
     */
    public boolean dragging, online, finished;
    public boolean longPressed;
    /**
     * When set together with pendingSeek, the next draw seeks to secondsOfDay rather than to the
     * selected alert. It is cleared as soon as it is used.
     */
    public boolean playForTimestamp = false;
    /**
     * When true, releasing a drag inside an alert does not snap to that alert.
     */
    public boolean skips = false;
    /**
     * On release or resume this unpauses the clock thread and is then cleared.
     */
    public boolean wasPlaying = false;
    public final RulerClockThread playbackController;
    public float trackTop;
    /**
     * Consumed, and then cleared, by the next onDraw.
     */
    public boolean pendingSeek;
    /**
     * Midnight, in timeZone, of the date last passed to setCurrentTime. Recorded-hour bars are
     * placed relative to it.
     */
    public long startDayTimestamp;
    public boolean todayStatus;
    public List<Alert> alerts;
    public boolean hasArchive;
    public TimeSeekerListener onTimeSeekerListener;
    /**
     * Hour-of-day values, each drawn as a one-hour bar.
     */
    public List<Integer> hoursOfRecord;
    /**
     * Index into alerts. It can be -1 after a nearest-alert search on an empty list, or
     * alerts.size() after advanceAlert moves past the end.
     */
    public int selectedAlertIndex;
    public final PreferencesController preferences;
    public boolean horizontalMode = false;
    /**
     * True: releasing a drag outside an alert seeks to the exact timestamp. False: it snaps to the
     * nearest alert. It also gates drawing of the recorded-hour bars.
     */
    public boolean continuousPlay = true;
    public void setHasArchive(boolean hasArchive) {
        this.hasArchive = hasArchive;
    }
    public void setHorizontalMode(boolean enable) {
        this.horizontalMode = enable;
    }
    public void setHoursOfRecord(List<Integer> hours) {
        this.hoursOfRecord = hours;
        invalidate();
    }
    /**
     * The cursor time in seconds since midnight. onDraw derives currentPosition from it and then
     * writes it back from that position, truncating to whole seconds.
     */
    public int secondsOfDay;
    /**
     * Holds the long-press callback posted on ACTION_DOWN. Passing null to
     * removeCallbacksAndMessages cancels every pending item.
     */
    public final Handler gestureHandler = new Handler();

    public void setUpSelectorTimeView(UpSelectorTimeView upSelectorTimeView) {
        this.upSelectorTimeView = upSelectorTimeView;
    }

    public void setOnline(boolean online) {
        this.online = online;
        // The online flag changes the clamping rule in updateScroll, so the scroll is recomputed
        // before redrawing.
        updateScroll();
        invalidate();
    }

    public void setCurrentCalendar(Calendar currentCalendar) {
        this.currentCalendar = currentCalendar;
        invalidate();
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPlaybackSpeed(int playbackSpeed) {
        // The clock thread reads this value to advance the cursor.
        playbackController.speed = playbackSpeed;
    }
    // Метод для установки времени
    public void setCurrentTime(long date) {
        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTime(new Date(date));
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        secondsOfDay = hours * 3600 + minutes * 60 + seconds;
        setStartDayTimestamp(date);
        updateScroll();
    }
    // Метод для получения установленного времени
    private long getSelectCurrentTimeStamp() {
        currentCalendar.setTimeZone(timeZone);
        if (secondsOfDay >= 86400){
            if (selectedAlertIndex == 0){
                secondsOfDay = 0;
                updateScroll();
            }else {
                secondsOfDay = 86399;
            }
        }
        int hours = secondsOfDay / 3600;
        int minutes = (secondsOfDay % 3600) / 60;
        int seconds = secondsOfDay % 60;
        currentCalendar.set(Calendar.HOUR_OF_DAY, hours);
        currentCalendar.set(Calendar.MINUTE, minutes);
        currentCalendar.set(Calendar.SECOND, seconds);
        return currentCalendar.getTimeInMillis();
    }

    public void setAlerts(List<Alert> alerts) {
        // A null list is ignored, so the previous alerts stay. No redraw is requested.
        if (alerts == null)
            return;
        this.alerts = alerts;
    }

    public void setSkips(boolean skips) {
        this.skips = skips;
    }

    public void setOnTimeSeekerListener(TimeSeekerListener onTimeSeekerListener) {
        this.onTimeSeekerListener = onTimeSeekerListener;
    }

    public void setTimezone(TimeZone zone) {
        // Keeps the current calendar and changes only the zone used for conversions.
        this.timeZone = zone;
        invalidate();
    }

    public void setTimeZone(CameraInfo info) {
        // Unlike setTimezone, this replaces the calendar with a new one set to the current instant
        // in the camera's zone, so the date resets to that zone's today.
        currentCalendar = Calendar.getInstance(Utils.getCameraTimeZone(info.getDevcode()));
        timeZone = currentCalendar.getTimeZone();
    }

    public void setTodayStatus(boolean todayStatus) {
        this.todayStatus = todayStatus;
    }
    public TimeRuler(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray parseAttr = context.obtainStyledAttributes(attrs, R.styleable.TimeRuler, 0, 0);
        // Styleable index 1 gives the label text size, with 36 px as the default.
        int textSize = parseAttr.getDimensionPixelSize(1, 36);
        gestureDetector = new GestureDetector(context, new RulerGestureListener(this));
        currentCalendar = Calendar.getInstance();
        // Uses the device zone until setTimezone or setTimeZone is called.
        timeZone = currentCalendar.getTimeZone();
        preferences = PreferencesController.getInstance();
        final Paint.Style paintStyle = Paint.Style.FILL;
        tickPaint = new Paint();
        tickPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(paintStyle);
        cursorPaint = new Paint();
        cursorPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(paintStyle);
        cursorDotPaint = new Paint();
        cursorDotPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
        cursorDotPaint.setAntiAlias(true);
        cursorDotPaint.setStyle(paintStyle);
        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentSecondary));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(paintStyle);
        alertPaint = new Paint();
        alertPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        alertPaint.setAntiAlias(true);
        alertPaint.setStyle(paintStyle);
        hoursPaint = new Paint();
        hoursPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentLight));
        hoursPaint.setAntiAlias(true);
        hoursPaint.setStyle(paintStyle);
        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.colorBackground));
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(paintStyle);
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentSecondary));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(paintStyle);
        textPaint.setTextSize(textSize);

        majorTickPaint = new Paint();
        majorTickPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentDarker));
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStyle(paintStyle);

        // Must follow the textPaint setup because label widths are measured with it. It uses the
        // default resolution of 900.
        measureTotalWidth();
        // The thread receives this ruler and starts at once, so it runs for as long as the view
        // object exists.
        playbackController = new RulerClockThread(this);
        // Запускаем поток непосредственно
        playbackController.start();

        // Releases the attribute array once the text size has been read.
        parseAttr.recycle();
    }

    /**
     * Clears the hour, minute and second of the given instant in timeZone and stores the result as
     * the day base.
     */
    private void setStartDayTimestamp(long start) {
        Calendar startOfDayCalendar = Calendar.getInstance(timeZone);
        startOfDayCalendar.setTimeInMillis(start);
        startOfDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startOfDayCalendar.set(Calendar.MINUTE, 0);
        startOfDayCalendar.set(Calendar.SECOND, 0);
        startDayTimestamp = startOfDayCalendar.getTimeInMillis();
    }

    public void setPlayForTimestamp(boolean playForTimestamp) {
        this.playForTimestamp = playForTimestamp;
    }

    public void setScaleResolution(int scaleResolution) {
        // 86400/8 = 10800 s (8 labels) is the upper bound and 86400/96 = 900 s (96 labels) the
        // lower; for example, 600 becomes 900 and 20000 becomes 10800.
        if (scaleResolution > 86400 / 8) {
            this.scaleResolution = 86400 / 8;
        } else if (scaleResolution < 86400 / 96) {
            this.scaleResolution = 86400 / 96;
        } else {
            this.scaleResolution = scaleResolution;
        }
        // commit writes the clamped value synchronously under the key "scaleResolution".
        preferences.preferences.edit()
                .putInt("scaleResolution", this.scaleResolution)
                .commit();
        // Width comes first, then the scroll is recomputed with the new width, then the view
        // redraws.
        measureTotalWidth();
        updateScroll();
        invalidate();
    }

    /**
     * Treats the seconds as an offset from the epoch and formats it in GMT, so no zone shift
     * applies; 47700 gives "13:15" and 86400 gives "00:00". The multiply is done in long.
     */
    public static String formatTimeLabel(int timeInSeconds) {
        DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return format.format(new Date((long) timeInSeconds * 1000));
    }

    /**
     * Adds each label's measured width plus a 45 px gap. For example, at 900 s there are 96
     * labels, and if each measures 90 px, totalWidth = 96 * 135 = 12960.
     */
    public final void measureTotalWidth() {
        int labelCount = 86400 / scaleResolution;
        int time = 0;
        totalWidth = 0;
        for (int i = 0; i < labelCount; i++) {
            String label = formatTimeLabel(time);
            totalWidth += textPaint.measureText(label) + 3 * 15;
            time += scaleResolution;
        }
    }

    public final void updateScroll() {
        // offset is the largest scroll, the day width less the view width. The view width is 0
        // before layout, which is why onSizeChanged calls this method again.
        double offset = Math.floor(Math.abs(totalWidth)) - getMeasuredWidth();
        // Example: totalWidth 12960 and secondsOfDay 43200 give a position of 6480.
        currentPosition = (totalWidth * secondsOfDay) / 86400;// позиция в пикселях
        if (playbackController != null)
            playbackController.offset = currentPosition;
        // In online mode the cursor is kept at 90% of the view width, near the right edge, rather
        // than centred.
        final float minimum = getMeasuredWidth() * 90 / 100f;
        // Online example: width 1000, position 6480, offset 11960. 6480 - 500 is positive and
        // below the offset, and 6480 - 900 = 5580, so the cursor appears at screen x 900.
        if (online) {
            if (currentPosition - getMeasuredWidth() / 2f < 0) {
                scrollOffset = 0;
            } else if(currentPosition - getMeasuredWidth() / 2f >= offset) {
                scrollOffset = (float) offset;
            } else if(currentPosition - minimum > 0){
                scrollOffset = currentPosition - minimum;
            }else {
                scrollOffset = 0;
            }
        } else {
            // Offline, the cursor is centred, clamped to 0 at the start of the day and to offset
            // at the end; the same example gives 6480 - 500 = 5980.
            if (currentPosition - getMeasuredWidth() / 2f < 0) {
                scrollOffset = 0;
            } else if(currentPosition - getMeasuredWidth() / 2f >= offset) {
                scrollOffset = (float) offset;
            } else scrollOffset = currentPosition - getMeasuredWidth() / 2f;
        }
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clamps depend on the measured width, so the scroll must be recomputed when the size
        // changes.
        updateScroll();
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first; its result is combined with the default
        // handling at the end.
        boolean gestureDetectorReturnValue = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Runs DelayedAction(3, this) only if the finger stays down for 700 ms, because
                // release and cancel remove it.
                gestureHandler.postDelayed(new DelayedAction(3, this), 700L);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                gestureHandler.removeCallbacksAndMessages(null);
                break;
        }
        // Only the end of a drag triggers a seek. pendingSeek makes the next onDraw carry it out.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragging){
                dragging = false;
                pendingSeek = true;
                if (wasPlaying && playbackController != null) {
                    playbackController.paused = false;
                    playbackController.ruler.wasPlaying = false;
                }
                // Inside an alert, unless skips is set, the alert under the cursor is selected.
                // Otherwise continuousPlay chooses between a timestamp seek and the nearest alert.
                if (isInAlert() && !skips) {
                    selectAlertAtPosition();
                }else {
                    if (continuousPlay){
                        setPlayForTimestamp(true);
                    } else {
                        selectAlertAtPosition();
                    }
                }
            }
            // Every release schedules message 0 for the dispatcher after 2 s, whether or not a
            // drag happened.
            delayedHandler.sendEmptyMessageDelayed(0, 2000);
        }
        return gestureDetectorReturnValue || super.onTouchEvent(event);
    }
    /**
     * Returns true when the cursor lies within the inclusive pixel span of any alert. Alert times
     * are converted to seconds from the midnight, in timeZone, of the first alert's end; for
     * example, 10:00:00 to 10:00:30 gives 36000 to 36030 s, which is 5400.0 to 5400.45 px at a
     * width of 12960.
     */
    public final boolean isInAlert() {
        boolean result = false;
        if (alerts != null && !alerts.isEmpty()) {
            Calendar cal = Calendar.getInstance(timeZone);
            Alert first = alerts.get(0);
            cal.setTimeInMillis(first.getEndTime());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            long startTimeReal = cal.getTimeInMillis() / 1000L; // полночь текущего дня

            float deltaLeft = Float.MAX_VALUE;
            float deltaRight = Float.MAX_VALUE;

            for (Alert it : alerts) {
                long start = it.getStartTime() / 1000L - startTimeReal;
                long end = it.getEndTime() / 1000L - startTimeReal;
                float startDayPos = (start * totalWidth / 86400); // Начало
                float endDayPos = (end * totalWidth / 86400); // Конец

                if (Math.abs(currentPosition - startDayPos) <= deltaLeft
                        && Math.abs(currentPosition - endDayPos) <= deltaRight) {
                    deltaLeft = Math.abs(currentPosition - startDayPos);
                    deltaRight = Math.abs(currentPosition - endDayPos);
                }
                if (currentPosition >= startDayPos && currentPosition <= endDayPos) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Messages are handled by a MessageDispatcher built with this ruler. The handler uses the
     * looper of the thread that creates the view.
     */
    public final Handler delayedHandler = new Handler(new MessageDispatcher(0, this));

    /**
     * Widens the cursor rectangle by 40 px on each side to form a touch target, working on a copy
     * so that selectorRect is not changed.
     */
    private RectF getExtendedSelectorRect() {
        RectF extended = new RectF(selectorRect);
        extended.left -= 40;
        extended.right += 40;
        return extended;
    }

    public static RectF extendedSelectorRect(TimeRuler ruler) {
        return ruler.getExtendedSelectorRect();
    }

    // Передаёт выбранное на линейке время экрану камеры
    public static void publishSelectedTimestamp(TimeRuler ruler) {
        TimeSeekerListener listener = ruler.onTimeSeekerListener;
        if (listener != null) {
            long selectedTimestamp = ruler.getSelectCurrentTimeStamp();
            ((CameraActivityCallbacks) listener).activity.startTimeMillis = selectedTimestamp;
        }
    }

    /**
     * Follows the same decision as a drag release, except that in horizontal mode it calls
     * seekToTime immediately rather than waiting for the next draw.
     */
    public final void resumePlayback() {
        if (wasPlaying && playbackController != null) {
            playbackController.paused = false;
            playbackController.ruler.wasPlaying = false;
        }
        if (playbackController != null) {
            playbackController.offset = currentPosition;
        }
        if (horizontalMode) {
            setPlayForTimestamp(false);

            boolean isToday = false;
            // isToday is true only when todayStatus is set and the selected instant is later than
            // the current time.
            if (todayStatus) {
                long today = Calendar.getInstance(timeZone).getTimeInMillis();
                long playbackTime = getSelectCurrentTimeStamp();
                if (playbackTime > today)
                    isToday = true;
            }
            // The alert index passed to seekToTime is -1 only when there are no alerts.
            int alertIndex = getNearestLeftAlertPosition();
            selectedAlertIndex = alertIndex;
            ((CameraActivityCallbacks) onTimeSeekerListener).seekToTime(secondsOfDay, alertIndex, isToday);
        } else {
            pendingSeek = true;
            if (isInAlert() && !skips) {
                selectAlertAtPosition();
            } else if (continuousPlay) {
                setPlayForTimestamp(true);
            } else {
                selectAlertAtPosition();
            }
        }
    }
    /**
     * Chooses the alert whose detect time and end time are both no farther from the cursor than
     * the best found so far; ties go to the later index. An alert that contains the cursor wins at
     * once. Example: cursor 500, A spans 100 to 200 (distances 400 and 300), B spans 700 to 800
     * (200 and 300), so B is chosen.
     */
    private int getNearestLeftAlertPosition() {
        int alertIndex = -1;
        // With a non-empty list the first alert always passes the distance test, because both
        // distances start at Float.MAX_VALUE, so -1 comes only from this early return.
        if (alerts == null || alerts.isEmpty()) {
            return alertIndex;
        }
        Calendar cal = Calendar.getInstance(timeZone);
        Alert first = alerts.get(0);
        cal.setTimeInMillis(first.getEndTime());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        long startTimeReal = cal.getTimeInMillis() / 1000L;
        float deltaLeft = Float.MAX_VALUE;
        float deltaRight = Float.MAX_VALUE;
        int index = 0;

        for (Alert it : alerts) {
            long start = it.getDetectTime() / 1000L - startTimeReal;
            long end = it.getEndTime() / 1000L - startTimeReal;
            float startDayPos = (start * totalWidth / 86400);
            float endDayPos = (end * totalWidth / 86400);

            if (Math.abs(currentPosition - startDayPos) <= deltaLeft
                    && Math.abs(currentPosition - endDayPos) <= deltaRight) {
                deltaLeft = Math.abs(currentPosition - startDayPos);
                deltaRight = Math.abs(currentPosition - endDayPos);
                alertIndex = index;
            }
            if (currentPosition >= startDayPos && currentPosition <= endDayPos) {
                alertIndex = index;
                break;
            }
            index++;
        }
        return alertIndex;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The track is the bottom third. The height is divided as an integer, so 200 gives 66.
        float trackHeightPx = getMeasuredHeight() / 3;
        trackTop = height - trackHeightPx;
        trackRect.set(0, trackTop, width, height);
        canvas.drawRect(trackRect, trackPaint);

        // Each frame copies the ruler's state into the companion view so that it shows the same
        // time and scroll.
        if (upSelectorTimeView != null) {
            upSelectorTimeView.seekerListener = onTimeSeekerListener;
            upSelectorTimeView.calendar = currentCalendar;
            upSelectorTimeView.timeZone = timeZone;
            upSelectorTimeView.online = online;
            upSelectorTimeView.dragging = dragging;
            upSelectorTimeView.zoomEnabled = zoomEnabled;
            upSelectorTimeView.secondsOfDay = secondsOfDay;
            upSelectorTimeView.currentPosition = currentPosition;
            upSelectorTimeView.scrollOffset = scrollOffset;
            upSelectorTimeView.totalWidth = totalWidth;
            upSelectorTimeView.invalidate();
        }

        // One label per 120 px, plus two for labels cut off at the edges; a width of 1080 gives
        // 11.
        int visibleLabelCount = getMeasuredWidth() / 120 + 2;
        // Finds the first label from the seconds at the left edge, then steps back one label so
        // that a partly hidden label still draws. Example: scroll 5580, width 12960, resolution
        // 900 gives 5580*86400/12840 ≈ 37548, /900 ≈ 41.7, ceil 42, so the time is 36900 and the
        // index is 41.
        int startIndex = (int) Math.ceil((double) (scrollOffset * 86400 / (totalWidth - 40 * 3)) / scaleResolution);
        int timeInSeconds = startIndex * scaleResolution == 0 ? 0 : startIndex * scaleResolution - scaleResolution;
        startIndex = startIndex * scaleResolution == 0 ? 0 : (startIndex * scaleResolution) / scaleResolution - 1;
        int maxIndex = startIndex + visibleLabelCount;
        for (int i = startIndex; i < maxIndex; i++) {
            String label = formatTimeLabel(timeInSeconds);
            Paint paint = textPaint;
            int labelWidth = label.length();
            Rect rect = textBounds;

            paint.getTextBounds(label, 0, labelWidth, rect);
            float labelWidthPx = paint.measureText(label);
            float labelHeight = rect.height() / 2f;
            float verticalCenter = trackTop + trackHeightPx / 2f + labelHeight;
            // Places label i at i times the current label's width plus 45, which matches
            // measureTotalWidth when all labels measure the same. Each label is centred on its
            // tick.
            float xPos = (labelWidthPx + 3 * 15) * i - scrollOffset;
            canvas.drawText(label, xPos - labelWidthPx / 2, verticalCenter, paint);

            timeInSeconds += scaleResolution;
            float tickLeft = xPos;
            float tickRight = tickLeft + 4;

            // A tick spans the whole area above the track, then a short major tick reaches a
            // quarter of the way into the track.
            tickRect.set(tickLeft, ZERO, tickRight, trackTop);
            canvas.drawRect(tickRect, tickPaint);
            tickRect.set(tickLeft, trackTop, tickRight, trackTop + trackHeightPx / 4);
            canvas.drawRect(tickRect, majorTickPaint);
        }
        // Draws 2 px lines every 18 px; a trackTop of 134 gives 7.44, so i runs from 0 to 7 and 8
        // lines are drawn.
        double totalLines = trackTop / 18.0;
        for (int i = 0; i < totalLines; i++) {
            int y = (int) (i * 18);
            tickLineRect.set(ZERO, y, width, y + 2);
            canvas.drawRect(tickLineRect, tickPaint);
        }
        // Отрисовка алертов
        if (alerts != null && !alerts.isEmpty()) {
            Calendar cal = Calendar.getInstance(timeZone);
            Alert first = alerts.get(ZERO);
            cal.setTimeInMillis(first.getEndTime());
            cal.set(Calendar.HOUR_OF_DAY, ZERO);
            cal.set(Calendar.MINUTE, ZERO);
            cal.set(Calendar.SECOND, ZERO);
            long startTimeReal = cal.getTimeInMillis() / 1000L; // полночь текущего дня

            for (Alert alert : alerts) {
                long start = alert.getStartTime() / 1000L - startTimeReal;
                long end = alert.getEndTime() / 1000L - startTimeReal;
                float left = (start * totalWidth / 86400) - scrollOffset;
                float right = (end * totalWidth / 86400) - scrollOffset;
                alertRect.set(left, trackTop / 2.0f, right, trackTop);
                canvas.drawRect(alertRect, alertPaint);
            }
        }
        // Each recorded hour becomes a one-hour bar in the lowest quarter of the area above the
        // track, offset from startDayTimestamp.
        if (continuousPlay && hoursOfRecord != null && hasArchive) {
            for (int hour : hoursOfRecord) {
                Calendar cal = Calendar.getInstance(timeZone);
                cal.setTimeInMillis(startDayTimestamp);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, ZERO);
                cal.set(Calendar.SECOND, ZERO);
                long start = cal.getTimeInMillis() / 1000L - startDayTimestamp / 1000L;
                long end = start + (60 * 60);

                float left = (start * totalWidth / 86400) - scrollOffset;
                float right = (end * totalWidth / 86400) - scrollOffset;
                hoursRect.set(left, trackTop / 4.0f + trackTop / 2.0f, right, trackTop);
                canvas.drawRect(hoursRect, hoursPaint);
            }
            // Today's bar starts at the current hour and covers only the minutes elapsed in it;
            // 14:25 gives 50400 to 51900 s.
            if (todayStatus) {
                Calendar cal = Calendar.getInstance(timeZone);
                cal.setTimeInMillis(System.currentTimeMillis());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);
                long start = hour * 60 * 60;
                long end = start + (minute * 60);

                float left = (start * totalWidth / 86400) - scrollOffset;
                float right = (end * totalWidth / 86400) - scrollOffset;
                hoursRect.set(left, trackTop / 4.0f + trackTop / 2.0f, right, trackTop);
                canvas.drawRect(hoursRect, hoursPaint);
            }
        }
        // Recomputed from secondsOfDay so that the cursor follows time changes even when
        // updateScroll was not called.
        currentPosition = (totalWidth * secondsOfDay) / 86400;// позиция в пикселях
        float indicatorX = currentPosition - scrollOffset;
        float cursorWidth = 4;
        selectorRect.set(indicatorX, ZERO, indicatorX + cursorWidth, trackTop);
        canvas.drawRect(selectorRect, cursorPaint);
        float currentPositionCenter = indicatorX + cursorWidth / 2f;
        // An outer circle of radius trackTop/6 with an inner circle 4 px smaller on top forms the
        // cursor knob.
        canvas.drawCircle(currentPositionCenter, trackTop / 2f, trackTop / 6f, cursorDotPaint);
        canvas.drawCircle(currentPositionCenter, trackTop / 2f, trackTop / 6f - 4, dotPaint);
        updateSecondsFromPosition();
        if (onTimeSeekerListener != null) {
            // Play listener
            if (pendingSeek) {
                // A timestamp seek sends secondsOfDay to seekToTime. Otherwise a valid selected
                // alert is loaded into the activity and played.
                if (hasArchive) {
                    if (playForTimestamp) {
                        setPlayForTimestamp(false);
                        boolean isToday = false;
                        if (todayStatus) {
                            long today = Calendar.getInstance(timeZone).getTimeInMillis();
                            long playbackTime = getSelectCurrentTimeStamp();
                            if (playbackTime > today)
                                isToday = true;
                        }

                        int alertIndex = getNearestLeftAlertPosition();
                        selectedAlertIndex = alertIndex;
                        ((CameraActivityCallbacks) onTimeSeekerListener).seekToTime(secondsOfDay, alertIndex, isToday);
                    } else {
                        // The index must lie in [0, size) before the alert is read.
                        if (alerts != null && !alerts.isEmpty() && alerts.size() > selectedAlertIndex
                                && selectedAlertIndex > -1) {
                            CameraActivityCallbacks callbacks = (CameraActivityCallbacks) onTimeSeekerListener;
                            Alert alert = alerts.get(selectedAlertIndex);
                            int alertIndex = selectedAlertIndex;
                            long startTime = alert.getStartTime();
                            long endTime = alert.getEndTime();
                            long duration = endTime - startTime;
                            CameraActivity activity = callbacks.activity;
                            activity.alertIndex = alertIndex;
                            // For the first alert the start time passes through
                            // Utils.calculateResultTimestamp in the camera's zone. Other alerts
                            // start at their raw start time.
                            if (alertIndex == 0) {
                                activity.startTimeMillis = Utils.calculateResultTimestamp(startTime, endTime,
                                        Utils.getCameraTimeZone(activity.deviceCode));
                            } else {
                                activity.startTimeMillis = startTime;
                            }
                            activity.durationMillis = duration;
                            activity.scrollTimelineTo(alertIndex);
                            // During archive playback the archive URL is replayed. Otherwise the
                            // archive is sought to the alert and the playback state is reset.
                            if (activity.isArchivePlayback) {
                                CameraActivity.playArchiveUrl(activity);
                            } else {
                                activity.seekArchive(startTime, duration);
                                activity.resetPlaybackState();
                            }
                        }
                    }
                } else {
                    // With no archive the screen falls back to live and shows a message. The early
                    // return skips the finished check for this frame.
                    CameraActivity activity = ((CameraActivityCallbacks) onTimeSeekerListener).activity;
                    activity.resetToLive();
                    String message = activity.getString(R.string.msg_no_records_available_device);
                    activity.showToast(message);
                    pendingSeek = false;
                    return;
                }
                pendingSeek = false;
            }
            // Set after advanceAlert passes the last alert: the screen returns to live and the
            // alert list scrolls back to its start.
            if (finished) {
                CameraActivity activity = ((CameraActivityCallbacks) onTimeSeekerListener).activity;
                activity.resetToLive();
                activity.scrollToPosition(0);
                finished = false;
            }
        }
    }



    /**
     * Out-of-range indexes are ignored. A valid one leaves online mode, moves the cursor to the
     * alert's normalized time and marks a seek, which runs on the next draw because this method
     * does not redraw.
     */
    public final void selectAlert(int index) {
        if (alerts == null || index < 0 || index >= alerts.size())
            return;

        selectedAlertIndex = index;
        online = false;

        Alert alert = alerts.get(index);
        long normalizedTime = Utils.calculateResultTimestamp(
                alert.getStartTime(),
                alert.getEndTime(),
                timeZone
        );

        setCurrentTime(normalizedTime);
        pendingSeek = true;
    }

    /**
     * Asks for a seek to the cursor's time on the next draw.
     */
    public final void refresh() {
        // The seek runs during the draw that invalidate triggers.
        pendingSeek = true;
        invalidate();
    }

    public final void updateSecondsFromPosition() {
        // The inverse of the position mapping, truncated to whole seconds; for example, 6480 *
        // 86400 / 12960 = 43200.
        secondsOfDay = (int) (currentPosition * 86400 / totalWidth);
    }

    public final void selectAlertAtPosition() {
        // Clearing the timestamp flag makes the next draw play the selected alert.
        setPlayForTimestamp(false);
        int nearestIndex = -1;
        if (alerts != null && !alerts.isEmpty()) {
            Calendar cal = Calendar.getInstance(timeZone);
            Alert first = alerts.get(0);
            cal.setTimeInMillis(first.getEndTime());
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            long startTimeReal = cal.getTimeInMillis() / 1000L; // полночь текущего дня

            float deltaLeft = Float.MAX_VALUE;
            float deltaRight = Float.MAX_VALUE;

            int ind = 0;
            for (Alert it : alerts) {
                long start = it.getStartTime() / 1000L - startTimeReal;
                long end = it.getEndTime() / 1000L - startTimeReal;
                float startDayPos = (start * totalWidth / 86400); // Начало
                float endDayPos = (end * totalWidth / 86400); // Конец

                // Uses the same nearest-by-both-edges rule as getNearestLeftAlertPosition, but
                // measured from start times.
                if (Math.abs(currentPosition - startDayPos) <= deltaLeft
                        && Math.abs(currentPosition - endDayPos) <= deltaRight) {
                    deltaLeft = Math.abs(currentPosition - startDayPos);
                    deltaRight = Math.abs(currentPosition - endDayPos);
                    nearestIndex = ind;
                }
                // A match selects that alert and records it as nearestIndex before the loop
                // breaks, so selectAlert below keeps the same alert.
                if (currentPosition >= startDayPos && currentPosition <= endDayPos) {
                    selectAlert(ind);
                    nearestIndex = ind;
                    Log.e("ALERTS", "size: " + alerts.size() + ", index: " + selectedAlertIndex);
                    break;
                }
                ind += 1;
            }
            // A non-empty list always yields an index here, so the nearest alert is selected when
            // no alert contains the cursor.
            if (nearestIndex != -1){
                selectAlert(nearestIndex);
            }
        }
    }

    /**
     * Moves to the next alert. Reaching alerts.size() sets finished, and selectAlert then ignores
     * that index. For example, with 3 alerts, index 2 becomes 3 and only finished takes effect.
     */
    public final void advanceAlert() {
        if (alerts == null)
            return;
        if (selectedAlertIndex < alerts.size()){
            selectedAlertIndex += 1;
        }
        if (selectedAlertIndex >= alerts.size()){
            finished = true;
        }
        selectAlert(selectedAlertIndex);
    }

}
