package app.alarms;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

// staged (left-out twin app.alarms.CamerasFragment): import app.ui.dialogs.DialogClickListener;

import java.util.ArrayList;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.R;

/**
 * Kind 0 expects a CamerasFragment and camera wording. Any other kind expects an EventsFragment
 * and alert wording.
 * (Kind 0, the cameras list's picker, is the decompiled twin of MainCamerasFragment's own picker
 * and is staged.)
 */
public final class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Fragment fragment;
    public final ArrayAdapter adapter;
    public final ArrayList names;
    public final ArrayList zones;
    public final int selectedIndex;
    public final AlertDialog dialog;

    public TimeZoneItemClickListener(Fragment fragment,
                                     ArrayAdapter adapter,
                                     ArrayList names,
                                     ArrayList zones,
                                     int selected,
                                     AlertDialog dialog,
                                     int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
        this.names = names;
        this.zones = zones;
        this.selectedIndex = selected;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent,
                                  View view,
                                  int position,
                                  long id) {
        switch (kind) {
            default: {
                ArrayAdapter adapter1 = adapter;
                // The adapter may be filtered, so the position indexes the filtered list. The name
                // is mapped back through the full names list to find the matching zone. This
                // relies on names being unique, which the picker's de-duplication by display name
                // ensures.
                var name = (String) adapter1.getItem(position);
                var idx = names.indexOf(name);
                // A name missing from names gives index -1, and get then throws
                // IndexOutOfBoundsException.
                var tz = (TimeZone) zones.get(idx);
                var tzId = tz.getID();
                // Choosing the zone that was already selected skips the confirmation and only
                // closes the picker.
                if (idx != selectedIndex) {
                    EventsFragment host = (EventsFragment) fragment;
                    var activity =
                            host.requireActivity();
                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(activity,
                                                    R.style.CustomDialog);
                    View dialogLayout =
                            host.requireActivity()
                                    .getLayoutInflater()
                                    .inflate(R.layout.dialog_apply_for_all,
                                             null);
                    dialogBuilder.setView(dialogLayout);
                    AlertDialog confirmDialog = dialogBuilder.create();
                    TextView head =
                            dialogLayout.findViewById(R.id.applyForAllHead);
                    String template =
                            host.getString(
                                    R.string.apply_timezone_for_alerts);
                    head.setText(
                            Html.fromHtml(String.format(template, name),
                                          Html.FROM_HTML_MODE_LEGACY));
                    CheckBox allCheckBox =
                            dialogLayout.findViewById(R.id.allCheckBox);
                    TextView all = dialogLayout.findViewById(R.id.allText);
                    all.setText(
                            host.getString(R.string.all_alerts_via_app));
                    TextView cancel = dialogLayout.findViewById(R.id.cancel);
                    cancel.setOnClickListener(
                            new DismissClickListener(confirmDialog, 0));
                    TextView confirm = dialogLayout.findViewById(R.id.confirm);
                    // The last argument, 1, selects the events branch of ConfirmClickListener. 0
                    // below selects the camera branch.
                    confirm.setOnClickListener(
                            new ConfirmClickListener(host,
                                                     tzId,
                                                     allCheckBox,
                                                     confirmDialog,
                                                     1));
                    confirmDialog.show();
                }
                // The picker closes in every case. The confirmation dialog, when shown, stays open
                // on its own.
                dialog.dismiss();
                break;
            }
            case 0: {
                // staged (left-out twin app.alarms.CamerasFragment):
                /*
                ArrayAdapter adapter1 = adapter;
                var name = (String) adapter1.getItem(position);
                var idx = names.indexOf(name);
                var tz = (TimeZone) zones.get(idx);
                var tzId = tz.getID();
                if (idx != selectedIndex) {
                    CamerasFragment host =  (CamerasFragment) fragment;
                    var activity =
                            host.requireActivity();
                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(activity,
                                                    R.style.CustomDialog);
                    View dialogLayout =
                            host.requireActivity()
                                    .getLayoutInflater()
                                    .inflate(R.layout.dialog_apply_for_all,
                                             null);
                    dialogBuilder.setView(dialogLayout);
                    AlertDialog confirmDialog = dialogBuilder.create();
                    TextView head =
                            dialogLayout.findViewById(R.id.applyForAllHead);
                    String template =
                            host.getString(R.string.apply_timezone_for_cameras);
                    head.setText(
                            Html.fromHtml(String.format(template, name),
                                          Html.FROM_HTML_MODE_LEGACY));
                    CheckBox allCheckBox =
                            dialogLayout.findViewById(R.id.allCheckBox);
                    TextView all = dialogLayout.findViewById(R.id.allText);
                    all.setText(
                            host.getString(
                                    R.string.all_cameras_on_account));
                    TextView cancel = dialogLayout.findViewById(R.id.cancel);
                    cancel.setOnClickListener(
                            new DialogClickListener(confirmDialog, 25));
                    TextView confirm = dialogLayout.findViewById(R.id.confirm);
                    confirm.setOnClickListener(
                            new ConfirmClickListener(host,
                                                     tzId,
                                                     allCheckBox,
                                                     confirmDialog,
                                                     0));
                    confirmDialog.show();
                }
                // The picker closes in every case. The confirmation dialog, when shown, stays open
                // on its own.
                dialog.dismiss();
                */
                break;
            }
        }
    }
}
