/*
 * Builds a TimeRuler without attributes in the Asia/Yekaterinburg zone and checks label
 * formatting, the conversion of a timestamp to seconds of the day and the day's start, and the
 * clamping of the scale. After each test the ruler's playback thread is stopped and the shared
 * preference file cleared, because setScaleResolution writes to it.
 */
package ru.sytator.mobile.sytator.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * The time ruler's arithmetic: seconds of the day, labels, scale limits and the cursor position.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeRulerTest {

    private TimeRuler ruler;

    @Before
    public void setUp() {
        ruler = new TimeRuler(RuntimeEnvironment.getApplication(), null);
        ruler.setTimezone(TimeZone.getTimeZone("Asia/Yekaterinburg"));
    }

    @After
    public void tearDown() {
        // Stops the ruler's playback thread so it does not outlive the test.
        ruler.playbackController.running = false;
        ruler.playbackController.interrupt();
        PreferencesController.getInstance().preferences.edit().clear().commit();
    }

    @Test
    public void labelsAreTimesOfDay() {
        assertEquals("00:00", TimeRuler.formatTimeLabel(0));
        assertEquals("01:00", TimeRuler.formatTimeLabel(3600));
        // 85500 s is 23 h 45 min: 82800 + 2700.
        assertEquals("23:45", TimeRuler.formatTimeLabel(85500));
    }

    @Test
    public void timeBecomesSecondsOfTheDayInTheRulersZone() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Yekaterinburg"));
        c.set(2024, Calendar.MARCH, 5, 13, 5, 30);
        c.set(Calendar.MILLISECOND, 0);
        ruler.setCurrentTime(c.getTimeInMillis());
        // 13:05:30 is 13*3600 + 5*60 + 30 = 47130 seconds after local midnight.
        assertEquals(47130, ruler.secondsOfDay);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        assertEquals(c.getTimeInMillis(), ruler.startDayTimestamp);
        // the cursor stands at the same share of the day's strip
        assertEquals(ruler.totalWidth * 47130 / 86400, ruler.currentPosition, 0.01f);
    }

    @Test
    public void scaleStaysBetweenFifteenMinutesAndThreeHoursAndIsKept() {
        // 100 is below 900 s, fifteen minutes, so it is raised to 900.
        ruler.setScaleResolution(100);
        assertEquals(900, ruler.scaleResolution);
        float fine = ruler.totalWidth;
        // 100000 is above 10800 s, three hours, so it is lowered to 10800; a coarser scale makes
        // the day's strip narrower.
        ruler.setScaleResolution(100000);
        assertEquals(10800, ruler.scaleResolution);
        assertTrue(ruler.totalWidth < fine);
        ruler.setScaleResolution(3600);
        assertEquals(3600, ruler.scaleResolution);
        // A value inside the range is kept as it is and stored under "scaleResolution".
        assertEquals(3600, PreferencesController.getInstance().preferences.getInt("scaleResolution", 0));
    }
}
