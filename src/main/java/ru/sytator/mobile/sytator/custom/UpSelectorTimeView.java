/*
 * A custom view whose public fields are written from outside before each redraw. onDraw reads only
 * secondsOfDay, currentPosition and scrollOffset, and centres the formatted time on the cursor's
 * on-screen x.
 */
package ru.sytator.mobile.sytator.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.R;
import ruler.TimeSeekerListener;

/**
 * Время курсора над линейкой архива: линейка передаёт сюда своё состояние при каждой отрисовке,
 * вид пишет время суток курсора над его положением.
 */
public class UpSelectorTimeView extends View {

    public TimeSeekerListener seekerListener;
    public Calendar calendar;
    public TimeZone timeZone;
    public boolean online;
    public boolean dragging;
    public boolean zoomEnabled;
    public int secondsOfDay;
    public float currentPosition;
    public float scrollOffset;
    public float totalWidth;

    /**
     * Colour, centring and a text size of 12 dp (density × 12 px) are set once, in the
     * constructor.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UpSelectorTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    /** Время курсора: "HH:mm:ss" из секунд от начала суток. */
    public String getTimeText() {
        // Clamped to 0..86399 so that out-of-range input still gives a valid clock time; for
        // example, 3725 becomes "01:02:05". Locale.ROOT keeps the digits ASCII.
        int seconds = Math.max(0, Math.min(secondsOfDay, 86399));
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Converts the content position to a view x by subtracting the scroll offset, then clamps
        // it to the view; for example, position 500 with offset 300 on a 150 px wide view draws at
        // x 150.
        float x = Math.max(0, Math.min(currentPosition - scrollOffset, getWidth()));
        // Ascent is negative, so (descent + ascent) / 2 is the distance from the baseline to the
        // text's middle; subtracting it centres the text vertically.
        canvas.drawText(getTimeText(), x, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
