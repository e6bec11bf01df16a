/*
 * Edits a camera's motion detection area as a grid of 18 rows and 22 columns over the camera's
 * snapshot. onCreate sizes both scroll views, the container and the MotionAreaView to the screen,
 * sets up the grid, loads the preview with Picasso and selects option two. Unless the app is in
 * demo mode or there is no URL, it then requests the "MotionDetect" config, which
 * MotionAreaLoadCallback handles. The back key opens an exit dialog instead of closing the screen.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import actions.DialogActionListener;

import app.camera.settings.MotionAreaClickListener;
import app.camera.settings.MotionAreaLoadCallback;
import app.ui.clicks.ClickHandler;
import app.ui.dialogs.DialogClickListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.CustomHScrollView;
import ru.sytator.mobile.sytator.custom.CustomScrollView;
import ru.sytator.mobile.sytator.custom.MotionAreaView;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsMotionAreaActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Holds 18 longs, the same count as the grid rows set in onCreate.
     */
    public final long[] motionBitmap;

    public MotionAreaView motionAreaView;

    public CustomScrollView verticalScroll;
    public CustomHScrollView horizontalScroll;

    public TextView optionOneButton;
    public TextView optionTwoButton;

    public String cameraImageUrl;
    public String cameraUrl;

    public int screenWidth;
    public int screenHeight;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsMotionAreaActivity() {
        PreferencesController.getInstance();
        motionBitmap = new long[18];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 removes the title bar and flag 1024 makes the window fullscreen; both are set
        // before setContentView, which window features require.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(2131558439);

        cameraUrl = getIntent().getStringExtra("camera_url");
        cameraImageUrl = getIntent().getStringExtra("camera_image");

        Display display = getWindowManager().getDefaultDisplay();
        // The screen size in pixels, used for each layout size below, so the grid covers the whole
        // screen.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MotionAreaClickListener(this, 0));

        RelativeLayout infoButton = findViewById(R.id.rlyLabelArea);
        Button closeInfoButton = findViewById(R.id.btnClose);
        closeInfoButton.setOnClickListener(new ClickHandler(13, infoButton));

        verticalScroll = findViewById(R.id.scroll_v);
        RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        verticalScroll.setLayoutParams(scrollViewLayoutParams);
        horizontalScroll = findViewById(R.id.hscroll);
        FrameLayout.LayoutParams hscrollViewLayoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        horizontalScroll.setLayoutParams(hscrollViewLayoutParams);

        LinearLayout motionArea = findViewById(R.id.lly_motion_area);
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        motionArea.setLayoutParams(linearLayoutParams);
        motionAreaView = findViewById(R.id.view_motion_area);
        motionAreaView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight));
        // The view gets both scroll views so its touch handling can work with them.
        motionAreaView.scrollView = verticalScroll;
        motionAreaView.horizontalScrollView = horizontalScroll;
        motionAreaView.rows = 18;
        motionAreaView.columns = 22;
        // Touch start and selection rectangles are cleared before rebuildCells builds the cells
        // from the row and column counts.
        motionAreaView.downX = 0.0F;
        motionAreaView.downY = 0.0F;
        motionAreaView.selectRect = null;
        motionAreaView.deselectRect = null;
        motionAreaView.rebuildCells();

        optionOneButton = findViewById(R.id.tv_motion_area_one);
        optionOneButton.setOnClickListener(new MotionAreaClickListener(this, 1));
        optionTwoButton = findViewById(R.id.tv_motion_area_two);
        optionTwoButton.setOnClickListener(new MotionAreaClickListener(this, 2));
        TextView infoTextView = findViewById(R.id.tv_info);
        infoTextView.setOnClickListener(new MotionAreaClickListener(this, 3));

        ImageView previewImageView = findViewById(R.id.iv_motion_area);
        Picasso.get().load(cameraImageUrl).into(previewImageView);

        // Runs option two's listener as if tapped, so it is the starting selection.
        optionTwoButton.performClick();

        // In demo mode or without a URL no config is loaded, and the grid stays as rebuilt above.
        if (cameraUrl != null && !MobileRetrofitService.getInstance().isDemo()) {
            CameraControlRetrofitService.getApi(cameraUrl).requestGetConfigByName("MotionDetect").enqueue(new MotionAreaLoadCallback(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's buttons
        // act.
        showExitDialog();
    }

    /**
     * The dialog is created before its buttons get listeners, since both listeners receive it; the
     * delete button's action runs through DialogActionListener with this activity.
     */
    public final void showExitDialog() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this, 2132017458);

        View customView = View.inflate(this, 2131558473, null);
        alertdialog.setCustomTitle(customView);

        AlertDialog alertDialog = alertdialog.create();

        TextView deleteButton = customView.findViewById((R.id.btn_delete));
        deleteButton.setOnClickListener(new DialogActionListener(this, 9, alertDialog));
        TextView cancelButton = customView.findViewById((R.id.btn_dialog_cancel));
        cancelButton.setOnClickListener(new DialogClickListener(alertDialog, 20));

        alertDialog.show();
    }

}
