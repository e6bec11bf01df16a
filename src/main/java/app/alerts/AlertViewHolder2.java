/*
 * Holds the views of one alert row, looked up once at construction so binding can reach them
 * directly, plus the adapter that created it. The same holder class is built for both the alert
 * layout and the empty layout, so any view whose id is absent from the inflated layout is left
 * null. The adapter checks the checkbox, unread indicator and thumbnail for null before using
 * them.
 */
package app.alerts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.recycler.ItemViewHolder;
import ru.sytator.mobile.sytator.R;

public final class AlertViewHolder2 extends ItemViewHolder {
    /**
     * Gives listeners access to the adapter's alert list, selection lists and activePosition.
     */
    public final AlertAdapter2 adapter;
    public final LinearLayout bookmarkLayout;
    public final CheckBox checkBox;
    public final TextView cameraText;
    public final TextView cameraTextSecondary;
    public final TextView dateText;
    public final LinearLayout downloadLayout;
    public final LinearLayout playLayout;
    public final TextView timeText;
    public final TextView timeTextSecondary;
    public final RoundedImageView thumbnail;
    public final View unreadIndicator;
    public final TextView whoText;
    public final LinearLayout actionsLayout;

    public AlertViewHolder2(final AlertAdapter2 adapter, final View view) {
        super(view);
        this.adapter = adapter;
        final LinearLayout itemLayout = (LinearLayout) view.findViewById(2131361894);
        this.checkBox = (CheckBox) view.findViewById(R.id.epidemicReviewItem);
        this.thumbnail = (RoundedImageView) view.findViewById(R.id.alert_image);
        this.unreadIndicator = view.findViewById(R.id.unread_indicator);
        this.whoText = (TextView) view.findViewById(R.id.alert_who_text);
        this.timeText = (TextView) view.findViewById(R.id.alertTimeLabel);
        this.cameraText = (TextView) view.findViewById(R.id.alertCamera);
        this.dateText = (TextView) view.findViewById(R.id.alertDateLabel);
        // Container for the play, download and bookmark areas; its visibility is what the
        // long-press and action listeners read and toggle.
        this.actionsLayout = (LinearLayout) view.findViewById(R.id.alertActionsLayout);
        this.cameraTextSecondary = (TextView) view.findViewById(R.id.alertCameraLabel);
        this.timeTextSecondary = (TextView) view.findViewById(R.id.alert_time_text);
        this.playLayout = (LinearLayout) view.findViewById(R.id.playLayout);
        this.downloadLayout = (LinearLayout) view.findViewById(R.id.downloadLayout);
        this.bookmarkLayout = (LinearLayout) view.findViewById(R.id.bookmarkLayout);
    }
}
