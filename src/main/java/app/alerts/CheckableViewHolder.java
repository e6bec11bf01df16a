/*
 * Holds a row's check box and container; the constructor sets neither, so the creator must assign
 * both before use.
 */
package app.alerts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LinearLayout container;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
