package app.alerts;

import R2.X_2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Fields are unset by the constructor; whoever binds it must assign them before use.
 */
public final class CheckableViewHolder extends X_2 {
    public CheckBox checkBox;
    public LinearLayout container;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
