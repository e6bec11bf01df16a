/*
 * Shows a dialog for choosing a start and end time for one camera, working in that camera's time
 * zone. onCreate reads the camera info and start time from the arguments and derives the zone from
 * the camera's devcode. onCreateView builds a DateTimePicker around a DateTimeSelectorView seeded
 * with the start time and wires the two buttons to DateTimeClickListener. onDestroyView restores
 * the shared zone that onCreateView replaced, so the two calls must run in pairs.
 */
package app.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import timezone.TimeZones;

import datetime.TimeZoneHolder;

import java.util.TimeZone;

import listeners.IndexedListener;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class DateRangeDialogFragment extends DialogFragment {

    // Three hours
    public final long maxRangeMillis = 3 * 60 * 60 * 1000;
    public long startTime;
    public CameraInfo cameraInfo;
    public TimeZone timeZone;
    public DateTimePicker dateTimePicker;
    /**
     * The chosen start and end; DateTimeClickListener validates them and RangeClickListener passes
     * them to the parent fragment.
     */
    public DateModel startData;
    public DateModel endData;
    /**
     * Value found in TimeZoneHolder when the view was created, put back in onDestroyView.
     */
    private TimeZone previousTimeZone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = requireArguments();

        cameraInfo = (CameraInfo) bundle.getParcelable("arg_camera_info");

        // Creation stops without a camera, because both the time zone and the confirmation text
        // depend on it.
        if (cameraInfo == null) {
            throw new IllegalStateException("CameraInfo is required");
        }

        // Bundle.getLong returns 0 for a missing key, so the picker then starts at the epoch.
        startTime = bundle.getLong("arg_start_time");

        timeZone = TimeZones.forDevcode(cameraInfo.devcode);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Sets the shared time zone to the camera's zone before inflating; the previous value is
        // restored when the view is destroyed.
        previousTimeZone = TimeZoneHolder.timeZone;
        TimeZoneHolder.timeZone = timeZone;

        View v = inflater.inflate(2131558505, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A fully transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }

        Context context = requireContext();
        DateTimePicker picker = new DateTimePicker(context, null, 0);
        (picker.picker = new DateTimeSelectorView(context, startTime, timeZone)).setSelectorEffectEnabled(true);
        // picker.dateChangeListener is still null here because nothing has set it yet; the
        // setDateChangeListener call below hands the selector its real listener.
        if (picker.picker != null) {
            picker.picker.setDataChangeListener(picker.dateChangeListener);
        }
        picker.addView(picker.picker);
        dateTimePicker = picker;

        LinearLayout dateTimePickerContainer = v.findViewById(R.id.date_time_picker_container);
        // Removes any existing children so the container holds only this picker.
        dateTimePickerContainer.removeAllViews();
        dateTimePickerContainer.addView(dateTimePicker);

        TextView resetView = v.findViewById(R.id.edit);
        // Action 0 validates the range and asks for confirmation, while action 1 closes this
        // dialog.
        resetView.setOnClickListener(new DateTimeClickListener(this, 0));

        TextView selectView = v.findViewById(R.id.choose);
        selectView.setOnClickListener(new DateTimeClickListener(this, 1));

        dateTimePicker.setDateChangeListener(new IndexedListener(8, this));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TimeZoneHolder.timeZone = previousTimeZone;
    }

}
