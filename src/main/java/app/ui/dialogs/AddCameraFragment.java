/*
 * Hosts the add-camera screen. Its three buttons hand off to click listeners. The QR path returns
 * through onActivityResult, which turns the scan into a fragment result named qr_scan_result on
 * the parent FragmentManager and then pops this fragment off the back stack. The static and
 * instance helpers build message and notice dialogs from custom layouts, and each dialog gets a
 * DialogClickListener that holds the dialog it belongs to. onResume sets the toolbar title through
 * MainActivity, so this fragment must be hosted there.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public class AddCameraFragment extends Fragment {
    /**
     * Static so callbacks holding only the fragment can show a message; nothing is shown if
     * the fragment is detached.
     */
    public static void showMessageDialog(AddCameraFragment addCameraFragment, String mes) {
        android.app.Activity activity = addCameraFragment.getActivity();
        if (activity == null) {
            return;
        }
        // The inflated layout is set as the custom title and carries its own OK button, so the
        // builder is given no buttons of its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.remove_button_style);
        View customDialog = View.inflate(activity, R.layout.dialog_build_in_button, null);
        builder.setCustomTitle(customDialog);

        ((TextView) customDialog.findViewById(R.id.messageText)).setText(mes);

        AlertDialog dlg = builder.create();
        TextView tv = customDialog.findViewById(R.id.okButton);

        tv.setOnClickListener(new DialogClickListener(dlg, 7));

        dlg.show();
    }

    /**
     * When the fragment is not attached, getString would throw, so the lookup falls back to the
     * application context, which resolves the same resource text.
     */
    public final String getStringOrAppContext(int stringResId) {
        if (isAdded()) {
            return getString(stringResId);
        }
        return SYTATORApplication.appContext.getString(stringResId);
    }

    public final void showNoticeDialog() {
        // requireActivity throws if the fragment is detached, unlike showMessageDialog, which
        // quietly returns.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.remove_button_style);
        View noticeDialog = View.inflate(requireActivity(), R.layout.dialog_notice, null);
        builder.setCustomTitle(noticeDialog);
        AlertDialog dialog = builder.create();

        TextView button = noticeDialog.findViewById(R.id.okButton);
        button.setOnClickListener(new DialogClickListener(dialog, 8));
        dialog.show();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int i, int i8, Intent intent) {
        super.onActivityResult(i, i8, intent);
        // 101 matches the request code PermissionResponseHandler passes when it starts
        // CameraAddActivityQR after the camera permission is granted; any other code only reaches
        // super.
        if (i == 101) {
            Bundle bundle = new Bundle();
            // The result code is always forwarded, but the scan text only when an Intent came
            // back, so a listener may find the string key absent, for example when the scanner
            // returns no data.
            bundle.putInt("resultCode", i8);

            if (intent != null) {
                bundle.putString("com.blikoon.qrcodescanner.got_qr_scan_result", intent.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_result"));
            }
            // The result is stored first and the pop follows, so the screen below receives
            // qr_scan_result as this fragment leaves.
            getParentFragmentManager().setFragmentResult("qr_scan_result", bundle);
            FragmentManager fragmentManager = getParentFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.setup_gateway, viewGroup, false);

        // Modes 2, 1 and 0 of AddCameraClickListener: the ONVIF dialog, the RTSP dialog, and the
        // QR scanner after the camera permission.
        inflate.findViewById(R.id.buttonWifi).setOnClickListener(new AddCameraClickListener(this, 2));
        inflate.findViewById(R.id.buttonQr).setOnClickListener(new AddCameraClickListener(this, 0));
        inflate.findViewById(R.id.buttonHand).setOnClickListener(new AddCameraClickListener(this, 1));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setToolbarTitle(getStringOrAppContext(R.string.gateway_add_title_activ));
    }
}
