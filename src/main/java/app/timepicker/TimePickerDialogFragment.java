/*
 * Dialog showing a time selector for a camera. onCreate must run before onCreateView: it reads the
 * CameraInfo and start time from the arguments and derives timeZone from the camera's devcode.
 * onCreateView builds a TimePickerContainer around a TimeSelectorView, makes the camera zone the
 * shared TimeUtils.timeZone, places the picker into the inflated layout, and registers
 * MergedCallback(21, this) as the listener. Picked times then arrive in selectedTime through
 * MergedFunction kind 0. onDestroyView restores the shared zone, and onStart installs the handler
 * that closes the dialog on taps outside it.
 */
package app.timepicker;

import A9.i;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.MergedCallback;
import app.time.TimeUtils;
import app.timezone.TimeZones;
import app.ui.clicks.ClickHandler;

import java.util.TimeZone;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class TimePickerDialogFragment extends DialogFragment {
    public CameraInfo cameraInfo;
    public TimeZone timeZone;
    public long startTime;
    public TimePickerContainer selectedTimePicker;
    public DateModel selectedTime;
    private TimeZone originalTimeZone;

    public TimePickerDialogFragment() {
        // Only a fallback; onCreate overwrites it from arg_start_time, and Bundle.getLong gives 0
        // when the key is absent.
        startTime = TimeUtils.currentTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        i.e(args, "requireArguments(...)");
        CameraInfo cameraInfo = (CameraInfo) args.getParcelable("arg_camera_info");
        i.c(cameraInfo);
        this.cameraInfo = cameraInfo;
        this.startTime = args.getLong("arg_start_time");
        CameraInfo it = this.cameraInfo;
        if (it != null) {
            // If onCreate has not run, timeZone stays null and onCreateView throws through
            // i.l("tZ").
            this.timeZone = TimeZones.forDevcode(it.devcode);
            return;
        }

        i.l("cameraInfo");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.f(inflater, "inflater");
        FragmentActivity activity = requireActivity();
        i.e(activity, "requireActivity(...)");
        long initialStartTime = this.startTime;
        TimeZone timeZone = this.timeZone;
        if (timeZone == null) {
            i.l("tZ");
            throw null;
        }

        TimePickerContainer timePickerContainer = new TimePickerContainer(activity, null, 0);
        timePickerContainer.timeline = new TimeSelectorView(activity, initialStartTime, timeZone);
        timePickerContainer.timeline.setSelectorEffectEnabled(true);

        TimeSelectorView timeSelectorView = timePickerContainer.timeline;
        if (timeSelectorView != null) {
            // The new container has no listener yet, so this passes null; the real one arrives at
            // setTimeChangeListener below.
            timeSelectorView.setTimeChangeListener(timePickerContainer.timeChangeListener);
        }

        timePickerContainer.addView(timePickerContainer.timeline);
        TimePickerContainer timeSelectorLayout = timePickerContainer;
        this.selectedTimePicker = timeSelectorLayout;

        TimeZone originalTimeZone = TimeUtils.timeZone;
        TimeZone newTimeZone = this.timeZone;
        if (newTimeZone != null) {
            // The camera's time zone becomes the one DateModel works in until the view is destroyed
            this.originalTimeZone = originalTimeZone;
            TimeUtils.timeZone = newTimeZone;
            LayoutInflater dialogInflater = LayoutInflater.from(getContext());
            // With a non-null container, inflate attaches the layout to it and returns container
            // itself, so the lookups below search it.
            View view = dialogInflater.inflate(2131558719, container);

            Dialog dialog = getDialog();
            i.c(dialog);
            Window window = dialog.getWindow();
            i.c(window);
            // ColorDrawable(0) is fully transparent, leaving only the layout's own background
            // visible.
            ColorDrawable transparentDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(transparentDrawable);

            LinearLayout layout = (LinearLayout) view.findViewById(2131362980);
            // Whatever the layout declares inside is dropped, so the picker is its only child.
            layout.removeAllViews();

            TimePickerContainer selectedTimePicker = this.selectedTimePicker;
            if (selectedTimePicker == null) {
                i.l("selectedTimePicker");
                throw null;
            }
            layout.addView((View) selectedTimePicker);

            TextView buttonClose = (TextView) view.findViewById(2131362750);
            buttonClose.setOnClickListener(new ClickHandler(5, this));

            TimePickerContainer selectedTimePicker2 = this.selectedTimePicker;
            if (selectedTimePicker2 == null) {
                i.l("selectedTimePicker");
                throw null;
            }
            // MergedFunction kind 0 casts this listener's target to TimePickerDialogFragment, so
            // it must wrap this fragment.
            selectedTimePicker2.setTimeChangeListener(new MergedCallback(21, this));

            return view;
        }
        i.l("tZ");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a view built with the camera's zone changed the shared one
        if (this.timeZone != null) {
            TimeUtils.timeZone = this.originalTimeZone;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog exists; without a dialog, window or decor view, no
        // outside-tap handling is installed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View view = window.getDecorView();
                if (view != null) {
                    view.setOnTouchListener(new MergedTouchListener(0, this));
                }
            }
        }
    }
}
