package app.alarms;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// staged (imports of the staged lines: the left-out twin app.alerts.AlertAdapter2 and bucket app.alerts.MultiHolder):
/*
import io.realm.Realm;

import app.alerts.AlertAdapter2;
import app.alerts.MultiHolder;
import realmstore.ActivityCallback;
*/
import app.device.Dispatcher;
import eventsfilter.FilterCallback;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 1: {
                Fragment eventsFragment = (Fragment) activity.tabFragments.get(1);
                if (eventsFragment instanceof FilterCallback) {
                    EventsFragment events = (EventsFragment) eventsFragment;
                    List<Alert> selectedAlerts = events.adapter.getSelectedAlerts();
                    if (!selectedAlerts.isEmpty()) {
                        ArrayList<String> uuids = new ArrayList();
                        // Selected alerts grouped by camera code
                        HashMap<String, ArrayList<Alert>> selectionMap = new HashMap();
                        Iterator iterator = selectedAlerts.iterator();

                        while(iterator.hasNext()) {
                            Alert alert = (Alert)iterator.next();
                            uuids.add(alert.getUuid());
                            if (selectionMap.get(alert.getDevcode()) == null) {
                                ArrayList<Alert> alerts = new ArrayList();
                                alerts.add(alert);
                                selectionMap.put(alert.getDevcode(), alerts);
                            } else {
                                ArrayList<Alert> alerts = selectionMap.get(alert.getDevcode());
                                alerts.add(alert);
                                selectionMap.put(alert.getDevcode(), alerts);
                            }
                        }

                        if (!selectionMap.isEmpty()) {
                            events.deleteAlerts(selectionMap, uuids);
                            Dispatcher.getInstance();
                        }


                    }
                }
                return;
            }
            case 0: {
                Fragment eventsFragment = (Fragment) activity.tabFragments.get(1);
                if (eventsFragment instanceof FilterCallback) {
                    EventsFragment events = (EventsFragment) eventsFragment;
                    if (events.pendingRefresh) {
                        events.adapter.clearSelected();
                        events.pendingRefresh = false;
                        return;
                    }

                    // staged (the left-out twin app.alerts.AlertAdapter2's select-all, inlined; EventsListAdapter.selectAllAlerts is it):
                    /*
                    AlertAdapter2 adapter = events.adapter;
                    int index = 0;
                    if (adapter.alerts != null) {
                        while(index < adapter.alerts.size()) {
                            adapter.selectedAlerts.add((Alert) adapter.alerts.get(index));
                            adapter.selectedIds.add(Integer.valueOf(index));
                            index++;
                        }

                        adapter.updateSelectionUi();
                    }
                    */
                    events.adapter.selectAllAlerts();

                    events.pendingRefresh = true;
                }
                return;
            }
            default: {
                Fragment eventsFragment = (Fragment) this.activity.tabFragments.get(1);
                if (eventsFragment instanceof FilterCallback) {
                    EventsFragment events = (EventsFragment) eventsFragment;
                    List<Alert> selectedAlerts = events.adapter.getSelectedAlerts();
                    if (!selectedAlerts.isEmpty()) {
                        AlertsDB.Transaction multiHolder = events.settings.beginTransaction();
                        Iterator iterator = selectedAlerts.iterator();

                        while(iterator.hasNext()) {
                            Alert alert = (Alert)iterator.next();
                            if (alert != null) {
                                alert.setRead(true);
                                // staged (the left-out bucket app.alerts.MultiHolder's store of the alert, inlined; AlertsDB.Transaction.addAlert is it):
                                /*
                                ActivityCallback callback = (ActivityCallback)multiHolder.target;
                                Realm realm = (Realm) callback.realm;
                                realm.M(alert);
                                */
                                multiHolder.addAlert(alert);
                            }
                        }

                        multiHolder.commit();
                        events.adapter.clearSelected();
                    }
                }
                return;
            }
        }
    }

    public MainTabClickListener(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
