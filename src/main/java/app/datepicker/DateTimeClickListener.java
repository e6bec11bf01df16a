/*
 * Handles the two buttons of DateRangeDialogFragment. For action 0 it checks the fragment's
 * startData and endData against three rules in a fixed order and shows an alert for the first rule
 * broken. If all pass, it shows a confirmation dialog with the camera name and the formatted start
 * and end, whose buttons use RangeClickListener. Every time is read and formatted in the
 * fragment's time zone.
 */
package app.datepicker;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class DateTimeClickListener implements View.OnClickListener {

    public final int action;
    public final DateRangeDialogFragment fragment;

    public DateTimeClickListener(DateRangeDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 validates the selected range and asks for confirmation, any other action closes the fragment
        switch (action) {
            case 0:
                {
                    DateRangeDialogFragment fragment = this.fragment;
                    TimeZone timeZone = fragment.timeZone;
                    // getTimeInMillis gives the current instant whatever the zone; the zone only
                    // affects calendar fields.
                    long now = Calendar.getInstance(timeZone).getTimeInMillis();
                    long start = fragment.startData.millis;
                    long end = fragment.endData.millis;
                    // Only the first failing rule is reported: an empty or reversed range, then an
                    // end in the future, then a span over maxRangeMillis. For example, start 10:00
                    // with end 09:00 shows this alert even if both times are in the future.
                    if (start >= end) {
                        // Equal start and end also land here, so a valid range is at least one
                        // millisecond long.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), 2132017458);
                        View titleView = View.inflate(fragment.getContext(), 2131558466, null);
                        builder.setCustomTitle(titleView);
                        AlertDialog dialog = builder.create();
                        ((TextView) titleView.findViewById(2131361965)).setText(2131952516);
                        ((TextView) titleView.findViewById(2131362750)).setOnClickListener(new DialogDismissListener(dialog, 2));
                        dialog.show();
                    } else if (end > now) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), 2132017458);
                        View titleView = View.inflate(fragment.getContext(), 2131558466, null);
                        builder.setCustomTitle(titleView);
                        AlertDialog dialog = builder.create();
                        TextView messageView = (TextView) titleView.findViewById(2131361965);
                        Calendar calendar = Calendar.getInstance(fragment.timeZone);
                        calendar.setTimeInMillis(now);
                        Date time = calendar.getTime();
                        DateFormat format = new SimpleDateFormat("y d MMM HH:mm", Locale.getDefault());
                        format.setTimeZone(fragment.timeZone);
                        messageView.setText(fragment.getString(2131952700, format.format(time)));
                        ((TextView) titleView.findViewById(2131362750)).setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.show();
                    } else if (end - start > fragment.maxRangeMillis) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), 2132017458);
                        View titleView = View.inflate(fragment.getContext(), 2131558466, null);
                        builder.setCustomTitle(titleView);
                        AlertDialog dialog = builder.create();
                        ((TextView) titleView.findViewById(2131361965)).setText(2131952699);
                        ((TextView) titleView.findViewById(2131362750)).setOnClickListener(new DialogDismissListener(dialog, 1));
                        dialog.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), 2132017458);
                        // Every rule passed, so a different layout carries the confirmation text
                        // and two buttons.
                        View titleView = View.inflate(fragment.getContext(), 2131558740, null);
                        builder.setCustomTitle(titleView);
                        AlertDialog dialog = builder.create();
                        TextView messageView = (TextView) titleView.findViewById(2131362661);
                        DateFormat format = new SimpleDateFormat("y d MMM HH:mm", Locale.getDefault());
                        format.setTimeZone(fragment.timeZone);
                        Calendar calendar = Calendar.getInstance(fragment.timeZone);
                        // One calendar is reused: the start is formatted before the calendar moves
                        // to the end.
                        calendar.setTimeInMillis(fragment.startData.millis);
                        String startText = format.format(calendar.getTime());
                        calendar.setTimeInMillis(fragment.endData.millis);
                        String endText = format.format(calendar.getTime());
                        CameraInfo cameraInfo = fragment.cameraInfo;
                        // The message takes the camera name and both times. Below it, the argument
                        // order of each RangeClickListener picks its action: (dialog, fragment)
                        // closes both dialogs without a result, while (fragment, dialog) sends the
                        // range to the parent fragment.
                        messageView.setText(fragment.getString(2131951833, cameraInfo.name, startText, endText));
                        ((TextView) titleView.findViewById(2131362180)).setOnClickListener(new RangeClickListener(dialog, fragment));
                        ((TextView) titleView.findViewById(2131362750)).setOnClickListener(new RangeClickListener(fragment, dialog));
                        dialog.show();
                    }
                    return;
                }
            default:
                fragment.dismiss();
                return;
        }
    }
}
