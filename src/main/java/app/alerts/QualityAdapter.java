/*
 * Lists nine numbered choices as checkbox rows, highlighting the selected one, and gives each row
 * a SelectionClickListener in mode 0. A tap on row 0 seeks the archive to the activity's stored
 * start time and duration, resets playback and closes the dialog. Any other row sets a playback
 * speed from an integer array resource at the same index. After either tap the adapter marks that
 * row selected and redraws.
 */
package app.alerts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.listeners.CameraActivityWrapper;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class QualityAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
    /**
     * These numbers appear only in the row labels; the click reads its own resource array at the
     * same index.
     */
    public static final int[] QUALITY_VALUES = {
            1, 2, 4, 6, 8, 10, 14, 18, 22
    };
    public final CameraActivityWrapper listener;
    /**
     * Highlighted row; 0 on creation.
     */
    public int selected = 0;

    public QualityAdapter(final CameraActivityWrapper listener2) {
        this.listener = listener2;
    }

    @Override
    public final int getItemCount() {
        // Must equal QUALITY_VALUES.length; a larger count would index past the array in
        // onBindViewHolder.
        return 9;
    }

    @Override
    public final void onBindViewHolder(final ChoiceViewHolder holder, final int position) {
        final ChoiceViewHolder h = holder;
        h.label.setOnClickListener(new SelectionClickListener(this, position, 0));
        final int color = ContextCompat.getColor(SYTATORApplication.appContext, 2131100302);
        final int color2 = ContextCompat.getColor(SYTATORApplication.appContext, 2131100581);
        final int color3 = ContextCompat.getColor(SYTATORApplication.appContext, 2131100581);
        final int color4 = ContextCompat.getColor(SYTATORApplication.appContext, 2131099797);
        final int[] quality_VALUES = QUALITY_VALUES;
        if (this.selected == position) {
            h.label.setBackgroundColor(color);
            // The label is a string resource followed by the value, so position 3 reads that text
            // plus "6".
            final String s = SYTATORApplication.appContext.getString(2131952728) + quality_VALUES[position];
            h.checkBox.setChecked(true);
            h.checkBox.setText(s);
            h.checkBox.setTextColor(color2);
        } else {
            h.label.setBackgroundColor(color3);
            final String s2 = SYTATORApplication.appContext.getString(2131952728) + quality_VALUES[position];
            h.checkBox.setChecked(false);
            h.checkBox.setText(s2);
            h.checkBox.setTextColor(color4);
        }
    }

    @Override
    public final ChoiceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558711, parent, false);
        final ChoiceViewHolder holder = new ChoiceViewHolder(view);
        holder.label = (LinearLayout) view.findViewById(R.id.optionLabel);
        holder.checkBox = (CheckBox) view.findViewById(R.id.optionCheckbox);
        return holder;
    }
}
