package app.alarms;

import android.util.Log;

public final class AlertsMergeCallback implements J8.f_2, J8.a_2 {
    public final ArchiveAlertsRepository eventsManager;

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable)error;
        if (this.eventsManager.listener != null) {
            this.eventsManager.listener.refreshState();
        }

        Log.e("EventsManager", "getAlertsWithMerge() Rx onError: " + throwable.getMessage());
    }

    @Override
    public final void run() {
        if (this.eventsManager.listener != null) {
            this.eventsManager.listener.refreshState();
        }

        Log.e("EventsManager", "getAlertsWithMerge() Rx onComplete");
    }

    public AlertsMergeCallback(ArchiveAlertsRepository eventsManager) {
        super();
        this.eventsManager = eventsManager;
    }
}
