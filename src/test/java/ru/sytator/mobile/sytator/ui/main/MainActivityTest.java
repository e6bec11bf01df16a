/*
 * Checks MainActivity's shell: switching bottom-navigation tabs, back handling and the
 * notification banner. setUp launches already logged in after freshStart and clears the static
 * BannerState.showing flag, which otherwise persists between tests, and endSession empties the
 * auth token. Fragment changes and banner timing are queued on Robolectric's paused main looper,
 * so each step is followed by idle or idleFor before its result is read.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.profile.MainProfileFragment;
import banners.BannerState;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        // Reading a static field makes CloudStub initialise before setUp sends anything.
        CloudStub.SERVER.getClass();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
        // A banner left showing by an earlier test would otherwise block new ones.
        BannerState.showing = false;
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
    }

    @After
    public void endSession() {
        MobileRetrofitService.getInstance().setAuthToken("");
    }

    private String toolbarTitle() {
        return ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText().toString();
    }

    @Test
    public void opensOnTheCamerasTab() {
        assertEquals(MainActivity.DEFAULT_POSITION, activity.bottomNavigation.getCurrentItem());
        assertNotNull(activity.bottomNavigation.getViewAtPosition(0));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container);
        assertTrue(shown instanceof MainCamerasFragment);
        // currentFragment is the very instance held in the container, not a copy.
        assertSame(activity.currentFragment, shown);
        assertEquals(activity.getString(R.string.nav_cameras_title), toolbarTitle());

        // tapping the open tab again keeps its screen
        activity.bottomNavigation.getViewAtPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the open tab again keeps the same instance instead of recreating it.
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container));

        // the profile tab replaces the cameras, and back to the cameras
        activity.bottomNavigation.getViewAtPosition(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof MainProfileFragment);
        assertEquals(activity.getString(R.string.nav_profile_title), toolbarTitle());
        activity.bottomNavigation.getViewAtPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same cameras fragment returns, so it was kept while the profile tab was shown.
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container));
    }

    @Test
    public void backClosesAScreenOpenedOverTheTabThenTheMainScreen() {
        Fragment tab = activity.currentFragment;
        // Pushes a blank fragment onto the back stack over the tab.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_activity_container, new Fragment())
                .addToBackStack(null)
                .commit();
        shadowOf(Looper.getMainLooper()).idle();

        // The first back pops the stack and restores the tab. The second back, with an empty
        // stack, finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertSame(tab, activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private List<View> banners() {
        // Banners are the siblings of mainView under its parent that contain an R.id.tvtext view.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.mainView).getParent();
        List<View> found = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).findViewById(R.id.tvtext) != null) {
                found.add(root.getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void bannerShowsOneMessageAtATimeAboveTheBottomNavigation() {
        activity.showNotificationBanner("Камера сохранена");
        // Posted while the first banner is still up, so it is dropped rather than queued, as the
        // later checks show.
        activity.showNotificationBanner("Второе сообщение");
        shadowOf(Looper.getMainLooper()).idle();

        List<View> shown = banners();
        assertEquals(1, shown.size());
        View banner = shown.get(0);
        assertEquals("Камера сохранена", ((TextView) banner.findViewById(R.id.tvtext)).getText().toString());
        // it slides out from under the bottom navigation
        ViewGroup root = (ViewGroup) banner.getParent();
        // A lower child index is drawn first, so the banner sits beneath mainView in drawing
        // order.
        assertTrue(root.indexOfChild(banner) < root.indexOfChild(activity.findViewById(R.id.mainView)));

        // gone after about two seconds; then the next message may show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(banners().isEmpty());
        assertFalse(BannerState.showing);
        // The message dropped earlier shows now that the flag is clear.
        activity.showNotificationBanner("Второе сообщение");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Второе сообщение", ((TextView) banners().get(0).findViewById(R.id.tvtext)).getText().toString());
    }
}
