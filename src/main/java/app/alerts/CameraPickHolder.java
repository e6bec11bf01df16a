/*
 * A view holder for one camera row that looks up its name text once, at construction, and keeps
 * the pick listener the row reports to.
 */
package app.alerts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarms.CameraPickCallback;

import ru.sytator.mobile.sytator.R;

/**
 * A camera row of the multi-view sheet; a click on it picks the camera through listener.
 */
public final class CameraPickHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    /**
     * Not final, so the listener can be replaced after the holder is built.
     */
    public CameraPickCallback listener;

    public CameraPickHolder(View view, CameraPickCallback listener) {
        super(view);
        this.nameText = view.findViewById(R.id.multi_view_camera_name);
        this.listener = listener;
    }
}
