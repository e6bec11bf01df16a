/*
 * Receives the result of a bookmark request for one alert and reports it with a short toast. On
 * success it also sets the alert's bookmarked flag and writes the alert inside a transaction on
 * the settings store.
 */
package app.alerts;

import android.widget.Toast;

import app.storage.ActivityCallback;
import app.storage.SettingsSource;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class BookmarkCallback2 implements MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback {
    public final Alert alert;

    public BookmarkCallback2(final Alert alert) {
        this.alert = alert;
    }

    @Override
    public final void onError(final String s) {
        Toast.makeText(SYTATORApplication.appContext, 2131951852, 0).show();
    }

    @Override
    public final void onSuccess(final RestState restState, final String s) {
        Toast.makeText(SYTATORApplication.appContext, 2131951853, 0).show();
        final ActivityCallback t = SettingsSource.getInstance();
        final Alert alert = this.alert;
        // The flag is set before the write so the stored alert carries it.
        alert.setBookmarked(true);
        final MultiHolder d = t.beginTransaction();
        ((io.realm.s_2) ((ActivityCallback) d.target).realm).M(alert);
        d.commitTransaction();
    }
}
