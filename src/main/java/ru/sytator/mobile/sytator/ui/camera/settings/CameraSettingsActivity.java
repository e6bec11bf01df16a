/*
 * Hosts the camera settings fragments under a custom toolbar. Messages appear as a banner in the
 * root container, or as a toast before that container is found. onCreate reads the camera from the
 * intent and, only on first creation, adds CameraSettingsItemsFragment as a back-stack entry with
 * the camera in its arguments. Back presses call the reset methods of the camera and active-days
 * singletons and, once the fragment back stack is empty, open CameraActivity with the same camera.
 * Screens that use OnNotificationListener share the StringConsumer banner path.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

// staged (imports of the staged lines: the left-out twin app.alarms.CameraAlarmsRepository, androidx.core ViewCompat's view map):
/*
import app.alarms.CameraAlarmsRepository;

import java.util.WeakHashMap;
*/
import ru.sytator.mobile.sytator.ui.main.ActiveDaysManager;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

import android.content.Intent;

import app.ui.clicks.ViewClickHandler;
import app.ui.overlay.StringConsumer;

import app.ui.dialogs.SwitchCallbackHandler;

import banners.BannerState;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;

public class CameraSettingsActivity extends AppCompatActivity implements StringConsumer, OnNotificationListener {
    public ViewGroup snackbarContainer = null;
    public CameraInfo cameraInfo;

    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void accept(String input) {
        // snackbarContainer is null until onCreate finds the root container, so earlier messages
        // fall back to a toast on the application context.
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, input, Toast.LENGTH_SHORT).show();
        } else BannerState.show(snackbarContainer, input, 8, 200);
    }

    /** Баннер для экранов настроек, которые сообщают через OnNotificationListener. */
    @Override
    public final void showNotificationBanner(String text) {
        accept(text);
    }

    @Override
    public final void onBackPressed() {
        // super pops the top fragment while entries remain, else finishes. The root fragment was
        // added to the back stack, so from the root screen the count goes from 1 to 0 and
        // CameraActivity is launched below. A deeper screen at 2 drops to 1 with no launch.
        super.onBackPressed();

        // Both reset calls run on every back press, whether or not a fragment was popped.
        CamerasRepository.getInstance().resetCashTime();
        // staged (the left-out twin app.alarms.CameraAlarmsRepository's holder): Object alarmsRepositoryHolder = CameraAlarmsRepository.instanceHolder;
        ActiveDaysManager.Companion.getInstance().resetCacheTime();

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("camera_info", cameraInfo);
            // CLEAR_TOP removes the activities above an existing CameraActivity in the task, this
            // one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_settings_activity_main);

        snackbarContainer = findViewById(R.id.camera_settings_activity_root_container);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        // The built-in title is blanked because the custom toolbar_text view shows the title
        // instead.
        toolbar.setTitle("");
        AppBarLayout appBar = findViewById(R.id.camera_activity_app_bar);
        SwitchCallbackHandler insetsHandler = new SwitchCallbackHandler(12);
        // staged (androidx.core ViewCompat's internal view map, a library field): WeakHashMap viewMap = ViewCompat.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(appBar, insetsHandler);

        TextView toolbarTitle = findViewById(R.id.toolbar_text);
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        toolbarTitle.setSelected(true);
        toolbarTitle.setText(R.string.camera_settings_main_toolbar_title);
        ((ImageView) findViewById(R.id.toolbar_backButton)).setOnClickListener(new ViewClickHandler(7, this));

        setSupportActionBar(toolbar);

        Bundle bundle = new Bundle();

        // Without the extra, cameraInfo stays null and the fragment gets an empty bundle.
        if (getIntent().hasExtra("camera_info")) {
            cameraInfo = getIntent().getParcelableExtra("camera_info");
            bundle.putParcelable("camera_info", cameraInfo);
        }

        // After recreation the FragmentManager restores its fragments itself, so adding again
        // would stack a duplicate root fragment.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(
                    R.id.camera_settings_fragment_container_view,
                    CameraSettingsItemsFragment.class,
                    bundle,
                    null
            );

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
