/*
 * Keeps a row's views and its two background colors for AlertAdapter, looking each view up by id
 * once at construction so that binding can set them directly. The adapter reference gives binding
 * access to openPosition and timeZone.
 */
package app.alerts;

import R2.X_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class AlertViewHolder extends X_2 {
    /**
     * Owning adapter, read during binding for openPosition and timeZone.
     */
    public final AlertAdapter adapter;
    public final LinearLayout ackButton;
    public final LinearLayout actionPanel;
    public final TextView cameraNameText;
    public final TextView cameraText;
    public final LinearLayout deleteButton;
    public final TextView dateText;
    public final LinearLayout muteButton;
    /**
     * Both colors are resolved once per holder from the application context, and binding picks one
     * according to selection.
     */
    public final int normalColor;
    public final RelativeLayout root;
    public final int selectedColor;
    public final TextView summaryText;
    public final RoundedImageView thumbnail;
    public final TextView timeText;
    public final View unreadMarker;
    public final TextView whoText;

    public AlertViewHolder(AlertAdapter alertAdapter, View view) {
        super(view);
        this.normalColor = P0.c_2.a(SYTATORApplication.instance, 2131099785);
        this.selectedColor = P0.c_2.a(SYTATORApplication.instance, 2131100302);
        this.adapter = alertAdapter;
        // An id missing from the inflated layout leaves the field null.
        this.root = (RelativeLayout) view.findViewById(2131361893);
        this.thumbnail = (RoundedImageView) view.findViewById(2131361896);
        this.unreadMarker = view.findViewById(2131361895);
        this.whoText = (TextView) view.findViewById(2131361897);
        this.timeText = (TextView) view.findViewById(2131361891);
        this.cameraNameText = (TextView) view.findViewById(2131361885);
        this.dateText = (TextView) view.findViewById(2131361888);
        this.actionPanel = (LinearLayout) view.findViewById(2131361889);
        this.cameraText = (TextView) view.findViewById(2131361886);
        this.summaryText = (TextView) view.findViewById(2131361892);
        this.deleteButton = (LinearLayout) view.findViewById(2131361994);
        this.ackButton = (LinearLayout) view.findViewById(2131362283);
        this.muteButton = (LinearLayout) view.findViewById(2131362312);
    }
}
