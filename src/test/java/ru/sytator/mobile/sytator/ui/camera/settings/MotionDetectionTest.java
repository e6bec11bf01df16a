package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.MotionAreaView;

/**
 * Motion detection, human detection, siren, sensitivity and the motion area of a camera. No place
 * in the program opens the motion detector screen, so the test puts it into the settings screen's
 * container as the menu does with its items.
 */
@RunWith(RobolectricTestRunner.class)
public class MotionDetectionTest {

    @Before
    public void setUp() {
        SettingsScreen.logIn();
        CloudStub.SERVER.setCameraSoftwareVersion("SN1001A03", "2.900.0000000.1.R,build:2099-01-01");
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    private static CameraSettingsActivity openDetector(CameraInfo camera) {
        CameraSettingsActivity activity = SettingsScreen.open(camera);
        Bundle bundle = new Bundle();
        bundle.putParcelable("camera_info", camera);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.camera_settings_fragment_container_view, SettingsMotionDetectorFragment.class, bundle)
                .addToBackStack(null)
                .commit();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void switchesSirenSensitivityAndAreaAreSetOnTheCamera() {
        CameraInfo camera = SettingsScreen.camera("dc100103");
        CameraSettingsActivity activity = openDetector(camera);
        SwitchCompat motion = activity.findViewById(R.id.motion_detection_switch);
        SwitchCompat human = activity.findViewById(R.id.human_detection_switch);
        SwitchCompat siren = activity.findViewById(R.id.siren_switch);
        View motionProgress = activity.findViewById(R.id.motion_detection_progress_bar);
        View humanProgress = activity.findViewById(R.id.human_detection_progress_bar);
        CloudStub.await(() -> motionProgress.getVisibility() == View.GONE && humanProgress.getVisibility() == View.GONE);
        // a home camera (radio "1") has the siren and asks for human detection
        assertEquals(View.VISIBLE, activity.findViewById(R.id.siren_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.human_detection_container).getVisibility());
        assertTrue(motion.isChecked());
        assertFalse(human.isChecked());

        ShadowToast.reset();
        human.performClick();
        CloudStub.await(() -> "Новое состояние детекции людей установлено.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", CloudStub.SERVER.cameraConfig("SN1001A03", "SmartMotionDetect[0].ObjectTypes.Human"));
        assertEquals("true", CloudStub.SERVER.cameraConfig("SN1001A03", "SmartMotionDetect[0].Enable"));

        ShadowToast.reset();
        siren.performClick();
        CloudStub.await(() -> "Новое состояние сирены установлено.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", CloudStub.SERVER.cameraConfig("SN1001A03", "MotionDetect[0].EventHandler.VoiceEnable"));

        // motion off takes human detection off with it
        ShadowToast.reset();
        motion.performClick();
        CloudStub.await(() -> "Новое состояние детекции людей установлено.".equals(ShadowToast.getTextOfLatestToast())
                && "false".equals(CloudStub.SERVER.cameraConfig("SN1001A03", "SmartMotionDetect[0].Enable")));
        assertEquals("false", CloudStub.SERVER.cameraConfig("SN1001A03", "MotionDetect[0].Enable"));
        assertFalse(human.isChecked());

        // sensitivity: the level the camera has, then level 5
        activity.findViewById(R.id.sensitive_settings_container).performClick();
        Intent sensitivity = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, sensitivity.getIntExtra("sensitive_value", 0));
        MotionDetectionSensitiveActivity levels = Robolectric.buildActivity(MotionDetectionSensitiveActivity.class, sensitivity).setup().get();
        levels.findViewById(R.id.level_5).performClick();
        String saved = levels.getString(R.string.motion_sensitivity_saved);
        CloudStub.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", CloudStub.SERVER.cameraConfig("SN1001A03", "MotionDetect[0].Level"));

        // area: the camera's grid (all cells), the first row taken out, saved
        activity.findViewById(R.id.motion_detect_area_container).performClick();
        Intent area = shadowOf(activity).getNextStartedActivity();
        SettingsMotionAreaActivity editor = Robolectric.buildActivity(SettingsMotionAreaActivity.class, area).setup().get();
        MotionAreaView grid = editor.findViewById(R.id.view_motion_area);
        grid.measure(View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 2200, 1800);
        CloudStub.await(() -> grid.getAreas()[0] == 4194303L);
        // the deselect mode is on when the editor opens
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 2150, 50, 0));
        assertEquals(0L, grid.getAreas()[0]);
        editor.findViewById(R.id.tv_info).performClick();
        String areaSaved = editor.getString(R.string.motion_area_saved);
        CloudStub.await(() -> areaSaved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", CloudStub.SERVER.cameraConfig("SN1001A03", "MotionDetect[0].MotionDetectWindow[0].Region[0]"));
        assertEquals("4194303", CloudStub.SERVER.cameraConfig("SN1001A03", "MotionDetect[0].MotionDetectWindow[0].Region[1]"));
    }

    @Test
    public void aBulletCameraHasNoSirenAndNoHumanDetection() {
        CloudStub.SERVER.setCameraSoftwareVersion("SN1001A01", "2.900.0000000.1.R,build:2099-01-01");
        CameraSettingsActivity activity = openDetector(SettingsScreen.camera("dc100101"));
        View humanProgress = activity.findViewById(R.id.human_detection_progress_bar);
        CloudStub.await(() -> humanProgress.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.siren_container).getVisibility());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.human_detection_switch)).isChecked());
    }
}
