/*
 * Keeps the views of a camera row and the presenter that receives its clicks, looking each view up
 * by id once.
 */
package app.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.sytator.mobile.sytator.utils.adapters.OnCamerasClickListener;

public final class CameraViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView nameText;
    public final ImageView posterView;
    /**
     * Receives the add-device click; the lambda below captures the constructor argument, which is
     * the same object.
     */
    public final OnCamerasClickListener presenter;
    public final TextView offlineText;

    public CameraViewHolder(View view, OnCamerasClickListener presenter) {
        super(view);
        this.presenter = presenter;
        this.container = (LinearLayout) view.findViewById(2131362141);
        this.nameText = (TextView) view.findViewById(2131362142);
        this.posterView = (ImageView) view.findViewById(2131362132);
        // An id missing from the inflated layout leaves the field null.
        this.offlineText = (TextView) view.findViewById(2131362131);
        // The add-camera button is only in the empty-list row; it is wired only when present.
        ImageView imageView = (ImageView) view.findViewById(2131361869);
        if (imageView != null) {
            imageView.setOnClickListener(v -> presenter.onAddDeviceClick());
        }
    }
}
