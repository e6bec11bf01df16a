/*
 * Shows a fixed list of text options, read from a string array resource, as checkbox rows with the
 * selected row highlighted. Rows are rebuilt from selected on every bind, so changing selected and
 * redrawing moves the highlight. This adapter attaches no click handler itself.
 */
package app.alerts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.listeners.CameraActivityHolder;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class OptionListAdapter extends RecyclerView.Adapter<CheckableViewHolder> {
    /**
     * Loaded once when the class initialises, so the application context must already be set
     * before the class is first used.
     */
    public static final String[] OPTIONS = SYTATORApplication.appContext.getResources().getStringArray(2130903049);
    public final CameraActivityHolder listener;
    /**
     * Index of the highlighted row; the first row by default.
     */
    public int selected = 0;

    public OptionListAdapter(final CameraActivityHolder listener2) {
        this.listener = listener2;
    }

    @Override
    public final int getItemCount() {
        return OPTIONS.length;
    }

    @Override
    public final void onBindViewHolder(final CheckableViewHolder holder, final int position) {
        final CheckableViewHolder h = holder;
        // Mode 1 tells the shared click listener which adapter kind this row belongs to.
        // staged (the merged click bucket app.ui.clicks; nothing in the program opens this list): h.container.setOnClickListener(new AdapterItemClickListener(this, position, 1));
        final int color = ContextCompat.getColor(SYTATORApplication.appContext, 2131100302);
        // color2 and color3 come from the same resource, so the selected row's text and the
        // unselected rows' background share one color.
        final int color2 = ContextCompat.getColor(SYTATORApplication.appContext, 2131100581);
        final int color3 = ContextCompat.getColor(SYTATORApplication.appContext, 2131100581);
        final int color4 = ContextCompat.getColor(SYTATORApplication.appContext, 2131099797);
        // Every property is set in both branches because recycled rows keep whatever the previous
        // bind left.
        if (this.selected == position) {
            h.container.setBackgroundColor(color);
            final String text = OPTIONS[position];
            h.checkBox.setChecked(true);
            h.checkBox.setText(text);
            h.checkBox.setTextColor(color2);
        } else {
            h.container.setBackgroundColor(color3);
            final String text2 = OPTIONS[position];
            h.checkBox.setChecked(false);
            h.checkBox.setText(text2);
            h.checkBox.setTextColor(color4);
        }
    }

    @Override
    public final CheckableViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558710, parent, false);
        final CheckableViewHolder holder = new CheckableViewHolder(view);
        // The holder's views are set here, after construction, rather than in its constructor.
        holder.container = (LinearLayout) view.findViewById(R.id.checkboxListItem);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkboxQuality);
        return holder;
    }
}
