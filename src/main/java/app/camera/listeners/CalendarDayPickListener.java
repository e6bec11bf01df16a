package app.camera.listeners;

import android.app.AlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.Utils;

/**
 * Выбор дня в календаре архива: закрывает календарь и открывает архив этого дня с первого часа
 * записи (час находит ArchiveTimelineCallback по дням записи камеры).
 */
public final class CalendarDayPickListener implements OnDateSelectedListener {

    public final CameraActivity activity;
    public final AlertDialog dialog;

    public CalendarDayPickListener(CameraActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        dialog.dismiss();
        CameraActivity ctx = activity;
        // The day starts at midnight in the camera's zone; months of CalendarDay are 1-based.
        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(ctx.deviceCode));
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay(), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dayStart = calendar.getTimeInMillis();
        ctx.isArchiveMode = true;
        // The time is moved to the first recorded hour of the day, and the archive is played
        // once the day's alerts are known.
        ctx.isDetaching = true;
        ctx.isPlaybackLocked = true;
        ctx.startTimeMillis = dayStart;
        ctx.durationMillis = 3600000L;
        ctx.updateDateLabels(calendar);
        if (ctx.timeRuler != null) {
            ctx.timeRuler.setCurrentCalendar(calendar);
            ctx.timeRuler.setCurrentTime(dayStart);
        }
        ctx.updateTodayStatus();
        ctx.loadAlerts(dayStart);
    }
}
