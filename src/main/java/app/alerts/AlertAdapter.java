/*
 * Binds a list of Alert records to row holders. Each row shows as read or unread according to a
 * stored copy found by start time and device code, and the row at selectedPosition is highlighted.
 * Binding the selected row writes that alert back to storage as read, inside a transaction that is
 * begun and then committed. Each bind also formats the detect-to-end span as clock times and a
 * minutes:seconds duration, and requests a thumbnail from the alert's URL. It also attaches
 * listeners for row click, long press, delete and the two AlertClickListener actions, while
 * openPosition decides which row shows its action panel.
 */
package app.alerts;

import R2.X_2;

import app.addcamera.MultiClickListener;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callbacks.ActivityCallback;

import common.IntComparisons;

import dialogs.DialogActionListener;

import helpers.HashCombiner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.camera.listeners.CameraActivityWrapper;

import app.login.ViewLongClickListener;

import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

import time.DefaultZones;

import ui.ViewUtils;

public final class AlertAdapter extends R2.z_2 {
    /**
     * Both the clock and the date formatter take this zone on every bind, so a change only shows
     * in rows bound after it.
     */
    public TimeZone timeZone = DefaultZones.timeZone;
    /**
     * Untyped list indexed by bind position; a() reports its size, and a null entry makes e()
     * return early.
     */
    public final ArrayList alerts = new ArrayList();
    /**
     * Row that gets the selected colors and is marked read when bound; -1 matches no position,
     * since positions start at 0.
     */
    public int selectedPosition = -1;
    /**
     * Row whose action panel is visible; -1 keeps every panel hidden.
     */
    public int openPosition = -1;
    /**
     * Kind-0 MultiHolder wrapping this adapter, shared by every row's long-click listener.
     */
    public final MultiHolder observer = new MultiHolder(0, this);
    public final CameraActivityWrapper host;

    public AlertAdapter(CameraActivityWrapper host) {
        this.host = host;
    }

    @Override // R2.z_2
    public final int a() {
        ArrayList arrayList = this.alerts;
        if (arrayList == null) {
            return 1;
        }
        return arrayList.size();
    }

    @Override // R2.z_2
    public final int c() {
        // The list is final and initialized, so c() returns 1 here, which g() maps to the second
        // layout.
        if (this.alerts == null) {
            return -1;
        }
        return 1;
    }

