/*
 * Shows a fixed array of drawable images in a ViewPager, and holds static helpers for the dialog
 * that guides the user onto the camera's Wi-Fi. showCameraConnectWifiAlert builds that dialog: a
 * pager with three images and three indicator dots that follow the selected page. Its OK button
 * copies the password to the clipboard, opens the system Wi-Fi settings and dismisses the dialog
 * kept in a static field.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder.connect;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Shared by all calls; each showCameraConnectWifiAlert replaces it, and an OK click dismisses
     * whichever dialog is stored when it is clicked.
     */
    private static AlertDialog alertDialog;
    private final Context context;
    private final int[] imagesIds;

    /**
     * Puts the password on the clipboard as plain text labelled "Password" so the user can paste
     * it in settings, then shows a toast and opens Wi-Fi settings with request code 0.
     */
    public static void openWifiPrefsWithBufferedPassword(Activity activity, String password) {
        ClipboardManager clipboard = (ClipboardManager) SYTATORApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Password", password);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity, R.string.pass_copyed_on_phone, Toast.LENGTH_SHORT).show();
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
    }

    public static void showCameraConnectWifiAlert(Activity activity, String password) {
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_camera_connect_wifi_alert, null, false);

        ((TextView) v.findViewById(R.id.okButton)).setOnClickListener(v1 -> {
            openWifiPrefsWithBufferedPassword(activity, password);
            if(alertDialog != null){
                alertDialog.dismiss();
            }
        });

        // One dot per pager image; onPageSelected indexes this array by page position, so it must
        // have as many entries as the image array.
        ImageView[] imageViews = new ImageView[3];
        imageViews[0] = v.findViewById(R.id.image1);
        imageViews[1] = v.findViewById(R.id.image2);
        imageViews[2] = v.findViewById(R.id.image3);

        ImagePagerAdapter adapter = new ImagePagerAdapter(activity,
                new int[]{R.drawable.wifi_alert_01,R.drawable.wifi_alert_02, R.drawable.wifi_alert_03});

        ViewPager vp = v.findViewById(R.id.imagePager);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For example, when page 1 is selected, image2 gets the "on" marker and image1 and
                // image3 get the "off" marker.
                for (int j = 0; j < imageViews.length; j++) {
                    if (i == j) {
                        imageViews[j].setImageResource(R.drawable.ic_pager_marker_on);
                    } else {
                        imageViews[j].setImageResource(R.drawable.ic_pager_marker_off);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        alertDialog = new AlertDialog.Builder(activity, R.style.BaseDialogStyle)
                .setView(v)
                .create();
        alertDialog.show();
    }

    /**
     * Keeps the given context for inflating pages and the drawable ids, one per page.
     */
    public ImagePagerAdapter(Context context, int[] imagesIds) {
        this.context = context;
        this.imagesIds = imagesIds;
    }

    @Override
    public int getCount() {
        return imagesIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The item_image root is cast to ImageView, so that layout must have an ImageView as its
        // root.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView view = (ImageView) inflater.inflate(R.layout.item_image, container, false);
        view.setImageResource(imagesIds[position]);
        // The view is both added to the pager and returned as the page key, which is why
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
