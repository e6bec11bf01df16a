/*
 * Copies a switch's new checked state into one of the dialog's four filter flags, chosen by the
 * index fixed at construction.
 */
package eventsfilter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public class FilterSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final int index;
    private final EventsFilterFragment fragment;

    public FilterSwitchListener(EventsFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        // 0 is motion, 1 human and 2 sound; 3 and any other index fall through to the bookmark
        // flag.
        switch (index) {
            case 0 -> {
                // A null button throws here before the flag is written.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                fragment.motionEnabled = bool;
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                fragment.humanEnabled = bool;
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                fragment.soundEnabled = bool;
            }
            default -> {
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                fragment.bookmarkEnabled = bool;
            }
        }
    }
}
