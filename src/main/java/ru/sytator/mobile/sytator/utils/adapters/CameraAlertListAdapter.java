/*
 * Backs a RecyclerView of camera alerts. setAlerts copies the given list and reverses it, so rows
 * appear in the opposite order and clicks are mapped back to the original index. Two indices drive
 * each row's look: selectedItem highlights one row and marks its alert read in the local alerts
 * database, and detailedIndex, set by a long press through moreAlertActionsListener, shows the
 * action panel for one row. From that panel, bookmark posts to the server and stores the
 * bookmarked flag, while download and delete go to the supplied OnClickEventListener.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * Список событий с камеры
 *
 */
public class CameraAlertListAdapter extends RecyclerView.Adapter<CameraAlertListAdapter.AlertsHolder> {
    /**
     * View type constants. alerts is created once and is only cleared and refilled, so
     * getItemViewType returns MOVEMENT for every row here.
     */
    private static final int MOVEMENT = 1;
    private static final int EMPTY = -1;
    /**
     * Zone for row time and date text and for bookmark start; it defaults to the service zone.
     */
    private TimeZone timezone = ClientBuildConfig.SERVICE_TIMEZONE;
    private List<Alert> alerts = new ArrayList<>();
    /**
     * Selected row position in displayed (reversed) order; -1 means none.
     */
    private int selectedItem = -1;
    /**
     * Position whose action panel is open; -1 means all are closed. Being a single index, it
     * allows at most one open panel.
     */
    private int detailedIndex = -1;

    private final OnClickEventListener onClickEventListener;

    public CameraAlertListAdapter(OnClickEventListener onClickEventListener) {
        this.onClickEventListener = onClickEventListener;
    }

    /**
     * The same list object is cleared and refilled. Input [a, b, c] is shown as c, b, a.
     * selectedItem is reset because old positions no longer match, but detailedIndex keeps its
     * value.
     */
    public void setAlerts(List<Alert> alerts) {
        selectedItem = -1;
        this.alerts.clear();
        this.alerts.addAll(alerts);
        Collections.reverse(this.alerts);
        notifyDataSetChanged();
    }

