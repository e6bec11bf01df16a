/*
 * Handles the buttons of the motion-area settings screen, chosen by mode. Mode 0 opens the exit
 * dialog. Modes 1 and 2 switch the motion area view to edit mode 0 or 1, lock both scroll
 * containers and move the highlight between the two option buttons. Any other mode sends the drawn
 * areas to the camera. The activity's views and cameraUrl must already be set, since only the save
 * path checks for a null view.
 */
package app.camera.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.device.Dispatcher;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.MotionAreaView;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsMotionAreaActivity;

public final class MotionAreaClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsMotionAreaActivity activity;

    public MotionAreaClickListener(SettingsMotionAreaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsMotionAreaActivity act = activity;
        switch (mode) {
            case 0:
                int defaultValue0 = SettingsMotionAreaActivity.DEFAULT_VALUE;
                act.showExitDialog();
                return;
            case 1:
                MotionAreaView view1 = act.motionAreaView;
                // The chosen button gets the active blue background with gray text, and the other
                // gets the disabled background with blue text; mode 2 below is the mirror image.
                view1.setMode(0);
                // Scrolling stays locked in both drawing modes; neither mode turns it back on.
                act.verticalScroll.setScrollEnable(false);
                act.horizontalScroll.setScrollEnable(false);

                Drawable bg1 = ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.rc_shape_blue_btn_active);
                act.optionOneButton.setBackground(bg1);
                int active1 = ContextCompat.getColor(SYTATORApplication.appContext, R.color.colorGray600);
                act.optionOneButton.setTextColor(active1);

                Drawable bg2 = ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.rc_shape_black_btn_disabled);
                act.optionTwoButton.setBackground(bg2);
                int passive2 = ContextCompat.getColor(SYTATORApplication.appContext, R.color.colorBlue600);
                act.optionTwoButton.setTextColor(passive2);
                return;
            case 2:
                MotionAreaView view2 = act.motionAreaView;
                view2.setMode(1);
                act.verticalScroll.setScrollEnable(false);
                act.horizontalScroll.setScrollEnable(false);

                Drawable bg3 = ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.rc_shape_black_btn_disabled);
                act.optionOneButton.setBackground(bg3);
                int p3 = ContextCompat.getColor(SYTATORApplication.appContext, R.color.colorBlue600);
                act.optionOneButton.setTextColor(p3);

                Drawable bg4 = ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.rc_shape_blue_btn_active);
                act.optionTwoButton.setBackground(bg4);
                int a4 = ContextCompat.getColor(SYTATORApplication.appContext, R.color.colorGray600);
                act.optionTwoButton.setTextColor(a4);
                return;
            default:
                MotionAreaView motionAreaView = act.motionAreaView;
                if (motionAreaView != null) {
                    // Gives one long mask per area. A null array, or any length but 18, makes the
                    // click do nothing and show nothing.
                    long[] zones = motionAreaView.getAreas();

                    // The camera expects exactly 18 area masks
                    if (zones != null && zones.length == 18) {
                        boolean demo = MobileRetrofitService.getInstance().isDemo();
                        if (demo) {
                            // Demo accounts only get a registration warning, and nothing is sent.
                            Toast.makeText(act, R.string.warning_reg_for_action, Toast.LENGTH_SHORT).show();
                        } else {
                            Dispatcher dispatcher = Dispatcher.getInstance();
                            dispatcher.getClass();
                            // The masks go out in array order as the 18 arguments of one request
                            // to the camera at cameraUrl, and MotionAreaSaveCallback handles its
                            // reply.
                            CameraControlRetrofitService.getApi(act.cameraUrl)
                                    .setCameraMotionArea(zones[0], zones[1], zones[2], zones[3], zones[4], zones[5],
                                            zones[6], zones[7], zones[8], zones[9], zones[10], zones[11],
                                            zones[12], zones[13], zones[14], zones[15], zones[16], zones[17])
                                    .enqueue(new MotionAreaSaveCallback(act));
                        }
                    }
                }
        }
    }
}
