/*
 * Binds a list of Alert objects to rows of a recycler list and tracks which rows are selected and
 * which row shows its action buttons. A null list yields one row built from the empty layout,
 * while an empty list yields no rows. Each bound alert row shows its time range, duration, date,
 * camera name, read state and thumbnail. Click handling depends on selection mode: in selection
 * mode a tap goes to a HolderClickListener and the checkbox is visible; outside it, taps and long
 * presses get their own listeners. The three action areas get listeners in both modes, sharing the
 * ItemActionCallback made here.
 */
package app.alerts;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.addcamera.MultiClickListener;
import app.alarms.CamerasHolder;
import app.alarms.ItemActionCallback;
import app.images.ImageLoader;
import app.images.ImageRequest;
import app.recycler.ItemAdapter;
import app.recycler.ItemViewHolder;
import app.time.TimeZones;
import app.ui.clicks.AlertClickListener;
import app.ui.clicks.HolderClickListener;
import app.util.HashCombiner;
import app.views.ViewInflater;
import ru.sytator.mobile.sytator.api.pojo.Alert;

public final class AlertAdapter2 extends ItemAdapter {
    public final CamerasHolder owner;
    public List alerts;
    public final ArrayList selectedAlerts = new ArrayList();
    public final ArrayList selectedIds = new ArrayList();
    /**
     * When true, rows show checkboxes and hide their action buttons, even the row at
     * activePosition.
     */
    public boolean selectionMode;
    /**
     * Position of the row whose action buttons are shown; -1 matches no row.
     */
    public int activePosition = -1;
    public final ItemActionCallback swipeCallback;

    public AlertAdapter2(CamerasHolder owner) {
        this.owner = owner;
        this.swipeCallback = new ItemActionCallback(10, this);
    }

    @Override
    public final int getItemCount() {
        if (this.alerts == null) {
            // One row, which getItemViewType maps to the empty layout.
            return 1;
        }
        return this.alerts.size();
    }

    @Override
    public final int getItemViewType() {
        // Both null and empty map to -1, which createViewHolder inflates as the empty layout; the
        // type does not depend on the position.
        if (this.alerts == null || this.alerts.isEmpty()) {
            return -1;
        }
        return 1;
    }

    @Override
    public final void bindViewHolder(final ItemViewHolder holder, final int position) {
        final AlertViewHolder2 h = (AlertViewHolder2) holder;
        CheckBox checkBox = h.checkBox;
        if (checkBox != null) {
            // Checked state is keyed by the position being bound, so selectedIds must hold Integer
            // positions.
            final int intValue = position;
            if (this.selectedIds.contains(intValue)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        // Rows without an alert, such as the empty-layout row, stop after the checkbox update.
        if (this.alerts == null || this.alerts.get(position) == null) {
            return;
        }
        final Alert alert = (Alert) this.alerts.get(position);
        boolean selectionMode = this.selectionMode;
        final ItemActionCallback swipeCallback = this.swipeCallback;
        View view = h.itemView;
        final CamerasHolder oClickListener = this.owner;
        if (selectionMode) {
            checkBox.setVisibility(0);
            view.setOnClickListener(new HolderClickListener(22, h));
        } else {
            checkBox.setVisibility(8);
            view.setOnClickListener(new MultiClickListener(h, 6, oClickListener));
            view.setOnLongClickListener(new AlertLongClickListener(h, swipeCallback));
        }

        if (h.unreadIndicator != null) {
            h.unreadIndicator.setVisibility(alert.isRead() ? View.GONE : View.VISIBLE);
        }

        if (alert.getWho() != null) {
            h.whoText.setText(alert.getWho());
        }

        if (h.thumbnail != null) {
            ImageRequest request = ImageLoader.get().load(alert.getThumbUrl());
            request.placeholderResId = 2131231354;
            request.into(h.thumbnail);
        }

        final Date date = new Date(alert.getDetectTime());
        final Date date2 = new Date(alert.getEndTime());
        final DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        final DateFormat simpleDateFormat2 = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        // Both formatters use the time zone from TimeZones.current() rather than the device
        // default.
        simpleDateFormat.setTimeZone(TimeZones.current());
        simpleDateFormat2.setTimeZone(TimeZones.current());
        // Duration in whole seconds, split into minutes and seconds: 125 s gives "02:05" and 45 s
        // gives "00:45"; minutes are not capped, so 3725 s gives "62:05".
        final long a = (alert.getEndTime() - alert.getDetectTime()) / 1000L;
        int n2;
        int n;
        if (a >= 60L) {
            n = (int) (a / 60L);
            n2 = (int) (a % 60L);
        } else {
            n = 0;
            n2 = (int) a;
        }
        final String format = String.format(Locale.getDefault(), "%02d:%02d", n, n2);
        Locale.getDefault();
        final String string = com.huawei.hms.adapter.a_2.j("С ", simpleDateFormat.format(date), " до ",
                simpleDateFormat.format(date2), " / ").append(format).append(" с").toString();
        Locale.getDefault();
        final String j = HashCombiner.join(simpleDateFormat2.format(date), "г");
        h.timeText.setText(string);
        h.timeTextSecondary.setText(string);
        h.dateText.setText(j);
        h.cameraText.setText(alert.getCameraName());
        h.cameraTextSecondary.setText(alert.getCameraName());
        // The row's live position, not the position argument, is compared with activePosition.
        if (h.adapter.activePosition == h.getPosition()) {
            h.actionsLayout.setVisibility(View.VISIBLE);
        } else {
            h.actionsLayout.setVisibility(View.GONE);
        }
        if (selectionMode) {
            h.actionsLayout.setVisibility(View.GONE);
        }
        // Action code 0 with the alert bookmarks it; code 1 with the owner deletes it (see
        // AlertActionListener).
        h.playLayout.setOnClickListener(new AlertActionListener(h, alert, swipeCallback, 0));
        h.downloadLayout.setOnClickListener(new AlertActionListener(h, oClickListener, swipeCallback, 1));
        h.bookmarkLayout.setOnClickListener(new AlertClickListener(h, oClickListener, alert, swipeCallback, 2));
    }

    @Override
    public final ItemViewHolder createViewHolder(final ViewGroup parent, final int viewType) {

        final View view;
        switch (viewType) {
            case -1:
                view = ViewInflater.inflate(parent, 2131558529, parent, false);
                Log.d("onCreateViewHolder", "empty");
                break;
            case 1:
                view = ViewInflater.inflate(parent, 2131558704, parent, false);
                break;
            default:
                view = ViewInflater.inflate(parent, 2131558529, parent, false);
                Log.d("onCreateViewHolder", "default");
        }
        return new AlertViewHolder2(this, view);
    }

    /**
     * Empties both selection lists and asks for a redraw, so every checkbox is rebound unchecked.
     */
    public final void clearSelection() {
        this.selectedAlerts.clear();
        this.selectedIds.clear();
        notifyChanged();
    }
}
