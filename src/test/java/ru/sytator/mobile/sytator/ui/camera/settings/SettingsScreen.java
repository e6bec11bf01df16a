package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import banners.BannerState;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginScreen;

/**
 * What the camera settings tests share: the settings screen reached from the launcher (camera list,
 * camera screen, its settings menu item), the cameras as the stand-in server lists them, the
 * screen's banners and dialogs.
 */
public final class SettingsScreen {

    static {
        CloudStub.SERVER.getClass();
    }

    private SettingsScreen() {
    }

    /** Starts the app at its launcher and logs in to the demo account: the main screen's start. */
    static Intent logIn() {
        BannerState.showing = false;
        ShadowAlertDialog.reset();
        // on a device the image loader's provider from the manifest starts with the app
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity login = LoginScreen.open();
        LoginScreen.login(login, "demo@example.com", "demo123", 0);
        return LoginScreen.awaitStarted(login);
    }

    /** The camera as the server lists it now. */
    static CameraInfo camera(String devcode) {
        List<CameraInfo> cameras = new ArrayList<>();
        boolean[] done = new boolean[1];
        MobileRetrofitService.getInstance().getDevAndGroups(new MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback() {
            @Override
            public void onSuccess(ru.sytator.mobile.sytator.api.RestState state, ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse response) {
                cameras.addAll(response.cameras);
                done[0] = true;
            }

            @Override
            public void onError(String message) {
                done[0] = true;
            }
        });
        CloudStub.await(() -> done[0]);
        for (CameraInfo camera : cameras) {
            if (camera.getDevcode().equals(devcode)) {
                return camera;
            }
        }
        return null;
    }

    /** The settings of the demo account's camera in that row of the camera list, reached from the launcher. */
    static CameraSettingsActivity open(int row) {
        return open(logIn(), row);
    }

    /** The settings of the camera in that row of the list of the main screen that main starts, as a user reaches them. */
    static CameraSettingsActivity open(Intent main, int row) {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = screen.findViewById(R.id.cameras_rv);
        Runnable layOut = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        };
        CloudStub.await(() -> {
            layOut.run();
            // the loading placeholders have no poster: the row is the camera's once it has one
            return list.getChildCount() > row && list.getChildAt(row).findViewById(R.id.camera_item_thumb) != null;
        });
        // the screen's own layout pass (a small window) may have run since: tall enough again for the row
        layOut.run();
        list.getChildAt(row).findViewById(R.id.camera_item_thumb).performClick();
        return fromCameraScreen(shadowOf(screen).getNextStartedActivity());
    }

    /** The settings that the camera screen's settings menu item starts, that screen started by camera (a poster's tap). */
    public static CameraSettingsActivity fromCameraScreen(Intent camera) {
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        ShadowLooper.idleMainLooper();
        ((Toolbar) screen.findViewById(R.id.camera_toolbar)).getMenu().performIdentifierAction(R.id.camera_menu_settings, 0);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraSettingsActivity.class.getName(), settings.getComponent().getClassName());
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class, settings).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps a menu item (or any view of the screen) by id. */
    static void tap(CameraSettingsActivity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen shown in the settings container. */
    static Fragment shown(CameraSettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.camera_settings_fragment_container_view);
    }

    /** Waits for a banner, returns its text and lets it go, so that the next one can show. */
    static String awaitBanner(CameraSettingsActivity activity) {
        String[] text = new String[1];
        CloudStub.await(() -> (text[0] = bannerText(activity)) != null);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        BannerState.showing = false;
        return text[0];
    }

    private static String bannerText(CameraSettingsActivity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.camera_settings_activity_root_container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView text = root.getChildAt(i).findViewById(R.id.tvtext);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** The latest dialog once it is showing. */
    static AlertDialog awaitDialog() {
        CloudStub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
