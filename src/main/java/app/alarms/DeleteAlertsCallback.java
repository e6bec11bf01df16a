/*
 * Closes the deletion progress dialog, then acts on the server's answer for a batch of alerts. On
 * error it reports the failure and clears the list's selection. On success it drops the selected
 * rows from the adapter, deletes the same alerts from the alerts database by uuid in one
 * transaction, and reports success. The uuids list decides both which stored rows are removed and
 * whether the message is singular or plural.
 */
package app.alarms;

import android.app.AlertDialog;

import java.util.ArrayList;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.utils.adapters.EventsListAdapter;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;

/**
 * Ответ сервера на удаление событий из списка событий: убирает выбранные события из списка и из
 * базы или сообщает об ошибке. (Роль из корзины notifications.DispatchingCallback, которую
 * собрать нельзя.)
 */
public final class DeleteAlertsCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    public final EventsFragment owner;
    public final AlertDialog dialog;
    public final ArrayList<String> uuids;

    public DeleteAlertsCallback(EventsFragment owner, AlertDialog dialog, ArrayList<String> uuids) {
        this.owner = owner;
        this.dialog = dialog;
        this.uuids = uuids;
    }

    @Override
    public void onCallback(RestState restState, String str) {
        EventsFragment presenter = owner;
        // The dialog closes first for every state, including states the switch ignores.
        dialog.dismiss();
        switch (restState) {
            case ERROR: {
                // Plural and singular messages are chosen by the number of uuids, and the
                // selection is cleared so the user can retry.
                if (uuids.size() > 1) {
                    presenter.showMessage(presenter.resString(R.string.failed_delete_events));
                } else {
                    presenter.showMessage(presenter.resString(R.string.failed_delete_event));
                }
                presenter.adapter.clearSelected();
                break;
            }
            case SUCCESS: {
                EventsListAdapter adapter = presenter.adapter;
                // Selected alerts are removed from the adapter before the stored copies are
                // deleted by uuid.
                adapter.deleteSelectedAlerts();
                // The adapter removes whatever is selected now, while the database removes by
                // uuids, so the two stay in step only if the selection has not changed since the
                // request was sent. All removals share one commit.
                AlertsDB.Transaction editor = presenter.settings.beginTransaction();
                for (String uuid : uuids) {
                    editor.removeByUuid(uuid);
                }
                editor.commit();
                // One uuid gives the singular message and two or more give the plural; an empty
                // list also gets the singular.
                if (uuids.size() > 1) {
                    presenter.showMessage(presenter.resString(R.string.events_deleted));
                } else {
                    presenter.showMessage(presenter.resString(R.string.event_deleted));
                }
                break;
            }
            default:
                break;
        }
    }
}
