package ru.sytator.mobile.sytator.custom.datetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.sytator.mobile.sytator.custom.PickerScreen.click;
import static ru.sytator.mobile.sytator.custom.PickerScreen.host;
import static ru.sytator.mobile.sytator.custom.PickerScreen.show;
import static ru.sytator.mobile.sytator.custom.PickerScreen.turn;
import static ru.sytator.mobile.sytator.custom.PickerScreen.wheels;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * The archive download range picker, shown as the camera screen shows it: start and end wheels in
 * the camera's zone, start before end, end not after now, at most three hours.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerDialogTest {

    private static final String DEVCODE = "dc100101";
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Vladivostok");
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    // wheels: start row year, day, month, hour, minute; then the same for the end row
    private static final int START_HOUR = 3;
    private static final int END_HOUR = 8;

    private FragmentActivity host;
    private DateTimePickerDialog picker;
    private Bundle result;

    @Before
    public void cameraZone() {
        PreferencesController.getInstance().saveTimeZoneIdForCamera(DEVCODE, ZONE.getID());
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void confirmedRangeReturnsStartAndEnd() {
        long start = yesterdayAtHalfPastTen();
        open(start);
        assertEquals(10, wheels(picker).size());

        click(picker.requireView().findViewById(R.id.ok_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.are_you_doing_download_video_by_range_text, "Дом",
                format(start - MINUTE), format(start)), text(confirm, R.id.mine_text));
        assertNull(result);

        click(confirm.findViewById(R.id.ok_btn));
        WheelsData from = result.getParcelable(DateTimePickerDialog.KEY_START_DATA);
        WheelsData to = result.getParcelable(DateTimePickerDialog.KEY_END_DATA);
        assertEquals((start - MINUTE) / MINUTE, from.getTimestamp() / MINUTE);
        assertEquals(start / MINUTE, to.getTimestamp() / MINUTE);
        assertFalse(confirm.isShowing());
        assertFalse(picker.isAdded());
    }

    @Test
    public void endAfterNowIsRefused() {
        open(System.currentTimeMillis() + HOUR);
        long before = System.currentTimeMillis();
        click(picker.requireView().findViewById(R.id.ok_btn));
        long after = System.currentTimeMillis();

        String shown = text(ShadowDialog.getLatestDialog(), R.id.attention_mine_text);
        assertTrue(shown, shown.equals(host.getString(R.string.setEndTimeBeforeCurrentText, format(before)))
                || shown.equals(host.getString(R.string.setEndTimeBeforeCurrentText, format(after))));
        assertPickerStays();
    }

    @Test
    public void startNotBeforeEndIsRefused() {
        open(yesterdayAtHalfPastTen());
        // start 11:29, end 10:30
        turn(picker, START_HOUR, 1);
        click(picker.requireView().findViewById(R.id.ok_btn));

        assertEquals(host.getString(R.string.needStartBeforeEndText),
                text(ShadowDialog.getLatestDialog(), R.id.attention_mine_text));
        assertPickerStays();
    }

    @Test
    public void spanOverThreeHoursIsRefusedAndAShorterOneIsReturned() {
        long start = yesterdayAtHalfPastTen();
        open(start);
        // start 10:29, end 14:30
        turn(picker, END_HOUR, 4);
        click(picker.requireView().findViewById(R.id.ok_btn));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.setDurationBeforeThreeHoursText), text(refusal, R.id.attention_mine_text));
        click(refusal.findViewById(R.id.ok_btn));
        assertPickerStays();

        // end 12:30: two hours and a minute
        turn(picker, END_HOUR, -2);
        click(picker.requireView().findViewById(R.id.ok_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(refusal, confirm);
        click(confirm.findViewById(R.id.ok_btn));
        WheelsData to = result.getParcelable(DateTimePickerDialog.KEY_END_DATA);
        assertEquals((start + 2 * HOUR) / MINUTE, to.getTimestamp() / MINUTE);
    }

    private void open(long startTime) {
        host = host();
        host.getSupportFragmentManager().setFragmentResultListener(DateTimePickerDialog.RESULT_KEY_RANGE, host,
                (key, bundle) -> result = bundle);
        CameraInfo camera = new CameraInfo();
        camera.devcode = DEVCODE;
        camera.name = "Дом";
        picker = DateTimePickerDialog.newInstance(camera, startTime);
        show(host, picker, "DateTimePickerDialog");
    }

    private void assertPickerStays() {
        assertNull(result);
        assertTrue(picker.isAdded());
        assertTrue(picker.requireDialog().isShowing());
    }

    private static long yesterdayAtHalfPastTen() {
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(long time) {
        SimpleDateFormat format = new SimpleDateFormat("y d MMM HH:mm", Locale.getDefault());
        format.setTimeZone(ZONE);
        return format.format(time);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
