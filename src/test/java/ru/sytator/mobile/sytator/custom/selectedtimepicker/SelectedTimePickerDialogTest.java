package ru.sytator.mobile.sytator.custom.selectedtimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.sytator.mobile.sytator.custom.PickerScreen.click;
import static ru.sytator.mobile.sytator.custom.PickerScreen.host;
import static ru.sytator.mobile.sytator.custom.PickerScreen.settle;
import static ru.sytator.mobile.sytator.custom.PickerScreen.show;
import static ru.sytator.mobile.sytator.custom.PickerScreen.turn;
import static ru.sytator.mobile.sytator.custom.PickerScreen.wheels;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * The single time picker: hour, minute and second wheels in the camera's zone; OK returns the
 * time, a tap outside the dialog closes it with the outside result.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedTimePickerDialogTest {

    private static final String DEVCODE = "dc100101";
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Vladivostok");

    private FragmentActivity host;
    private SelectedTimePickerDialog picker;
    private Bundle picked;
    private Bundle outside;

    @Before
    public void cameraZone() {
        PreferencesController.getInstance().saveTimeZoneIdForCamera(DEVCODE, ZONE.getID());
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void okReturnsTheShownTime() {
        long start = yesterdayAt(10, 30, 15);
        open(start);
        assertEquals(3, wheels(picker).size());

        click(picker.requireView().findViewById(R.id.ok_btn));
        assertEquals(start / 1000, picked.getLong(SelectedTimePickerDialog.KEY_TIMESTAMP) / 1000);
        assertNull(outside);
        assertFalse(picker.isAdded());
    }

    @Test
    public void wheelsSetHourMinuteAndSecond() {
        long start = yesterdayAt(10, 30, 15);
        open(start);
        turn(picker, 0, 1);
        turn(picker, 1, 2);
        turn(picker, 2, -5);

        click(picker.requireView().findViewById(R.id.ok_btn));
        assertEquals(yesterdayAt(11, 32, 10) / 1000, picked.getLong(SelectedTimePickerDialog.KEY_TIMESTAMP) / 1000);
    }

    @Test
    public void tapOutsideClosesWithTheOutsideResult() {
        open(yesterdayAt(10, 30, 15));
        View decor = picker.requireDialog().getWindow().getDecorView();

        touch(decor, decor.getWidth() / 2f, decor.getHeight() / 2f);
        assertNull(outside);
        assertTrue(picker.isAdded());

        touch(decor, decor.getWidth() + 10f, decor.getHeight() + 10f);
        assertTrue(outside.isEmpty());
        assertNull(picked);
        assertFalse(picker.isAdded());
    }

    private void open(long startTime) {
        host = host();
        host.getSupportFragmentManager().setFragmentResultListener(SelectedTimePickerDialog.RESULT_KEY, host,
                (key, bundle) -> picked = bundle);
        host.getSupportFragmentManager().setFragmentResultListener(SelectedTimePickerDialog.RESULT_KEY_OUTSIDE, host,
                (key, bundle) -> outside = bundle);
        CameraInfo camera = new CameraInfo();
        camera.devcode = DEVCODE;
        camera.name = "Дом";
        picker = SelectedTimePickerDialog.newInstance(camera, startTime);
        show(host, picker, "SelectedTimePickerDialog");
    }

    private static void touch(View decor, float x, float y) {
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static long yesterdayAt(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
