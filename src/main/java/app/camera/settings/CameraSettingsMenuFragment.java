/*
 * Builds the per-camera settings menu. onCreateView reads the camera_info argument and wraps it in
 * one bundle that every row's click listener shares. It hides five of the rows unless
 * cameraInfo.isImouCamera() is true. Row clicks go to SettingsMenuClickListener with indices 0 to
 * 7, and the last row goes to ViewClickHandler; those listeners call back into hasEditPermission,
 * getStringSafe and showMessage. Messages go to the host activity when it implements
 * StringConsumer, otherwise to a Toast.
 */
package app.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.prefs.AppPrefs;
import app.ui.clicks.ViewClickHandler;
import app.ui.overlay.StringConsumer;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public class CameraSettingsMenuFragment extends Fragment {

    public CameraInfo cameraInfo;

    public StringConsumer listener;

    public CameraSettingsMenuFragment() {
        AppPrefs.getInstance();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host that implements StringConsumer is kept; otherwise listener stays null and
        // showMessage falls back to a Toast.
        if (context instanceof StringConsumer) {
            listener = (StringConsumer) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(
                2131558558, paramViewGroup, false);
        // cameraInfo is dereferenced below without a null check, so the fragment needs a non-null
        // camera_info argument.
        if (getArguments() != null) cameraInfo = getArguments().getParcelable("camera_info");

        // One bundle, built once, is passed to every listener, so each settings screen opened from
        // this menu receives the same camera_info.
        Bundle bundle = new Bundle();
        bundle.putParcelable("camera_info", this.cameraInfo);
        ((TextView) view.findViewById(2131362464)).setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 0));
        ((TextView) view.findViewById(2131362482)).setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 1));
        ((TextView) view.findViewById(2131363094)).setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 2));
        TextView textView = view.findViewById(2131363219);
        textView.setVisibility(this.cameraInfo.isImouCamera() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 3));
        textView = view.findViewById(2131363256);
        textView.setVisibility(this.cameraInfo.isImouCamera() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 4));
        textView = view.findViewById(2131362959);
        textView.setVisibility(this.cameraInfo.isImouCamera() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 5));
        textView = view.findViewById(2131362148);
        textView.setVisibility(this.cameraInfo.isImouCamera() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 6));
        textView = view.findViewById(2131362128);
        textView.setVisibility(this.cameraInfo.isImouCamera() ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(
                new SettingsMenuClickListener(this, bundle, 7));
        ((TextView) view.findViewById(2131362282)).setOnClickListener(
                new ViewClickHandler(8, this));
        return view;
    }

    /**
     * Denies only when the permissions map holds "dev_edit" equal to "0": {"dev_edit":"0"} shows
     * the denial message and returns false, while "1", a missing key or a null map returns true.
     */
    public static boolean hasEditPermission(CameraSettingsMenuFragment fragment) {
        if (fragment.cameraInfo.getPermissions() != null
                && fragment.cameraInfo.getPermissions().get("dev_edit") != null
                && Objects.equals(fragment.cameraInfo.getPermissions().get("dev_edit"), "0")) {
            fragment.showMessage(fragment.getStringSafe(2131952537));
            return false;
        }
        return true;
    }

    public final String getStringSafe(int resId) {
        // Fragment.getString needs an attached context; once the fragment is detached, the
        // application context resolves the resource instead.
        if (isAdded()) {
            return getString(resId);
        }
        return SYTATORApplication.appContext.getString(resId);
    }

    public final void showMessage(String message) {
        // Null when the host is not a StringConsumer or onAttach has not run yet.
        if (listener == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            listener.accept(message);
        }
    }
}
