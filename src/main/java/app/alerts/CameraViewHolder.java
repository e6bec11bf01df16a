package app.alerts;

import R2.X_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ActivityCallback;

import clicks.ViewClickListener;

public final class CameraViewHolder extends X_2 {
    public final LinearLayout container;
    public final TextView nameText;
    public final ImageView posterView;
    public final ActivityCallback presenter;
    public final TextView offlineText;

    public CameraViewHolder(View view, ActivityCallback presenter) {
        super(view);
        this.presenter = presenter;
        this.container = (LinearLayout) view.findViewById(2131362141);
        this.nameText = (TextView) view.findViewById(2131362142);
        this.posterView = (ImageView) view.findViewById(2131362132);
        this.offlineText = (TextView) view.findViewById(2131362131);
        // The close button is optional in the layout; it is wired only when present.
        ImageView imageView = (ImageView) view.findViewById(2131361869);
        if (imageView != null) {
            imageView.setOnClickListener(new ViewClickListener(21, presenter));
        }
    }
}
