/*
 * Shows all cameras' alerts for the current day in a pull-to-refresh list and lets the user act on
 * them. refresh asks EventsManager for the alerts and hands the results to the single
 * CameraListListener. cameras, the camera list from the last load, is matched by devcode to open
 * an alert in CameraActivity or to build its download URL. Deletion sends the alerts' time ranges
 * to the server and leaves the list and database update to DeleteAlertsCallback, which calls back
 * into adapter, settings and showMessage. toolbarHidden is the selection-mode flag, and
 * toggleToolbar keeps it in step with the adapter and MainActivity's action panel.
 */
package app.alarms;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.calendar.CalendarController;
import eventsfilter.EventsFilterFragment;
import eventsfilter.FilterCallback;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.RefreshView;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.AndroidUtils;
import ru.sytator.mobile.sytator.utils.adapters.EventsListAdapter;
import ru.sytator.mobile.sytator.utils.adapters.OnClickEventListener;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Вкладка «События»: события всех камер за сегодня (в часовом поясе списка событий) из локальной
 * базы и с сервера ({@link EventsManager}), фильтр, часовой пояс списка, выбор нескольких событий
 * (отметить прочитанными, удалить - кнопки панели {@link MainActivity}), действия со строкой
 * (закладка, скачивание, удаление) и открытие события в плеере.
 */
public class EventsFragment extends Fragment implements FilterCallback, OnClickEventListener {

    /**
     * Created in onCreateView, so it is null until the view exists; DeleteAlertsCallback and
     * toggleToolbar use it without a check.
     */
    public EventsListAdapter adapter;
    public TextView emptyText;
    public RecyclerView recyclerView;
    /** Камеры пользователя с последней загрузки событий. */
    public List<CameraInfo> cameras = new ArrayList<>();
    /** Все события выбраны кнопкой «выбрать все»: следующее нажатие снимает выбор. */
    public boolean pendingRefresh;
    /** Режим выбора событий: вместо заголовка - панель действий с выбранными. */
    public boolean toolbarHidden;
    /**
     * Alerts database shared with DeleteAlertsCallback, which removes deleted alerts through it;
     * onClick saves read flags here.
     */
    public final AlertsDB settings = Db.getAlertsDB();
    /**
     * Holds the events-list time zone id and the other-session flag that onClick writes.
     */
    public final PreferencesController store = PreferencesController.getInstance();
    /** Полоса дат: в этой версии вкладки её нет, поле остаётся пустым. */
    public CalendarController calendar;

