/*
 * Pager adapter that shows one ImageView per drawable resource id, plus a static helper that
 * copies a Wi-Fi password and opens the system Wi-Fi settings. ViewPager calls instantiateItem to
 * inflate and attach a page, uses the returned view itself as that page's key, and calls
 * destroyItem to detach it.
 */
package app.camera;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import pager.BasePagerAdapter;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;

import ui.AppDialog;

public final class ImagePagerAdapter extends BasePagerAdapter {
    public static AppDialog dialogHolder;
    public final int[] imageResIds;
    public final FragmentActivity activity;



    public ImagePagerAdapter(FragmentActivity context, int[] imageResIds) {
        this.activity = context;
        this.imageResIds = imageResIds;
    }

    /**
     * The password goes on the clipboard as plain text labelled Password, replacing the previous
     * clip. The activity then starts Wi-Fi settings with request code 0, so its onActivityResult
     * sees that code.
     */
    public static void copyPasswordAndOpenWifi(FragmentActivity context, String password) {
        // 1) copy to clipboard
        ClipboardManager cm = (ClipboardManager) SYTATORApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Password", password);
        cm.setPrimaryClip(clip);

        // 2) Toast for confirmation
        Toast.makeText(context, 2131952554, Toast.LENGTH_SHORT).show();


        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivityForResult(intent, 0);

    }

    @Override
    public int getCount() {
        // One page per id, so the array must be non-null.
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity check matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewPager container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout's root must be an ImageView or the cast throws. attachToRoot is
        // false because the view is added to the container explicitly below.
        ImageView imageView = (ImageView) inflater.inflate(
                2131558599, container, false);
        imageView.setImageResource(imageResIds[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewPager container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
