/*
 * Holds one group row's container, icon, title and count views, looked up by id when the holder is
 * built; findViewById leaves a field null if the layout lacks that id.
 */
package app.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytator.mobile.sytator.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView countText;

    public GroupViewHolder(final View view) {
        super(view);
        this.container = (LinearLayout) view.findViewById(R.id.groupContainer);
        this.titleText = (TextView) view.findViewById(R.id.groupTitle);
        this.icon = (ImageView) view.findViewById(R.id.groupIcon);
        this.countText = (TextView) view.findViewById(R.id.camera_count);
    }
}
