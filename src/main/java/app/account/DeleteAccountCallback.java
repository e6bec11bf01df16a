/*
 * Handles both server replies of account deletion as a chain. A successful kind 0 reply starts the
 * deletion request with a new kind 1 callback. A successful reply of any other kind logs out and
 * schedules a restart. A failed reply at either step hides the fragment's progress view if there
 * is one and shows a generic error toast.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import app.ui.sections.SectionFragment;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

/**
 * Ответ на запрос удаления аккаунта из раздела «Настройки». Вид 0 - проверка перед удалением: если
 * сервер разрешает, аккаунт удаляется (вид 1); после удаления сессия заканчивается, как при выходе.
 */
public final class DeleteAccountCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {
    public final SectionFragment fragment;
    public final int kind;

    public DeleteAccountCallback(SectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCallback(RestState state, String data) {
        SYTATORApplication context = SYTATORApplication.instance;
        // Every state other than SUCCESS counts as a failure here, whichever step it came from.
        if (state != RestState.SUCCESS) {
            if (fragment.progressView != null) {
                fragment.progressView.setVisibility(View.GONE);
            }
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        } else if (kind == 0) {
            // The second callback shares the same fragment, so a failure at that step hides the
            // same progress view.
            MobileRetrofitService.getInstance().deleteAccount(new DeleteAccountCallback(fragment, 1));
        } else {
            // Logout runs before the restart is scheduled, and only a successful non-zero kind
            // reaches this branch.
            LoginActivity.logout(context);
            LoginActivity.scheduleRestart(context);
        }
    }
}
