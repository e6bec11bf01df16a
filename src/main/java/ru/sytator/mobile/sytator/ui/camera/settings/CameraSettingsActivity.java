package ru.sytator.mobile.sytator.ui.camera.settings;

import app.ui.overlay.StringConsumer;

import app.ui.clicks.ViewClickHandler;

import banners.BannerState;

import app.ui.dialogs.SwitchCallbackHandler;

import app.alarms.CameraAlarmsRepository;
import app.alarms.CameraListLoader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import views.ViewCompat;
import views.ViewInsetsApi;

import com.google.android.material.appbar.AppBarLayout;

import compat.CompatActivity;

import java.util.WeakHashMap;

import app.camera.settings.CameraSettingsMenuFragment;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Hosts the camera settings fragments; text passed to accept is shown as a banner inside the root
 * container, or as a toast if there is no container.
 */
public class CameraSettingsActivity extends CompatActivity implements StringConsumer {
    public ViewGroup snackbarContainer = null;
    public CameraInfo cameraInfo;

    public static final int DEFAULT_FLAG;
    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void accept(String input) {
        // The container is null until onCreate has run, so messages that arrive earlier fall back
        // to a toast.
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, input, Toast.LENGTH_SHORT).show();
        } else BannerState.show(snackbarContainer, input, 8, 200);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Runs on every back press, including pops between fragments, so the camera list and alarm
        // data are reloaded each time.
        CameraListLoader.getInstance().reload();
        Object alarmsRepositoryHolder = CameraAlarmsRepository.instanceHolder;
        b_2.F().f();

        // When the back stack is empty, this screen is finishing, so the camera screen is reopened
        // with the same camera. CLEAR_TOP brings back the existing camera screen instead of
        // stacking a second one.
        if (getSupportFragmentManager().y() == 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("camera_info", cameraInfo);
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
        toolbar.setTitle("");
        AppBarLayout appBar = findViewById(R.id.camera_activity_app_bar);
        SwitchCallbackHandler insetsHandler = new SwitchCallbackHandler(12);
        WeakHashMap viewMap = ViewCompat.viewMap;
        ViewInsetsApi.setOnApplyWindowInsetsListener(appBar, insetsHandler);

        TextView toolbarTitle = findViewById(R.id.toolbar_text);
        toolbarTitle.setSelected(true);
        toolbarTitle.setText(R.string.camera_settings_main_toolbar_title);
        ((ImageView) findViewById(R.id.toolbar_backButton)).setOnClickListener(new ViewClickHandler(7, this));

        setSupportActionBar(toolbar);

        Bundle bundle = new Bundle();

        // Without this extra, cameraInfo stays null and the menu fragment gets an empty bundle.
        if (getIntent().hasExtra("camera_info")) {
            cameraInfo = getIntent().getParcelableExtra("camera_info");
            bundle.putParcelable("camera_info", cameraInfo);
        }

        // The menu fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();

            a_2 fragmentTransaction = new a_2(supportFragmentManager);

            fragmentTransaction.r = true;
            fragmentTransaction.e(
                    R.id.camera_settings_activity_content_container,
                    fragmentTransaction.d(bundle, CameraSettingsMenuFragment.class),
                    null,
                    1
            );

            // The first fragment is placed on the back stack, so the first back press pops it
            // before the activity itself is closed.
            fragmentTransaction.c(null);
            fragmentTransaction.i(false);
        }
    }
}
