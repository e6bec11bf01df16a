/*
 * Handles the three "add camera" buttons on AddCameraFragment, using the mode passed at
 * construction to pick the action. Each mode first runs the same two checks. In demo mode it shows
 * a short toast. Without a network connection it shows the fragment's notice dialog. Mode 0 then
 * asks Dexter for the camera permission. Mode 1 builds an RTSP entry dialog, and any other mode
 * builds an ONVIF entry dialog. In both dialogs a shared text watcher keeps the preview label up
 * to date, and a confirm listener takes the field references and the dialog.
 */
package app.ui.dialogs;

import app.device.Dispatcher;
import app.ui.overlay.PermissionDeniedListener;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.Utils;

public final class AddCameraClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means camera permission, 1 means the RTSP dialog, and every
     * other value, including negatives, falls to the ONVIF dialog.
     */
    public final int mode;
    /**
     * Fragment that owns the button; it supplies the context, inflater, strings and fallback
     * dialogs for every branch.
     */
    public final AddCameraFragment self;

    public AddCameraClickListener(AddCameraFragment fragment, int mode) {
        this.mode = mode;
        this.self = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every branch repeats the same guard order: the demo check first, then connectivity, and
        // only then the mode-specific work. A demo session therefore never reaches the permission
        // request or a dialog, even when the network is down.
        switch (this.mode) {
            case 0: {
                boolean demo = MobileRetrofitService.getInstance().isDemo();
                AddCameraFragment fragment = this.self;
                if (demo) {
                    // A duration of 0 is Toast.LENGTH_SHORT. The toast uses the application
                    // context rather than the fragment's.
                    Toast.makeText(SYTATORApplication.appContext, fragment.getStringOrAppContext(R.string.demo_state), 0).show();
                    break;
                } else {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, so a click after detaching fails here before any dialog is built.
                    if (!Utils.isNetworkConnected(fragment.requireActivity())) {
                        fragment.showNoticeDialog();
                    } else {
                        // CompositePermissionListener passes each Dexter result to both listeners.
                        // The handler built with mode 0 reacts to the outcome, and the denied
                        // listener shows the given message using the fragment's context.
                        PermissionResponseHandler permissionListener = new PermissionResponseHandler(0, fragment);
                        Context context = fragment.getContext();
                        PermissionDeniedListener deniedListener = new PermissionDeniedListener(context, fragment.getString(R.string.permission_location), null);
                        // The request is built on the application context, and check() starts it.
                        // The result arrives later through the composite listener, not on this
                        // call.
                        Dexter.withContext(SYTATORApplication.appContext).withPermission("android.permission.CAMERA").withListener(new CompositePermissionListener(permissionListener, deniedListener)).check();
                    }
                    Dispatcher.getInstance();
                    break;
                }
            }
            case 1: {
                boolean demo = MobileRetrofitService.getInstance().isDemo();
                AddCameraFragment fragment = this.self;
                if (demo) {
                    Toast.makeText(SYTATORApplication.appContext, fragment.getStringOrAppContext(R.string.demo_state), 0).show();
                    break;
                } else {
                    if (!Utils.isNetworkConnected(fragment.requireActivity())) {
                        fragment.showNoticeDialog();
                    } else {
                        // The RTSP variant has five fields, including a stream path, and inflates
                        // into the rll_add_camera container.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.Theme_AlertDialog);
                        LayoutInflater layoutInflater = fragment.getLayoutInflater();
                        View dialogView = layoutInflater.inflate(R.layout.layout_add_camera_rtsp, (ViewGroup) fragment.requireView().findViewById(R.id.rll_add_camera));
                        builder.setView(dialogView);
                        EditText serialInput = (EditText) dialogView.findViewById(R.id.add_camera_address_input);
                        EditText portInput = (EditText) dialogView.findViewById(R.id.add_camera_port_input);
                        EditText loginInput = (EditText) dialogView.findViewById(R.id.add_camera_rtsp_login_input);
                        EditText passwordInput = (EditText) dialogView.findViewById(R.id.add_camera_rtsp_password_input);
                        EditText rtspPortPathInput = (EditText) dialogView.findViewById(R.id.add_camera_rtsp_path_input);
                        TextView previewLabel = (TextView) dialogView.findViewById(R.id.niaddc_preview_label);
                        TextView confirm = (TextView) dialogView.findViewById(R.id.add_camera_button);
                        TextView cancel = (TextView) dialogView.findViewById(R.id.add_camera_cancel_button);
                        // The dialog is created before the listeners are wired because the confirm
                        // and cancel handlers receive this instance and dismiss it themselves.
                        AlertDialog alertDialog = builder.create();
                        // One watcher instance is registered on all five fields. It holds every
                        // field and the preview label, so an edit in any of them reaches the same
                        // object.
                        SerialTextWatcher watcher = new SerialTextWatcher(serialInput, portInput, loginInput, passwordInput, rtspPortPathInput, previewLabel);
                        serialInput.addTextChangedListener(watcher);
                        portInput.addTextChangedListener(watcher);
                        loginInput.addTextChangedListener(watcher);
                        passwordInput.addTextChangedListener(watcher);
                        rtspPortPathInput.addTextChangedListener(watcher);
                        // The confirm handler receives the field views themselves, not their text,
                        // so it reads whatever is in them when it is clicked.
                        confirm.setOnClickListener(new RtspCameraAddClickListener(fragment, serialInput, portInput, loginInput, passwordInput, rtspPortPathInput, alertDialog));
                        // Mode 9 in DialogClickListener dismisses the dialog, as every mode there
                        // does.
                        cancel.setOnClickListener(new DialogClickListener(alertDialog, 9));
                        alertDialog.show();
                    }
                    Dispatcher.getInstance();
                    break;
                }
            }
            default: {
                boolean demo = MobileRetrofitService.getInstance().isDemo();
                AddCameraFragment fragment = this.self;
                if (demo) {
                    Toast.makeText(SYTATORApplication.appContext, fragment.getStringOrAppContext(R.string.demo_state), 0).show();
                    break;
                } else {
                    if (!Utils.isNetworkConnected(fragment.requireActivity())) {
                        fragment.showNoticeDialog();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.Theme_AlertDialog);
                        LayoutInflater layoutInflater = fragment.getLayoutInflater();
                        // The ONVIF variant inflates a different layout into rll_add_camera_onvif.
                        // It reuses the address and port IDs but has its own login and password
                        // IDs and no path field.
                        View dialogView = layoutInflater.inflate(R.layout.layout_add_camera_onvif, (ViewGroup) fragment.requireView().findViewById(R.id.rll_add_camera_onvif));
                        builder.setView(dialogView);
                        EditText ipAddressInput = (EditText) dialogView.findViewById(R.id.add_camera_address_input);
                        EditText portInput = (EditText) dialogView.findViewById(R.id.add_camera_port_input);
                        EditText loginInput = (EditText) dialogView.findViewById(R.id.add_camera_onvif_login_input);
                        EditText passwordInput = (EditText) dialogView.findViewById(R.id.add_camera_onvif_password_input);
                        TextView previewLabel = (TextView) dialogView.findViewById(R.id.niaddc_preview_label);
                        TextView confirm = (TextView) dialogView.findViewById(R.id.add_camera_button);
                        TextView cancel = (TextView) dialogView.findViewById(R.id.add_camera_cancel_button);
                        AlertDialog alertDialog = builder.create();
                        // This watcher gets four inputs, with no path field, plus the same preview
                        // label ID as the RTSP layout.
                        RtspUrlPreviewWatcher watcher = new RtspUrlPreviewWatcher(ipAddressInput, portInput, loginInput, passwordInput, previewLabel);
                        ipAddressInput.addTextChangedListener(watcher);
                        portInput.addTextChangedListener(watcher);
                        loginInput.addTextChangedListener(watcher);
                        passwordInput.addTextChangedListener(watcher);
                        // The ONVIF confirm handler gets the four fields and the dialog, mirroring
                        // the RTSP handler without the path input.
                        confirm.setOnClickListener(new OnvifCameraAddClickListener(fragment, ipAddressInput, portInput, loginInput, passwordInput, alertDialog));
                        // Mode 4 only dismisses the dialog.
                        cancel.setOnClickListener(new DialogClickListener(alertDialog, 4));
                        alertDialog.show();
                    }
                    Dispatcher.getInstance();
                    break;
                }
            }
        }
    }
}
