/*
 * Reports the result of adding an alert to bookmarks with a toast, and on success flags the alert
 * as bookmarked and writes it to storage.
 */
package app.alerts;

import android.widget.Toast;

import callbacks.ActivityCallback;

import common.IntComparisons;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class BookmarkCallback implements MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback {
    public final Alert alert;

    public BookmarkCallback(Alert alert) {
        this.alert = alert;
    }

    @Override // ru.sytator.mobile.sytator.api.MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback
    public void onError(String errorResult) {
        // The error text is ignored; the toast shows a fixed string resource, and duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(SYTATORApplication.instance, 2131951852, 0).show();
    }

    @Override // ru.sytator.mobile.sytator.api.MobileRetrofitService.OnMobileRestHandler.OnAddToBookmarkCallback
    public void onSuccess(RestState result, String resultString) {
        Toast.makeText(SYTATORApplication.instance, 2131951853, 0).show();
        ActivityCallback storage = IntComparisons.storage();
        Alert alert = this.alert;
        // The flag is set on the alert this callback was built with, before the transaction
        // begins.
        alert.setBookmarked(true);
        MultiHolder transaction = storage.beginTransaction();
        ((io.realm.s_2) ((ActivityCallback) transaction.target).target).M(alert);
        transaction.commitTransaction();
    }
}