    @Override // R2.z_2
    public final void e(X_2 viewHolder, int position) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
        ArrayList arrayList = this.alerts;
        // A null entry leaves the holder with whatever text and listeners its previous bind gave
        // it.
        if (arrayList == null || arrayList.get(position) == null) {
            return;
        }
        Alert alert = (Alert) arrayList.get(position);
        boolean selected = this.selectedPosition == position;
        CameraActivityWrapper cameraActivityWrapper = this.host;
        // The row click listener receives the holder, mode 20 and the host wrapper.
        DialogActionListener dialogActionListener = new DialogActionListener(alertViewHolder, 20, cameraActivityWrapper);
        alertViewHolder.a.setOnClickListener(dialogActionListener);
        ActivityCallback storage = IntComparisons.storage();
        String devcode = alert.getDevcode();
        // Read state comes from the stored copy, not from the alert object; an alert with no
        // stored match counts as unread and keeps its marker.
        Alert storedAlert = storage.findAlert(alert.getStartTime(), devcode);
        boolean read = storedAlert != null ? storedAlert.isRead() : false;
        View unreadMarker = alertViewHolder.unreadMarker;
        if (unreadMarker != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so the marker is hidden only for read
            // alerts.
            unreadMarker.setVisibility(read ? 8 : 0);
        }
        View root = alertViewHolder.root;
        // Binding the selected row is what marks it read: either the stored copy or, when none
        // exists, the alert itself is flagged and handed to M, all between beginTransaction and
        // commitTransaction.
        if (selected) {
            ActivityCallback storage2 = IntComparisons.storage();
            String devcode2 = alert.getDevcode();
            Alert storedAlert2 = storage2.findAlert(alert.getStartTime(), devcode2);
            // setRead on the stored copy comes after the transaction begins, because stored data
            // may only change inside a transaction (the same rule removeByUuid enforces).
            MultiHolder transaction = storage2.beginTransaction();
            // An alert with no stored row yet is stored as read.
            if (storedAlert2 == null) {
                storedAlert2 = alert;
            }
            storedAlert2.setRead(true);
            ((io.realm.s_2) ((ActivityCallback) transaction.target).target).M(storedAlert2);
            transaction.commitTransaction();
            unreadMarker.setVisibility(8);
            root.setBackgroundColor(alertViewHolder.selectedColor);
        } else {
            root.setBackgroundColor(alertViewHolder.normalColor);
        }
        AlertAdapter alertAdapter = alertViewHolder.adapter;
        int openPosition = alertAdapter.openPosition;
        // Panel visibility compares openPosition with the holder's own b() value, not with the
        // position passed to this bind.
        int adapterPosition = alertViewHolder.b();
        View actionPanel = alertViewHolder.actionPanel;
        if (openPosition == adapterPosition) {
            actionPanel.setVisibility(0);
        } else {
            actionPanel.setVisibility(8);
        }
        // Long press gets the holder, mode 1 and the shared observer, so every row reports to the
        // same MultiHolder.
        root.setOnLongClickListener(new ViewLongClickListener(alertViewHolder, 1, this.observer));
        Date date = new Date(alert.getDetectTime());
        Date date2 = new Date(alert.getEndTime());
        // Month names follow the default locale, while clock values follow the adapter's timeZone
        // set just below.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        timeFormat.setTimeZone(alertAdapter.timeZone);
        dateFormat.setTimeZone(alertAdapter.timeZone);
        // Whole seconds, truncated; for example 125000 ms gives 125 s, then minutes 2 and seconds
        // 5, shown as 02:05. Under 60 s, minutes stay 0, and %02d pads but does not cap, so 100
        // minutes prints as 100.
        long seconds = (alert.getEndTime() - alert.getDetectTime()) / 1000;
        int minutes = 0;
        if (seconds >= 60) {
            minutes = (int) (seconds / 60);
            seconds %= 60;
        }
        String duration = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf((int) seconds));
        Locale.getDefault();
        // concatThree takes the duration, a suffix, and the result of j over the literal pieces
        // with the start and end clock times; for 10:00:00 to 10:02:05 the two times appear in
        // that order, followed by 02:05.
        String timeRange = HashCombiner.concatThree(duration, " с",
                com.huawei.hms.adapter.a_2.j("С ", timeFormat.format(date), " до ", timeFormat.format(date2), " / "));
        Locale locale2 = Locale.ENGLISH;
        String day = HashCombiner.concatTwo(dateFormat.format(date), "г");
        // timeText and summaryText get identical text, as do cameraNameText and cameraText below.
        alertViewHolder.timeText.setText(timeRange);
        alertViewHolder.summaryText.setText(timeRange);
        alertViewHolder.dateText.setText(day);
        g8.w_2 request = g8.r_2.d().e(alert.getThumbUrl());
        request.c = 2131231354;
        request.a(alertViewHolder.thumbnail);
        alertViewHolder.cameraNameText.setText(alert.getCameraName());
        alertViewHolder.cameraText.setText(alert.getCameraName());
        // Delete uses MultiClickListener in mode 4, while mute and ack share AlertClickListener
        // with modes 0 and 1, which its onClick switches on.
        alertViewHolder.deleteButton.setOnClickListener(new MultiClickListener(alertViewHolder, 4, alert));
        alertViewHolder.muteButton.setOnClickListener(new AlertClickListener(alertViewHolder, cameraActivityWrapper, alert, 0));
        alertViewHolder.ackButton.setOnClickListener(new AlertClickListener(alertViewHolder, cameraActivityWrapper, alert, 1));
        int selectedTextColor = P0.c_2.a(SYTATORApplication.instance, 2131099702);
        int normalTextColor = P0.c_2.a(SYTATORApplication.instance, 2131099695);
        // When who is null, whoText is left unchanged and keeps the text from the holder's
        // previous bind.
        if (alert.getWho() != null) {
            alertViewHolder.whoText.setText(alert.getWho());
        }
        // Text colors follow selection, just as the row background does above.
        alertViewHolder.whoText.setTextColor(selected ? selectedTextColor : normalTextColor);
        alertViewHolder.cameraNameText.setTextColor(selected ? selectedTextColor : normalTextColor);
        alertViewHolder.timeText.setTextColor(selected ? selectedTextColor : normalTextColor);
        alertViewHolder.dateText.setTextColor(selected ? selectedTextColor : normalTextColor);
    }

    @Override // R2.z_2
    public final X_2 g(ViewGroup viewGroup, int viewType) {
        View view;
        // -1 and any value other than 1 inflate the same layout, by different calls; only 1 uses
        // the second layout.
        if (viewType != -1) {
            if (viewType != 1) {
                Log.d("onCreateViewHolder", "default");
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558529, viewGroup, false);
            } else {
                view = ViewUtils.inflate(viewGroup, 2131558704, viewGroup, false);
            }
        } else {
            view = ViewUtils.inflate(viewGroup, 2131558529, viewGroup, false);
        }
        return new AlertViewHolder(this, view);
    }
}
