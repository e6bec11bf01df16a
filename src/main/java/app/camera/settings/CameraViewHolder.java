/*
 * A recycler view holder that only passes the item view to ViewHolderBase; nothing here assigns
 * its three view fields.
 */
package app.camera.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.recycler.ViewHolderBase;
import app.views.ActivityCallback;

public final class CameraViewHolder extends ViewHolderBase {

    public FrameLayout contentFrame;
    public TextView nameView;
    public ActivityCallback detailsView;

    public CameraViewHolder(View itemView) {
        super(itemView);
    }
}
