package ru.sytator.mobile.sytator.ui.camera.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;

/**
 * What the camera settings tests share: a session and the cameras from the stand-in server, the
 * settings screen opened as the camera screen's menu opens it, its banners and dialogs.
 */
final class SettingsScreen {

    static {
        CloudStub.SERVER.getClass();
    }

    private SettingsScreen() {
    }

    /** Signs in as the demo account. */
    static void logIn() {
        LoginResponse[] reply = new LoginResponse[1];
        MobileRetrofitService.getInstance().getAuthToken("demo@example.com", "demo123", (state, response) -> reply[0] = response);
        CloudStub.await(() -> reply[0] != null);
        MobileRetrofitService.getInstance().setAuthToken(reply[0].accessToken);
        BannerState.showing = false;
        ShadowAlertDialog.reset();
        // on a device the image loader's provider from the manifest starts with the app
        Robolectric.setupContentProvider(PicassoProvider.class);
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

    /** The settings screen, started with the extra the camera screen's menu passes. */
    static CameraSettingsActivity open(CameraInfo camera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraSettingsActivity.class);
        intent.putExtra("camera_info", camera);
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class, intent).setup().get();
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
