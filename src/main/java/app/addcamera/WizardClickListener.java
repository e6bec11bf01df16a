/*
 * Routes taps to a WizardClickListenerHost, with the action fixed by the mode given at
 * construction. Mode 0 opens ConnectionStatementsActivity, 1 offers a list of scanned Wi-Fi
 * networks, 2 toggles password visibility, 3 calls selectOption(false), and every other mode calls
 * selectOption(true). The listener holds no state of its own; the password flag and the views it
 * changes live on the host.
 */
package app.addcamera;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.l_2;
import androidx.fragment.app.y_2;

import java.util.Iterator;

import app.wifi.WifiCancelListener;
import app.wifi.WifiNetworkListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.ConnectionStatementsActivity;

public final class WizardClickListener implements View.OnClickListener {

    public final int mode;

    public final WizardClickListenerHost owner;

    public WizardClickListener(WizardClickListenerHost host, int mode) {
        this.mode = mode;
        this.owner = host;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                WizardClickListenerHost host = this.owner;
                host.getClass();
                host.startActivity(new Intent(host.getActivity(), ConnectionStatementsActivity.class));
                return;
            }
            case 1: {
                // Without the helper no list is shown and the tap does nothing.
                l_2 wifiHelper = this.owner.wifiHelper;
                if (wifiHelper != null) {
                    y_2 activity = (y_2) wifiHelper.c;
                    g.h builder = new g.h(activity, 2132017458);
                    g.d_2 params = builder.a;
                    params.d = params.a.getText(R.string.wifinetwork);
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.wifi_list_item);
                    // One entry is added per scan result, in scan order, with double quotes
                    // removed, so "Home" with quotes is listed as Home. An SSID reported by two
                    // scan results appears twice.
                    Iterator it = ((WifiManager) wifiHelper.b).getScanResults().iterator();
                    while (it.hasNext()) {
                        arrayAdapter.add(((ScanResult) it.next()).SSID.replace("\"", ""));
                    }
                    builder.setNegativeButton(android.R.string.cancel, new WifiCancelListener());
                    // The same adapter instance is given to the listener and stored on the
                    // builder's params before the dialog is created.
                    WifiNetworkListener networkListener = new WifiNetworkListener(wifiHelper, arrayAdapter);
                    params.k = arrayAdapter;
                    params.l = networkListener;
                    builder.create().show();
                    return;
                }
                return;
            }
            case 2: {
                WizardClickListenerHost host2 = this.owner;
                // The flag flips before the views are touched, so it changes even when eyeIcon or
                // passwordInput is null.
                if (host2.passwordVisible) {
                    host2.passwordVisible = false;
                    ImageView imageView = host2.eyeIcon;
                    if (imageView != null) {
                        imageView.setImageDrawable(P0.b_2.b(SYTATORApplication.appContext, R.drawable.eye_closed));
                    }
                    // After the input type changes, the cursor goes to the end of the text, for
                    // example position 3 for "abc", or 0 when getText is null.
                    TextView textView = host2.passwordInput;
                    if (textView != null) {
                        ((EditText) textView).setInputType(129);
                        ((EditText) host2.passwordInput).setSelection(host2.passwordInput.getText() != null ? host2.passwordInput.getText().toString().length() : 0);
                        return;
                    }
                    return;
                }
                // Showing the password mirrors hiding it: the eye_opened icon, then input type 1,
                // then the cursor moved to the end.
                host2.passwordVisible = true;
                ImageView imageView2 = host2.eyeIcon;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(P0.b_2.b(SYTATORApplication.appContext, R.drawable.eye_opened));
                }
                TextView textView2 = host2.passwordInput;
                if (textView2 != null) {
                    ((EditText) textView2).setInputType(1);
                    EditText editText = (EditText) host2.passwordInput;
                    editText.setSelection(host2.passwordInput.getText() != null ? host2.passwordInput.getText().toString().length() : 0);
                    return;
                }
                return;
            }
            case 3: {
                this.owner.selectOption(false);
                return;
            }
            default: {
                this.owner.selectOption(true);
            }
        }
    }
}
