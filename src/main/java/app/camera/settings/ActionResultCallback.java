/*
 * Handles the reply to a string-returning mobile REST call made from a TariffFragment. Each reply
 * first disables the fragment's button. On success it shows the msg_out_balance text; otherwise it
 * shows the server text in a warning dialog, but only while the fragment is still attached.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.device.Dispatcher;
import app.ui.dialogs.DialogClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class ActionResultCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final TariffFragment fragment;

    public ActionResultCallback(TariffFragment parent) {
        this.fragment = parent;
    }

    @Override

    public final void onCallback(RestState restState, String message) {
        TariffFragment fragment = this.fragment;
        // Runs before the state is checked, so a failed request also leaves the button disabled.
        fragment.disableButton();
        if (restState == RestState.SUCCESS) {
            fragment.showMessage(fragment.getStringSafe(R.string.msg_out_balance));
            Dispatcher.getInstance().getClass();
        } else {
            // requireActivity throws on a detached fragment, so the dialog is skipped then and the
            // error text is not shown at all.
            if (fragment.isAdded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), R.style.OverlayTheme);
                View dialog_layout = View.inflate(fragment.requireActivity(), R.layout.dialog_unknown_warning, null);
                builder.setCustomTitle(dialog_layout);
                TextView msg = dialog_layout.findViewById(R.id.dialog_warning);
                msg.setText(message);
                AlertDialog done = builder.create();
                TextView bt_done = dialog_layout.findViewById(R.id.bt_dialog_hide);
                // The hide button is wired to the dialog built by create() just above, so create()
                // has to come first.
                bt_done.setOnClickListener(new DialogClickListener(done, 22));
                done.show();
            }
            Dispatcher.getInstance().getClass();
        }
    }
}
