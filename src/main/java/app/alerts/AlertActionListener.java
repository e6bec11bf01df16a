/*
 * Handles taps on an alert row's action areas, choosing its behaviour by the action code given at
 * construction. Code 0 bookmarks the alert: outside demo mode it sends the alert's device code,
 * its start and duration in seconds and a generated name to the mobile REST service, with a
 * BookmarkCallback2 to handle the reply. Any other code adds the row's alert to the adapter's
 * selected alerts and asks the cameras holder to delete it. Both paths hide the row's actions
 * layout and then tell the shared ItemActionCallback that the row's actions are no longer shown.
 */
package app.alerts;

import app.device.Dispatcher;
import app.alarms.CamerasHolder;
import app.alarms.ItemActionCallback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class AlertActionListener
        implements View.OnClickListener {
    public final int action;
    public final ItemActionCallback callback;
    /**
     * Holds an Alert for action 0 and a CamerasHolder for any other action; the casts in onClick
     * throw ClassCastException if the type does not match the action.
     */
    public final Object data;
    public final AlertViewHolder2 holder;

    public AlertActionListener(final AlertViewHolder2 holder, final Object data, final ItemActionCallback callback, final int action) {
        this.action = action;
        this.holder = holder;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        // action 0 bookmarks the alert held in data, any other action hands the adapter's alert to the cameras holder
        switch (action) {
            case 0:
                final AlertViewHolder2 holder = this.holder;
                // 8 is View.GONE; the actions are hidden before the request is made, whatever its
                // outcome.
                holder.actionsLayout.setVisibility(8);
                if (MobileRetrofitService.getInstance().isDemo()) {
                    final Context context = SYTATORApplication.appContext;
                    Toast.makeText(context, context.getString(2131952125), 0).show();
                } else {
                    Dispatcher.getInstance().getClass();
                    final Alert alert = (Alert) this.data;
                    // Times are milliseconds and are sent as whole seconds: start 90,000 ms and
                    // end 150,000 ms give "90" and "60".
                    final long n = alert.getStartTime() / 1000L;
                    final long n2 = (alert.getEndTime() - alert.getStartTime()) / 1000L;
                    final String devcode = alert.getDevcode();
                    final String string = Long.toString(n);
                    final String string2 = Long.toString(n2);
                    final Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(alert.getStartTime());
                    final Date time = instance.getTime();
                    // The bookmark name is the camera name, an underscore, then
                    // day-monthname_hour-minute of the start time in the device's default time
                    // zone and locale.
                    final DateFormat sdf = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
                    final StringBuilder sb = new StringBuilder();
                    sb.append(alert.getCameraName());
                    sb.append("_");
                    sb.append(sdf.format(time));
                    MobileRetrofitService.getInstance().addAlertToBookmark(devcode, string, string2, sb.toString(), new BookmarkCallback2(alert));
                }
                this.callback.setActionsShown(holder.getPosition(), false);
                break;
            default:
                final AlertViewHolder2 holder2 = this.holder;
                holder2.actionsLayout.setVisibility(8);
                final AlertAdapter2 adapter = holder2.adapter;
                final Alert alert2 = (Alert) adapter.alerts.get(holder2.getPosition());
                adapter.selectedAlerts.add(alert2);
                final CamerasHolder camerasHolder = (CamerasHolder) this.data;
                camerasHolder.getClass();
                final HashMap hashMap = new HashMap<>();
                final ArrayList list = new ArrayList<>();
                final ArrayList list2 = new ArrayList<>();
                list.add(alert2);
                list2.add(alert2.getUuid());
                hashMap.put(alert2.getDevcode(), list);
                camerasHolder.cameras.deleteAlerts(hashMap, list2);
                Dispatcher.getInstance().getClass();
                this.callback.setActionsShown(holder2.getPosition(), false);
        }
    }
}
