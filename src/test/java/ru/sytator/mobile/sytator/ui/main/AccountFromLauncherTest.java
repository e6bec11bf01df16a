/*
 * Two flows that start from the launcher through MainScreenSupport and CloudStub. The first logs
 * out and logs in as a second account, which must see only its own camera and no events. The
 * second changes the player in camera settings, so that the next main screen brings up the
 * feedback prompt and its message reaches the server. Each test begins with a fresh start and no
 * stored events, and tearDown ends the CloudStub session and clears events again. Taps only post
 * work to the main looper, so idle() runs it before the next check.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.alarms.EventsFragment;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.SplashActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.CameraSettingsActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsScreen;

/** The account as a user meets it from the launcher: a second account after logout, the feedback prompt. */
@RunWith(RobolectricTestRunner.class)
public class AccountFromLauncherTest {

    static {
        // Touching the static field forces CloudStub's class initialisation when this test class
        // loads, before any test method runs.
        CloudStub.SERVER.getClass();
    }

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
        EventsSupport.clearEvents();
    }

    @After
    public void tearDown() {
        CloudStub.endSession();
        EventsSupport.clearEvents();
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward, so
        // delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps bottom-navigation position 1 and runs the looper so the fragment switch happens. It
     * then returns currentFragment cast to EventsFragment, and the cast throws if that position
     * holds another screen.
     */
    private static EventsFragment eventsTab(MainActivity main) {
        main.bottomNavigation.getViewAtPosition(1).performClick();
        idle();
        return (EventsFragment) main.currentFragment;
    }

    @Test
    public void afterLogoutASecondAccountSeesOnlyItsOwnCamerasAndEvents() {
        MainActivity first = MainScreenSupport.fromLauncher("demo@example.com", "demo123", R.id.remember_password_checkbox);
        CloudStub.await(() -> MainScreenSupport.cameraNames(first).size() == 3);
        EventsFragment events = eventsTab(first);
        // The wait ends once the adapter reports view type 1 at position 0, the state the first
        // account's event list reaches after loading.
        CloudStub.await(() -> events.adapter.getItemViewType(0) == 1);

        // Position 2 is the profile tab, where the logout button is found.
        first.bottomNavigation.getViewAtPosition(2).performClick();
        idle();
        first.findViewById(R.id.profile_logout).performClick();
        // Logout is judged by the next started activity being SplashActivity.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // the launcher asks for a login again (the kept session is gone): the second account
        MainActivity second = MainScreenSupport.fromLauncher("user@example.com", "secret1", 0);
        // Only the single camera of the second account may be listed, so any camera left over from
        // the first account fails the wait.
        CloudStub.await(() -> MainScreenSupport.cameraNames(second).equals(List.of("Кухня")));
        EventsFragment none = eventsTab(second);
        RecyclerRefreshLayout loading = second.findViewById(R.id.events_refresh_layout);
        // The list is judged only after its refresh spinner stops, so the -1 view type below means
        // an empty list and not one still loading.
        CloudStub.await(() -> !loading.isRefreshing());
        assertEquals(-1, none.adapter.getItemViewType(0));
        TextView badge = second.bottomNavigation.getViewAtPosition(1).findViewWithTag("bottom_navigation_notification");
        // The badge counts as empty when hidden or without text, so an unread count carried over
        // from the first account would fail here.
        assertTrue(badge.getVisibility() != View.VISIBLE || badge.getText().length() == 0);
    }

    @Test
    public void playerChangeBringsTheFeedbackPromptToTheNextMainScreen() {
        // Ticking the remember-password checkbox keeps the session, which the later start without
        // credentials depends on.
        MainActivity main = MainScreenSupport.fromLauncher("demo@example.com", "demo123", R.id.remember_password_checkbox);
        CloudStub.await(() -> MainScreenSupport.cameraNames(main).size() == 3);
        RecyclerView list = main.findViewById(R.id.cameras_rv);
        // Tapping the first camera's thumbnail starts the camera screen, and
        // SettingsScreen.fromCameraScreen builds settings from that started intent.
        list.getChildAt(0).findViewById(R.id.camera_item_thumb).performClick();
        CameraSettingsActivity settings = SettingsScreen.fromCameraScreen(shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.general_item).performClick();
        idle();
        ((RadioButton) settings.findViewById(R.id.giraffe_player_checkbox)).performClick();

        // the next start goes on to the main screen with the kept session, and asks
        MainScreenSupport.fromLauncher(null, null, 0);
        // One second of clock lets the prompt dialog appear; plain idle() would not run tasks
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_dislike_btn).performClick();
        idle();
        Dialog email = ShadowDialog.getLatestDialog();
        // The send button stays disabled while the message field is empty.
        assertFalse(email.findViewById(R.id.feedback_send_email_btn).isEnabled());
        ((EditText) email.findViewById(R.id.dislike_message_edit_text)).setText("Плеер тормозит");
        email.findViewById(R.id.feedback_send_email_btn).performClick();
        CloudStub.await(() -> "Письмо успешно отправлено!".equals(ShadowToast.getTextOfLatestToast()));
        // The message must reach the server's stored feedback for this account, not only produce
        // the success toast.
        assertTrue(CloudStub.SERVER.feedbackOf("demo@example.com").contains("Плеер тормозит"));
    }
}
