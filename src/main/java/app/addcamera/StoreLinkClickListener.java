/*
 * Handles the two buttons of a dialog. Action 0 opens this app's details page in system settings,
 * built from a package URI with the activity's package name. Any other action opens the app's
 * store page with an ACTION_VIEW intent. Both paths start the activity from the FragmentActivity
 * passed in and then dismiss the dialog.
 */
package app.addcamera;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

// action: 0 — открыть настройки приложения, иначе — страницу приложения в Google Play
public final class StoreLinkClickListener implements View.OnClickListener {

    public final int action;
    public final FragmentActivity activity;
    public final AlertDialog dialog;

    public StoreLinkClickListener(FragmentActivity aActivity, AlertDialog aDialog, int aAction) {
        action = aAction;
        activity = aActivity;
        dialog = aDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    FragmentActivity activity = this.activity;
                    // Uri.fromParts gives package:<name>, the form that
                    // ACTION_APPLICATION_DETAILS_SETTINGS expects.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.sytator.mobile.sytator"));
                    this.activity.startActivity(intent);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
