/*
 * Displays alerts in a RecyclerView, each row showing a thumbnail, an unread marker, the camera
 * name, a time range and a date, with a bottom menu per row to bookmark, download or delete. Row
 * taps go to the OnClickEventListener unless multi-action mode is on; in that mode taps toggle the
 * row's selection instead. A long press asks moreAlertActionsListener to open or close the menu,
 * which stores that row in detailedIndex and rebinds every row, so bind shows the menu only there.
 * Bookmarking calls MobileRetrofitService directly and, on success, marks the alert and saves it
 * in AlertsDB.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * Shows a list of alerts, or a single placeholder row while no list has been set (an empty list has
 * no rows; the events screen shows its empty text). Selection is kept twice: as alert objects for
 * the caller and as positions for drawing checkboxes, so both lists must change together.
 */
public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.ViewHolder> {
    /**
     * Alerts chosen in multi-action mode or by a row's delete button; getSelectedAlerts hands out
     * this live list, and deleteSelectedAlerts removes its entries from alerts by equals().
     */
    private final List<Alert> selectedAlerts = new ArrayList<>();
    /**
     * Binding positions of the selected rows, read only by setCheckBoxEnable to set checkbox
     * state; clearSelected, deleteSelectedAlerts and selectAllAlerts reset it together with
     * selectedAlerts.
     */
    private final List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Holds the caller's list by reference, so removals in deleteSelectedAlerts shrink the
     * caller's list too; null until setAlerts is called.
     */
    private List<Alert> alerts;
    private final OnClickEventListener onClickEventListener;
    /**
     * When true, rows show checkboxes, taps toggle selection and the bottom menu stays hidden.
     */
    private boolean isInMultiAction;
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int EMPTY = -1;
    private final static int COMPLETE = 1;

    public EventsListAdapter(OnClickEventListener onClickEventListener) {
        this.onClickEventListener = onClickEventListener;
    }

    /**
     * Rebinds every row because bind reads this flag to pick click handlers and checkbox
     * visibility.
     */
    public void setMultiAction(boolean multiAction) {
        isInMultiAction = multiAction;
        notifyDataSetChanged();
    }

    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
        notifyDataSetChanged();
    }

    public Alert getAlert(int index) {
        // Returns null instead of throwing for an index outside 0..size-1, such as -1.
        if (index > -1 && index < alerts.size()) {
            return alerts.get(index);
        } else {
            return null;
        }
    }

    public List<Alert> getSelectedAlerts() {
        return selectedAlerts;
    }

    public void clearSelected() {
        selectedAlerts.clear();
        selectedIndexes.clear();
        notifyDataSetChanged();
    }

    /**
     * Each selected alert is removed from the list by equals(), which shifts row positions, so
     * both selection lists are emptied and all rows rebound.
     */
    public void deleteSelectedAlerts() {
        for (Alert alert : selectedAlerts) {
            alerts.remove(alert);
        }
        selectedAlerts.clear();
        selectedIndexes.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier selection, so every alert and position is selected exactly once.
     */
    public void selectAllAlerts() {
        if (alerts == null) return;
        selectedAlerts.clear();
        selectedIndexes.clear();
        // Example: three alerts give selectedIndexes [0, 1, 2] and all three alerts in
        // selectedAlerts.
        for (int i = 0; i < alerts.size(); i++) {
            selectedAlerts.add(alerts.get(i));
            selectedIndexes.add(i);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns only EMPTY or COMPLETE, so the default branch is not reached
        // from this adapter; it still falls back to the placeholder layout.
        switch (viewType) {
            case EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_alerts_item, parent, false);
                Log.d("onCreateViewHolder", "empty");
                break;
            case COMPLETE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_alert_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_alerts_item, parent, false);
                Log.d("onCreateViewHolder", "default");
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Checkbox state is set from selectedIndexes on every bind so a recycled holder does not
        // keep the checked state of the row it showed before.
        setCheckBoxEnable(holder, position);
        // While alerts is null the single placeholder row at position 0 gets only the checkbox
        // step.
        if (alerts != null && alerts.get(position) != null) {
            holder.bind(alerts.get(position), onClickEventListener, moreAlertActionsListener, isInMultiAction);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (alerts == null || alerts.isEmpty()) {
            return EMPTY;
        } else {
            return COMPLETE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields one placeholder row; an empty list yields zero rows.
        return alerts != null ? alerts.size() : 1;
    }

    private void setCheckBoxEnable(@NonNull ViewHolder holder, int position) {
        // findViewById returns null when the inflated layout has no checkbox view, so the step is
        // skipped then.
        if (holder.alertCheckBox == null) return;

        // Compares against the position being bound, which stays valid during a rebind after
        // notifyDataSetChanged.
        if (selectedIndexes.contains(position)) {
            holder.alertCheckBox.setChecked(true);
        } else {
            holder.alertCheckBox.setChecked(false);
        }
    }

    /**
     * Binding position of the one row whose bottom menu is open, -1 when none; changed only by
     * moreAlertActionsListener.
     */
    private int detailedIndex = -1;

    /**
     * Non-static so its listeners can read and change the adapter's alerts, selectedAlerts,
     * selectedIndexes and detailedIndex.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cameraName;
        TextView cameraNameBottom;
        TextView alertDuration;
        TextView alertDurationBottom;
        TextView dateView;
        RoundedImageView thumb;
        TextView titleWho;
        LinearLayout bookmarkAlertBtn;
        LinearLayout deleteAlertBtn;
        LinearLayout saveAlertBtn;
        LinearLayout alertDetailsContainerBottom;
        CheckBox alertCheckBox;
        LinearLayout alertOneItemMainContainer;
        View readStatusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            alertOneItemMainContainer = itemView.findViewById(R.id.alert_one_item_main_container);
            alertCheckBox = itemView.findViewById(R.id.alert_checkbox);
            thumb = itemView.findViewById(R.id.alert_thumb);
            readStatusView = itemView.findViewById(R.id.alert_read_status);
            titleWho = itemView.findViewById(R.id.alert_title_who);
            alertDuration = itemView.findViewById(R.id.alert_duration); // алерт продолжительность на видео окне
            cameraName = itemView.findViewById(R.id.alert_camera_name); // имя камеры на видео окне
            dateView = itemView.findViewById(R.id.alert_date);
            // тут нижнее меню появившее после LongClick
            alertDetailsContainerBottom = itemView.findViewById(R.id.alert_details_container_bottom);
            cameraNameBottom = itemView.findViewById(R.id.alert_camera_name_bottom_view);
            alertDurationBottom = itemView.findViewById(R.id.alert_duration_bottom_view);
            // кнопки меню
            bookmarkAlertBtn = itemView.findViewById(R.id.bookmark_container);
            deleteAlertBtn = itemView.findViewById(R.id.delete_container);
            saveAlertBtn = itemView.findViewById(R.id.download_container);
        }

        public void bind(Alert currentAlert, OnClickEventListener onClickEventListener
                , MoreAlertActionsListener moreAlertActionsListener, boolean isInMultiAction) {

            // Multi-action mode swaps the row click over to toggling selection.
            if (isInMultiAction) {
                alertCheckBox.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> selectItem());

            } else {
                alertCheckBox.setVisibility(View.GONE);
                // The position is read when the tap happens, not captured at bind, so it matches
                // the row's current place.
                itemView.setOnClickListener(v -> onClickEventListener.onClick(getBindingAdapterPosition()));
                itemView.setOnLongClickListener(v -> {
                    // Passing the inverse of the menu's current visibility makes the long press
                    // toggle: an open row closes, a closed row opens and, as only one
                    // detailedIndex exists, any other open row closes.
                    boolean isVisible = alertDetailsContainerBottom.getVisibility() == View.VISIBLE;
                    moreAlertActionsListener.onOpenMoreActions(getBindingAdapterPosition(), !isVisible);
                    return true;
                });
            }

            if (readStatusView != null) {
                readStatusView.setVisibility(currentAlert.isRead() ? View.GONE : View.VISIBLE);
            }

            if (currentAlert.getWho() != null)
                titleWho.setText(currentAlert.getWho());
            if (thumb != null) {
                Picasso.get()
                        .load(currentAlert.getThumbUrl())
                        .placeholder(R.drawable.placeholder)
                        .into(thumb);
            }

            // Detect and end times are epoch milliseconds, as Date expects.
            Date date = new Date(currentAlert.getDetectTime());
            Date date1 = new Date(currentAlert.getEndTime());

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            // Both formatters use the zone from Utils.getTimezoneForAllEvents, so every row is
            // formatted in that same zone rather than the formatter's default.
            sdf.setTimeZone(Utils.getTimezoneForAllEvents());
            sdf2.setTimeZone(Utils.getTimezoneForAllEvents());
            // Integer division drops the leftover milliseconds: 125 500 ms gives 125 s, so minutes
            // 2 and seconds 5, shown as 02:05; 45 000 ms gives 00:45.
            long duration = (currentAlert.getEndTime() - currentAlert.getDetectTime()) / 1000;
            int seconds;
            int minutes;
            if (duration > 60) {
                minutes = (int) (duration / 60);
                seconds = (int) (duration % 60);
            } else {
                minutes = 0;
                seconds = (int) duration;
            }

            String mmss = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
            // Combines the start clock time, the end clock time and the mm:ss duration into one
            // string used by both duration views.
            String text = String.format(Locale.getDefault(), "С %s до %s / %s с", sdf.format(date),
                    sdf.format(date1), mmss);
            String dateText = String.format(Locale.getDefault(), "%sг", sdf2.format(date));

            alertDuration.setText(text);
            alertDurationBottom.setText(text);
            dateView.setText(dateText);

            cameraName.setText(currentAlert.getCameraName());
            cameraNameBottom.setText(currentAlert.getCameraName());

            // Only the row at detailedIndex shows the menu and every other row hides it on rebind,
            // which is how opening one row closes the previous one.
            if (detailedIndex == getBindingAdapterPosition()) {
                alertDetailsContainerBottom.setVisibility(View.VISIBLE);
            } else {
                alertDetailsContainerBottom.setVisibility(View.GONE);
            }

            // Multi-action mode overrides the check above and hides the menu even on the
            // detailedIndex row.
            if (isInMultiAction) {
                alertDetailsContainerBottom.setVisibility(View.GONE);
            }

            // Each menu button hides the menu at once, then reports isOpen false so detailedIndex
            // resets to -1 and all rows rebind.
            bookmarkAlertBtn.setOnClickListener(view -> {
                alertDetailsContainerBottom.setVisibility(View.GONE);
                addToBookmark(currentAlert);
                moreAlertActionsListener.onOpenMoreActions(getBindingAdapterPosition(), false);
            });

            saveAlertBtn.setOnClickListener(v -> {
                alertDetailsContainerBottom.setVisibility(View.GONE);
                onClickEventListener.onDownloadClick(currentAlert);
                moreAlertActionsListener.onOpenMoreActions(getBindingAdapterPosition(), false);
            });
            deleteAlertBtn.setOnClickListener(view -> {
                alertDetailsContainerBottom.setVisibility(View.GONE);

                // The alert is looked up by current position, and adding it to selectedAlerts
                // means a later deleteSelectedAlerts call removes it from the list.
                Alert alert = alerts.get(getBindingAdapterPosition());
                selectedAlerts.add(alert);

                onClickEventListener.onDeleteClick(alert);
                moreAlertActionsListener.onOpenMoreActions(getBindingAdapterPosition(), false);
            });
        }

        /**
         * Toggles on the checkbox's current checked state, changing both selection lists together.
         */
        private void selectItem() {
            Alert alert = alerts.get(getBindingAdapterPosition());
            if (alertCheckBox.isChecked()) {
                selectedAlerts.remove(alert);
                // The cast selects List.remove(Object), removing the position value; without it
                // remove(int) would remove whatever entry sits at that index.
                selectedIndexes.remove((Integer) getBindingAdapterPosition());
                alertCheckBox.setChecked(false);
            } else {
                selectedAlerts.add(alert);
                selectedIndexes.add(getBindingAdapterPosition());
                alertCheckBox.setChecked(true);
            }
        }

        private void addToBookmark(@NonNull Alert alert) {
            // Demo accounts get a toast only: no metric event and no request.
            if (MobileRetrofitService.getInstance().isDemo()) {
                Toast.makeText(SYTATORApplication.getAppContext(), SYTATORApplication.getAppContext().getString(R.string.error_demo_user_access), Toast.LENGTH_SHORT).show();
                return;
            }
            // MetricaManager sendEvent
            MetricaManager.getInstance().sendEvent("Events.Event.Bookmark");

            // Uses the start time, not the detect time shown in the row. Example: start 10 000 ms
            // and end 70 000 ms send basetime "10" and duration "60".
            long basetime = alert.getStartTime() / 1000;                     //converted to seconds
            long duration = (alert.getEndTime() - alert.getStartTime()) / 1000;  //converted to seconds

            String devcode = alert.getDevcode();
            String bbasetime = Long.toString(basetime);
            String dduration = Long.toString(duration);

            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(alert.getStartTime());
            Date date = cl.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
            // The bookmark name is the camera name, an underscore, then day, month name, hour and
            // minute formatted in the default locale.
            String name_add = alert.getCameraName() + "_" + simpleDateFormat.format(date);

            MobileRetrofitService.getInstance().addAlertToBookmark(devcode, bbasetime, dduration, name_add, new MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback() {
                @Override
                public void onSuccess(RestState state, String message) {
                    // On success the alert is flagged bookmarked and written through a transaction
                    // that is begun, given the alert and then committed.
                    Toast.makeText(SYTATORApplication.getAppContext(), R.string.bookmark_saved, Toast.LENGTH_SHORT).show();
                    AlertsDB alertsDB = Db.getAlertsDB();
                    alert.setBookmarked(true);
                    alertsDB.beginTransaction().addAlert(alert).commit();
                }

                @Override
                public void onError(String e) {
                    Toast.makeText(SYTATORApplication.getAppContext(), R.string.bookmark_dont_saved, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Every row is rebound because bind decides menu visibility from detailedIndex; on close the
     * index argument is ignored.
     */
    private final MoreAlertActionsListener moreAlertActionsListener = (index, isOpen) -> {
        if (!isOpen) {
            detailedIndex = -1;
            notifyDataSetChanged();
        } else {
            detailedIndex = index;
            notifyDataSetChanged();
        }
    };

    // холдер сообщает адаптеру, какой элемент раскрыть или свернуть
    interface MoreAlertActionsListener {
        /**
         * index is a binding position; isOpen true makes that row the only one with an open menu.
         */
        void onOpenMoreActions(int index, boolean isOpen);
    }
}
