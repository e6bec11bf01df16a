/*
 * Row holder whose checkbox and label are filled in by QualityAdapter.onCreateViewHolder rather
 * than by this constructor.
 */
package app.alerts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LinearLayout label;

    public ChoiceViewHolder(final View view) {
        super(view);
    }
}
