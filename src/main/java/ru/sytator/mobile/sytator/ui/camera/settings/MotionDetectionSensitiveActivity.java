/*
 * Lets the user pick a motion detection sensitivity from five icons and sends it to a camera.
 * onCreate reads the current level, defaulting to 3, and the camera URL from the intent, loads the
 * lit and off drawables, and gives each icon a SensitivityClickListener. onResume draws the stored
 * level with showLevel. setSensitivity sends a level to the camera API, and
 * MotionSensitivityCallback handles the reply; in demo mode it shows a toast and resets to level
 * 3.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import app.ui.clicks.ViewClickHandler;

import app.ui.dialogs.SwitchCallbackHandler;

import app.camera.settings.MotionSensitivityCallback;
import app.camera.settings.SensitivityClickListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.device.Dispatcher;

import com.google.android.material.appbar.AppBarLayout;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class MotionDetectionSensitiveActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    public String cameraUrl;
    /**
     * Levels 1 to 5 light the matching icon; any other value leaves all five icons off.
     */
    public int sensitivityLevel;

    public Drawable level1Drawable;
    public Drawable level2Drawable;
    public Drawable level3Drawable;
    public Drawable level4Drawable;
    public Drawable level5Drawable;
    /**
     * The one unlit drawable, shared by all five icons.
     */
    public Drawable offIcon;

    public ProgressBar progressBar;

    public ImageView level1Icon;
    public ImageView level2Icon;
    public ImageView level3Icon;
    public ImageView level4Icon;
    public ImageView level5Icon;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);

        // Falls back to level 3 when the intent has no level.
        sensitivityLevel = getIntent().getIntExtra("sensitive_value", 3);
        cameraUrl = getIntent().getStringExtra("url");

        TextView toolbarTitle = findViewById(R.id.tv_title);
        toolbarTitle.setSelected(true);
        toolbarTitle.setText(2131952048);
        AppBarLayout toolbar = findViewById(R.id.toolbar);
        SwitchCallbackHandler insetsListener = new SwitchCallbackHandler(14);
        // staged (androidx.core ViewCompat's internal view map, a library field): WeakHashMap viewMap = WindowInsetsHelper.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, insetsListener);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ViewClickHandler(9, this));
        progressBar = findViewById(R.id.sensitive_progress_bar);

        offIcon = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231251);
        level1Drawable = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231164);
        level2Drawable = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231165);
        level3Drawable = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231168);
        level4Drawable = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231166);
        level5Drawable = ContextCompat.getDrawable(SYTATORApplication.appContext, 2131231167);

        level1Icon = findViewById(R.id.level_1);
        // Listeners get index 0 for the first icon through 4 for the fifth, while showLevel's
        // cases run from 1 to 5.
        level1Icon.setOnClickListener(new SensitivityClickListener(this, 0));

        level2Icon = findViewById(R.id.level_2);
        level2Icon.setOnClickListener(new SensitivityClickListener(this, 1));

        level3Icon = findViewById(R.id.level_3);
        level3Icon.setOnClickListener(new SensitivityClickListener(this, 2));

        level4Icon = findViewById(R.id.level_4);
        level4Icon.setOnClickListener(new SensitivityClickListener(this, 3));

        level5Icon = findViewById(R.id.level_5);
        level5Icon.setOnClickListener(new SensitivityClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the stored level on every resume.
        showLevel(sensitivityLevel);
    }

    public final void showLevel(int level) {
        // Every icon is reset to off first, so only the chosen level ends up lit. Example:
        // showLevel(4) turns icons 1, 2, 3 and 5 off and gives icon 4 its drawable; showLevel(0)
        // stores 0 and leaves all icons off.
        level1Icon.setImageDrawable(offIcon);
        level2Icon.setImageDrawable(offIcon);
        level3Icon.setImageDrawable(offIcon);
        level4Icon.setImageDrawable(offIcon);
        level5Icon.setImageDrawable(offIcon);

        sensitivityLevel = level;
        switch (level) {
            case 1:
                level1Icon.setImageDrawable(level1Drawable);
                break;
            case 2:
                level2Icon.setImageDrawable(level2Drawable);
                break;
            case 3:
                level3Icon.setImageDrawable(level3Drawable);
                break;
            case 4:
                level4Icon.setImageDrawable(level4Drawable);
                break;
            case 5:
                level5Icon.setImageDrawable(level5Drawable);
                break;
        }
    }

    /**
     * Does nothing when the camera URL is null or empty.
     */
    public final void setSensitivity(int level) {
        if (cameraUrl != null && !cameraUrl.isEmpty()) {
            if (MobileRetrofitService.getInstance().isDemo()) {
                Toast.makeText(SYTATORApplication.appContext, 2131952125, Toast.LENGTH_SHORT).show();
                // Demo mode never contacts the camera and puts the display back to level 3.
                showLevel(3);
                sensitivityLevel = 3;
                return;
            }
            Dispatcher.getInstance().getClass();
            // The progress bar stays visible until MotionSensitivityCallback handles the reply to
            // the request enqueued below.
            progressBar.setVisibility(View.VISIBLE);
            CameraControlRetrofitService.getApi(cameraUrl).setMotionSensitive(level).enqueue(new MotionSensitivityCallback(this));
        }
    }
}