    /**
     * Null until onCreateView, which is why refresh and resetLoading check it.
     */
    private RecyclerRefreshLayout refreshLayout;
    /**
     * One object serves both as the pull-to-refresh listener and as the receiver of
     * EventsManager's results, so both paths end in the same handler.
     */
    private final CameraListListener listener = new CameraListListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // фильтр сохранён: список перечитывается из базы
        getParentFragmentManager().setFragmentResultListener("events_filter_result", this, new MultiCallback(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_events, container, false);
        setHasOptionsMenu(true);
        emptyText = root.findViewById(R.id.events_empty_text);
        refreshLayout = root.findViewById(R.id.events_refresh_layout);
        refreshLayout.setOnRefreshListener(listener);
        // The custom refresh indicator is 25 dp square, converted to pixels for the screen's
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                AndroidUtils.dpToPx(requireContext(), 25),
                AndroidUtils.dpToPx(requireContext(), 25)
        );
        refreshLayout.setRefreshView(new RefreshView(getContext()), layoutParams);
        refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);

        recyclerView = root.findViewById(R.id.events_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new EventsListAdapter(this);
        // The new adapter starts in whatever selection mode the fragment is in now.
        adapter.setMultiAction(toolbarHidden);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        // уход с вкладки заканчивает выбор событий
        if (toolbarHidden) {
            // Going through toggleToolbar rather than resetting the flag also clears the selection
            // and hides MainActivity's action panel.
            toggleToolbar();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The alerts are requested again on every resume, including a return from the player.
        refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.events_menu, menu);
        menu.findItem(R.id.events_menu_filter).setOnMenuItemClickListener(item -> {
            new EventsFilterFragment().show(getParentFragmentManager(), "events_filter");
            return true;
        });
        menu.findItem(R.id.events_menu_timezone).setOnMenuItemClickListener(item -> {
            showTimeZoneDialog();
            return true;
        });
        menu.findItem(R.id.events_menu_select).setOnMenuItemClickListener(item -> {
            toggleToolbar();
            return true;
        });
    }

    /** События за сегодня: из базы или, если кэш устарел, с сервера. */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        EventsManager.getInstance().getAlertsForDayByAllCameras(System.currentTimeMillis(), true, listener);
    }

    public void resetLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /** Включает и выключает режим выбора событий. */
    public void toggleToolbar() {
        // The flag is flipped first, so every step below sees the new mode.
        toolbarHidden = !toolbarHidden;
        // Leaving selection mode drops all selected rows and the select-all state, so the next
        // entry starts with nothing selected.
        if (!toolbarHidden) {
            adapter.clearSelected();
            pendingRefresh = false;
        }
        adapter.setMultiAction(toolbarHidden);
        // Only MainActivity has the action panel; in any other host only the adapter changes.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showEventsActions(toolbarHidden);
        }
    }

    /**
     * Удаляет события на сервере: alertsByDevcode - события по кодам камер, uuids - их uuid для
     * удаления из базы. Пока идёт запрос, показан диалог ожидания.
     */
    public void deleteAlerts(HashMap<String, ArrayList<Alert>> alertsByDevcode, ArrayList<String> uuids) {
        // The dialog has only a custom title and no buttons. DeleteAlertsCallback dismisses it
        // when the server replies.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        builder.setCustomTitle(View.inflate(requireActivity(), R.layout.events_delete_progress_dialog, null));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Builds {"attention_list": {devcode: [[detect, end], ...]}}. For one alert of camera X
        // this gives {"attention_list":{"X":[[d,e]]}}, where d and e are its detect and end times
        // in nanoseconds.
        JsonObject attentionByDevice = new JsonObject();
        for (Map.Entry<String, ArrayList<Alert>> entry : alertsByDevcode.entrySet()) {
            JsonArray ranges = new JsonArray();
            for (Alert alert : entry.getValue()) {
                // начало и конец события в наносекундах
                JsonArray range = new JsonArray();
                range.add(alert.getDetectTimeNano());
                range.add(alert.getEndTimeNano());
                ranges.add(range);
            }
            attentionByDevice.add(entry.getKey(), ranges);
        }
        JsonObject request = new JsonObject();
        request.add("attention_list", attentionByDevice);
        // The uuids go to the callback, not to the server. The callback uses them to delete the
        // stored copies and to choose a singular or plural message.
        MobileRetrofitService.getInstance().deleteEventFromCamera(request.toString(),
                new DeleteAlertsCallback(this, dialog, uuids));
    }

    /** Открывает событие в плеере его камеры; событие отмечается прочитанным. */
    @Override
    public void onClick(int position) {
        Alert item = adapter.getAlert(position);
        // A position with no alert ends the click without any message.
        if (item == null) {
            return;
        }
        long startTime = item.getStartTime();
        // Duration is end minus start, in the same units as the alert's times. The player gets the
        // start and the duration, not the end.
        long duration = item.getEndTime() - startTime;
        // The alert is marked read and saved before the camera screen opens, so it stays read even
        // when the camera is not found.
        item.setRead(true);
        settings.beginTransaction().addAlert(item).commit();
        Bundle bundle = new Bundle();
        bundle.putString("source", "events");
        bundle.putLong("startOf", startTime);
        bundle.putLong("duration", duration);
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtras(bundle);
        // The loop has no break, so if several cameras share the devcode, the last one's info is
        // the one left in the intent.
        boolean found = false;
        for (CameraInfo cameraInfo : cameras) {
            if (cameraInfo.getDevcode().equals(item.getDevcode())) {
                intent.putExtra("camera_info", cameraInfo);
                found = true;
            }
        }
        // No matching camera in the current list is taken as alerts from another session; a flag
        // is stored and a message shown instead of opening the camera.
        if (found) {
            startActivity(intent);
            return;
        }
        // commit writes synchronously, so the flag is stored before the message is shown.
        store.preferences.edit().putBoolean("previous_user_is_not_logged_out", true).commit();
        showMessage(resString(R.string.user_from_another_session));
    }

    @Override
    public void onDeleteClick(Alert alert) {
        // Wraps one alert into the devcode-to-list map and uuid list that deleteAlerts takes for a
        // batch.
        HashMap<String, ArrayList<Alert>> alerts = new HashMap<>();
        ArrayList<Alert> list = new ArrayList<>();
        ArrayList<String> uuids = new ArrayList<>();
        list.add(alert);
        uuids.add(alert.getUuid());
        alerts.put(alert.getDevcode(), list);
        deleteAlerts(alerts, uuids);
    }

    @Override
    public void onDownloadClick(Alert alert) {
        // с Android 10 папка загрузок доступна без разрешения
        if (Build.VERSION.SDK_INT >= 29) {
            // On API levels below 29 the click has no effect.
            downloadAlert(alert);
        }
    }

    /** Скачивает запись события в папку загрузок. */
    public void downloadAlert(Alert alert) {
        CameraInfo camera = null;
        // This is the same devcode match as in onClick, again without a break, so the last
        // matching camera wins.
        for (CameraInfo cameraInfo : cameras) {
            if (cameraInfo.getDevcode().equals(alert.getDevcode())) {
                camera = cameraInfo;
            }
        }
        // With no matching camera, nothing is queued and only the message is shown.
        if (camera == null) {
            showMessage(resString(R.string.user_from_another_session));
            return;
        }
        // Times are divided by 1000 with truncation. Start 120000 and end 150500 give start 120,
        // end 150 and duration 30, so the URL ends in /nvr/mp4/120/30/archive-150-30.mp4.
        long start = alert.getStartTime() / 1000;
        long end = alert.getEndTime() / 1000;
        long duration = end - start;
        String url = "https://" + camera.getStorageDomain() + "/api/v1/stream/" + camera.getDevcode()
                + "/nvr/mp4/" + start + "/" + duration + "/archive-" + end + "-" + duration + ".mp4";
        // The file name uses the events list's time zone rather than the device's, so it matches
        // the times the list shows.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(store.getTimeZoneIdForEventsList()));
        calendar.setTimeInMillis(alert.getDetectTime());
        // The pattern gives the day, the full month name, the hour and the minute, joined by
        // dashes and an underscore, in the device's default locale; the camera name goes in front.
        SimpleDateFormat formatter = new SimpleDateFormat("d-MMMM_HH-mm", Locale.getDefault());
        String fileName = camera.getName() + "_" + formatter.format(calendar.getTime());
        // Mobile and Wi-Fi networks are allowed, metered and roaming included, and the system
        // notification stays visible after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(resString(R.string.events_download_title))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".mp4")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the download, so the message below reports a start, not a finished
        // file.
        manager.enqueue(request);
        showMessage(resString(R.string.events_download_started));
    }

    public void showMessage(String message) {
        // MainActivity shows the message its own way. Any other host gets a short toast, and a
        // fragment with no context shows nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMessage(message);
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Строка ресурсов, или пустая, если фрагмент уже отсоединён. */
    public String resString(int id) {
        // getString would throw on a fragment that is not attached, which can happen when a server
        // callback arrives after the user has left.
        return isAdded() ? getString(id) : "";
    }

    /**
     * Выбор часового пояса списка событий. Пояса с одинаковым названием показаны один раз; выбор
     * другого пояса подтверждается ({@link TimeZoneItemClickListener}).
     */
    private void showTimeZoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_time_zone_picker, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // These are parallel lists: timeZones[i] is the zone whose display name is
        // timeZonesNames[i].
        ArrayList<TimeZone> timeZones = new ArrayList<>();
        ArrayList<String> timeZonesNames = new ArrayList<>();
        String lastTimeZoneId = store.getTimeZoneIdForEventsList();
        String lastTimeZoneName = "";
        // Stays -1 when the stored id is not among the available ids; the search field then starts
        // empty.
        int lastTimeZoneIndex = -1;
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone timeZone = TimeZone.getTimeZone(id);
            // Zones are deduplicated by display name in the default locale, so only the first id
            // met for each name is listed.
            if (!timeZonesNames.contains(timeZone.getDisplayName())) {
                timeZones.add(timeZone);
                timeZonesNames.add(timeZone.getDisplayName());
            }
            // The stored zone is found under its name even when an earlier zone holds that name.
            if (timeZone.getID().equals(lastTimeZoneId)) {
                // Example: ids A and B share one name, so only A is listed. With B stored, the
                // index points at A's row and the name is A's name.
                lastTimeZoneIndex = timeZonesNames.indexOf(timeZone.getDisplayName());
                lastTimeZoneName = timeZone.getDisplayName();
            }
        }
        ArrayAdapter<String> timeZonesAdapter =
                new ArrayAdapter<>(requireActivity(), R.layout.timezone_spinner_item_white, timeZonesNames);
        EditText input = dialogView.findViewById(R.id.searchEditText);
        // The text is set before the watcher is attached, so this prefill does not filter the list
        // at first.
        input.setText(lastTimeZoneName);
        input.addTextChangedListener(new FilterTextWatcher(timeZonesAdapter, 1));
        input.setOnTouchListener(new ClearTextOnTouchListener(input, 1));
        ListView listView = dialogView.findViewById(R.id.timeZoneListView);
        listView.setAdapter(timeZonesAdapter);
        listView.setOnItemClickListener(new TimeZoneItemClickListener(this, timeZonesAdapter,
                timeZonesNames, timeZones, lastTimeZoneIndex, dialog, 1));
        dialogView.findViewById(R.id.close_btn).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.show();
    }
}
