/*
 * Handles the confirm button of the new-group dialog. Mode 0 creates the group under the currently
 * selected group, and any other mode creates it with an empty parent id. An empty name only raises
 * a toast and keeps the dialog open. A valid name shows the progress bar, disables saving and
 * starts the request, and CreateGroupCallback handles the reply.
 */
package app.camera.settings;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class CreateGroupClickListener implements View.OnClickListener {

    public final int mode;
    public final CameraGroupsFragment fragment;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public CreateGroupClickListener(CameraGroupsFragment fragment, EditText nameInput, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                EditText input0 = nameInput;
                // Only a zero-length name is refused; a name made of spaces passes this check.
                boolean empty0 = input0.getText().toString().isEmpty();
                CameraGroupsFragment f0 = fragment;
                if (empty0) {
                    String msg = f0.getString(R.string.warning_name_not_be_empty);
                    Toast.makeText(SYTATORApplication.appContext, msg, Toast.LENGTH_SHORT).show();
                } else {
                    String name = input0.getText().toString();
                    // With nothing selected this sends "0"; with group 12 selected it sends "12".
                    String parentId = String.valueOf(f0.selectedGroupId);
                    View pb = f0.progressBar;
                    if (pb != null) pb.setVisibility(View.VISIBLE);
                    f0.disableSaveButton();
                    MobileRetrofitService.getInstance().createGroup(name, parentId, new CreateGroupCallback(f0));
                    // The groups are reloaded now and again when the create request completes.
                    f0.loadGroups();
                    // The dialog is dismissed only after the request is sent, so an empty name
                    // leaves it up for correction.
                    dialog.dismiss();
                }
                return;
            default:
                EditText input1 = nameInput;
                boolean empty1 = input1.getText().toString().isEmpty();
                CameraGroupsFragment f1 = fragment;
                if (empty1) {
                    String msg = f1.getString(R.string.warning_name_not_be_empty);
                    Toast.makeText(SYTATORApplication.appContext, msg, Toast.LENGTH_SHORT).show();
                } else {
                    String name = input1.getText().toString();
                    View pb = f1.progressBar;
                    if (pb != null) pb.setVisibility(View.VISIBLE);
                    f1.disableSaveButton();
                    // The empty parent id is the only difference from mode 0.
                    MobileRetrofitService.getInstance().createGroup(name, "", new CreateGroupCallback(f1));
                    f1.loadGroups();
                    dialog.dismiss();
                }
        }
    }
}
