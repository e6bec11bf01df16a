/*
 * Click handler shared by buttons of ConnectionStatementsActivity, with actionId choosing the
 * action. Id 0 behaves like the back button, and every other value opens WebActivity on the
 * support page, passing the page title and address as extras.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.addcamera.ConnectionStatementsActivity;
import ru.sytator.mobile.sytator.ui.web.WebActivity;

public final class ConnectionStatementsClickListener implements View.OnClickListener {
    public final int actionId;
    public final ConnectionStatementsActivity activity;

    public ConnectionStatementsClickListener(ConnectionStatementsActivity connectionStatementsActivity, int i) {
        this.actionId = i;
        this.activity = connectionStatementsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id but 0 falls through to default, so a new action needs its own case above default.
        switch (this.actionId) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ConnectionStatementsActivity connectionStatementsActivity = this.activity;
                Intent intent = new Intent(connectionStatementsActivity, (Class<?>) WebActivity.class);
                intent.putExtra("TITLE_KEY", connectionStatementsActivity.getString(R.string.support_title));

                intent.putExtra("LINK_KEY", "https://www.videocloud.example/podderzhka");
                connectionStatementsActivity.startActivity(intent);
                return;
        }
    }
}