    /**
     * Selecting a row closes any open panel, and the full refresh rebinds every row so the old
     * highlight is cleared.
     */
    public void selectedItem(int position) {
        selectedItem = position;
        detailedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Matches by start time rather than identity, so every alert sharing that start time is
     * removed. selectedItem and detailedIndex keep their values.
     */
    public void removeItem(Alert alert) {
        Iterator<Alert> it = alerts.iterator();
        while (it.hasNext()) {
            Alert currentAlert = it.next();
            if (currentAlert.getStartTime() == alert.getStartTime()) {
                it.remove();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here; the new zone applies to rows bound after this call.
     */
    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }

    @Override
    public int getItemViewType(int position) {
        if (alerts == null) {
            return EMPTY;
        } else {
            return MOVEMENT;
        }
    }

    @Override
    public AlertsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case EMPTY:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_alerts_item, parent, false);
                break;
            case MOVEMENT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.one_alert_item, parent, false);
                break;
            // Reached only for a viewType other than -1 or 1, and falls back to the empty layout.
            default:
                Log.d("onCreateViewHolder", "default");
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_alerts_item, parent, false);
                break;
        }

        return new AlertsHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlertsHolder holder, final int position) {
        // Null entries return without binding.
        if (alerts == null || alerts.get(position) == null) {
            return;
        }

        final Alert alert = alerts.get(position);

        boolean isSelected = (selectedItem == position);

        // Passes the adapter-wide listeners; the holder reads timezone and detailedIndex from the
        // adapter directly.
        holder.bind(onClickEventListener, moreAlertActionsListener, alert, isSelected);
    }

    @Override
    public int getItemCount() {
        // A non-null list gives its size, so an empty list shows zero rows.
        return (alerts == null) ? 1 : alerts.size();
    }

    /**
     * Looks up all row views once in the constructor; bind sets their content on each reuse.
     */
    public class AlertsHolder extends RecyclerView.ViewHolder {
        RoundedImageView thumb;
        View readStatusView;
        RelativeLayout alertOneItemContainer;
        TextView titleWho;
        TextView cameraName;
        TextView alertDuration;
        TextView dateView;
        LinearLayout alertDetailsContainerBottom;
        TextView cameraNameBottom;
        TextView alertDurationBottom;
        LinearLayout bookmarkAlertBtn;
        LinearLayout deleteAlertBtn;
        LinearLayout saveAlertBtn;

        /**
         * Row background colors, resolved once per holder from the application context.
         */
        int normalColor = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.colorPrimaryDark);
        int selectedColor = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.main_yellow);

        public AlertsHolder(View itemView) {
            super(itemView);

            alertOneItemContainer = itemView.findViewById(R.id.alert_one_item_container);
            thumb = itemView.findViewById(R.id.alert_thumb);
            readStatusView = itemView.findViewById(R.id.alert_read_status);
            titleWho = itemView.findViewById(R.id.alert_title_who);
            alertDuration = itemView.findViewById(R.id.alert_duration);
            cameraName = itemView.findViewById(R.id.alert_camera_name);
            dateView = itemView.findViewById(R.id.alert_date);
            alertDetailsContainerBottom = itemView.findViewById(R.id.alert_details_container_bottom);
            cameraNameBottom = itemView.findViewById(R.id.alert_camera_name_bottom_view);
            alertDurationBottom = itemView.findViewById(R.id.alert_duration_bottom_view);
            bookmarkAlertBtn = itemView.findViewById(R.id.bookmark_container);
            deleteAlertBtn = itemView.findViewById(R.id.delete_container);
            saveAlertBtn = itemView.findViewById(R.id.download_container);
        }

        public void bind(OnClickEventListener onClickEventListener, MoreAlertActionsListener moreAlertActionsListener, final Alert alert, boolean isSelectedItem) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the displayed position back into the index in the list as passed to
                    // setAlerts. With 5 rows, the top row (position 0) reports 4 and the bottom
                    // row reports 0. A position of -1 gives 5, which the range check rejects.
                    int i = (getItemCount() - 1) - getBindingAdapterPosition();
                    if (i >= 0 && i < getItemCount()) {
                        onClickEventListener.onClick(i);
                    }
                }
            });

            // Read state comes from the stored row found by devcode and start time, not from the
            // bound object. With no stored row, the alert counts as unread.
            boolean isAlertRead = isAlertRead(alert);

            if (readStatusView != null) {
                readStatusView.setVisibility(isAlertRead ? View.GONE : View.VISIBLE);
            }

            // Если выбрано текущее событие.
            if (isSelectedItem) {
                // Selecting writes the read flag to the database and hides the unread marker at
                // once, without waiting for another bind.
                setAlertRead(alert);
                readStatusView.setVisibility(View.GONE);
                alertOneItemContainer.setBackgroundColor(selectedColor);
            } else {
                alertOneItemContainer.setBackgroundColor(normalColor);
            }

            // Показать / Скрыть доп опции для события
            if (detailedIndex == this.getBindingAdapterPosition()) {
                alertDetailsContainerBottom.setVisibility(View.VISIBLE);
            } else {
                alertDetailsContainerBottom.setVisibility(View.GONE);
            }

            alertOneItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Toggles the panel: if it is visible the press asks to close it, otherwise to
                    // open it for this row. Returning true consumes the long press so no plain
                    // click follows.
                    boolean opened = (alertDetailsContainerBottom.getVisibility() == View.VISIBLE);
                    moreAlertActionsListener.onOpenMoreActions(getBindingAdapterPosition(), !opened);
                    return true;
                }
            });

            // Display starts from detect time, while the bookmark range below uses start time.
            Date startDate = new Date(alert.getDetectTime());
            Date endDate = new Date(alert.getEndTime());

            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

            simpleTimeFormat.setTimeZone(timezone);
            simpleDateFormat.setTimeZone(timezone);

            int mins = 0;
            int secs = 0;

            // Milliseconds are turned into whole seconds and then split. For example, 125000 ms is
            // 125 s and shows "02:05", and 45000 ms shows "00:45". Minutes are not capped, so 3700
            // s shows "61:40".
            long secsDuration = (alert.getEndTime() - alert.getDetectTime()) / 1000L;
            if (secsDuration >= 60) {
                mins = (int) (secsDuration / 60);
                secs = (int) (secsDuration % 60);
            } else {
                secs = (int) secsDuration;
            }

            String durationStr = String.format(Locale.getDefault(),"%02d:%02d", mins, secs);

            String timeString = String.format(Locale.getDefault(), "С %s до %s / %s с", simpleTimeFormat.format(startDate), simpleTimeFormat.format(endDate), durationStr);
            // Locale.ENGLISH affects only this wrapper; month names still come from the
            // default-locale formatter.
            String dateString = String.format(Locale.ENGLISH,"%sг", simpleDateFormat.format(startDate));

            alertDuration.setText(timeString);
            alertDurationBottom.setText(timeString);
            dateView.setText(dateString);

            // Picasso shows the placeholder until the thumbnail loads into thumb.
            Picasso.get().load(alert.getThumbUrl()).placeholder(R.drawable.placeholder).into(thumb);
            cameraName.setText(alert.getCameraName());
            cameraNameBottom.setText(alert.getCameraName());

            // Dropdown
            bookmarkAlertBtn.setOnClickListener(v -> {
                // Each action first hides this row's panel, then runs.
                alertDetailsContainerBottom.setVisibility(View.GONE);
                addToBookmark(alert);
            });
            saveAlertBtn.setOnClickListener(v -> {
                alertDetailsContainerBottom.setVisibility(View.GONE);
                onClickEventListener.onDownloadClick(alert);
            });
            deleteAlertBtn.setOnClickListener(v -> {
                alertDetailsContainerBottom.setVisibility(View.GONE);
                onClickEventListener.onDeleteClick(alert);
            });


            int blackFontColor = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.basicColor_900);
            int whiteFontColor = ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.basicColor_200);

            if (alert.getWho() != null) {
                titleWho.setText(alert.getWho());
            }
            // Selected rows use dark text on the yellow background; other rows use light text.
            titleWho.setTextColor(isSelectedItem ? blackFontColor : whiteFontColor);
            cameraName.setTextColor(isSelectedItem ? blackFontColor : whiteFontColor);
            alertDuration.setTextColor(isSelectedItem ? blackFontColor : whiteFontColor);
            dateView.setTextColor(isSelectedItem ? blackFontColor : whiteFontColor);
        }

        /**
         * Runs a database lookup on every bind.
         */
        private boolean isAlertRead(Alert alert) {
            AlertsDB alertsDB = Db.getAlertsDB();
            Alert updatedAlert = alertsDB.findAlert(alert.getDevcode(), alert.getStartTime());
            if (updatedAlert != null) {
                return updatedAlert.isRead();
            }

            return false;
        }

        /**
         * Updates the stored row when one exists, so its saved fields are kept rather than
         * replaced by the list copy.
         */
        private void setAlertRead(Alert alert) {
            AlertsDB alertsDB = Db.getAlertsDB();
            Alert alertRead = alertsDB.findAlert(alert.getDevcode(), alert.getStartTime());
            // findAlert returns null for an alert with no stored row yet; the update then stores
            // the alert itself (insertOrUpdate), marked read.
            alertsDB.beginTransaction().updateReadAlertStatus( alertRead != null ? alertRead : alert, true ).commit();
        }

        /**
         * Сохранение события в закладки на сервере с отметкой в БД.
         */
        private void addToBookmark(Alert alert) {
            // Demo sessions get a toast and no server call.
            if (MobileRetrofitService.getInstance().isDemo()) {
                Toast.makeText(SYTATORApplication.getAppContext(), SYTATORApplication.getAppContext().getString(R.string.error_demo_user_access), Toast.LENGTH_SHORT).show();
                return;
            }

            MetricaManager.getInstance().sendEvent("Player.Event.Bookmark");
            // Milliseconds become whole seconds for the request. A start of 1000500 and an end of
            // 1090500 give startOf "1000" and duration "90".
            long bookmarkStart = alert.getStartTime() / 1000;

            long bookmarkLength = (alert.getEndTime() - alert.getStartTime()) / 1000;

            String devcode = alert.getDevcode();
            String startOf = Long.toString(bookmarkStart);
            String duration = Long.toString(bookmarkLength);

            Calendar calendar = Calendar.getInstance(timezone);
            calendar.setTimeInMillis(alert.getStartTime());
            Date bookmarkStartDate = calendar.getTime();

            // The bookmark name is the camera name, an underscore, then day, full month and time,
            // all formatted in the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());

            StringBuilder bookmarkNameBuilder = new StringBuilder();
            bookmarkNameBuilder.append(alert.getCameraName());
            bookmarkNameBuilder.append("_");
            bookmarkNameBuilder.append(simpleDateFormat.format(bookmarkStartDate));

            String bookmarkName = bookmarkNameBuilder.toString();


            MobileRetrofitService.getInstance().addAlertToBookmark(devcode, startOf, duration, bookmarkName, new MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback() {
                @Override
                public void onSuccess(RestState restState, String bookmarkName) {
                    Toast.makeText(SYTATORApplication.getAppContext(), R.string.bookmark_saved, Toast.LENGTH_SHORT).show();
                    // Обновление в БД
                    AlertsDB alertsDB = Db.getAlertsDB();
                    // The flag is set on the bound alert object itself before it is stored.
                    alert.setBookmarked(true);
                    alertsDB.beginTransaction().addAlert(alert).commit();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(SYTATORApplication.getAppContext(), R.string.bookmark_dont_saved, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * One instance is shared by all holders. It sets or clears detailedIndex and redraws every
     * row, so at most one panel is open.
     */
    private final MoreAlertActionsListener moreAlertActionsListener = new MoreAlertActionsListener() {
        @Override
        public void onOpenMoreActions(int position, boolean isOpen) {
            if (!isOpen) {
                detailedIndex = -1;
                notifyDataSetChanged();
            } else {
                detailedIndex = position;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * The position passed here is the displayed adapter position, not the reversed index that item
     * clicks report.
     */
    interface MoreAlertActionsListener {
        void onOpenMoreActions(int position, boolean isOpen);
    }

}
