package app.login;

import android.view.View;
import android.widget.TextView;

// staged (left-out twin app.alerts.AlertAdapter):
/*
import app.alerts.AlertAdapter;
import app.alerts.AlertViewHolder;
import app.alerts.MultiHolder;
*/

import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

/**
 * One long-click listener type serving two screens; kind selects the cast of host and view.
 */
public final class ViewLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object host, view;

    public ViewLongClickListener(Object host, int kind, Object view){
        this.kind = kind;
        this.host = host;
        this.view = view;
    }


    @Override
    public final boolean onLongClick(View v) {
        switch (kind){

            // Kind 0 expects a login activity host and a text view, which may be null.
            case 0:{
                LoginActivity activity = (LoginActivity) host;
                TextView versionView = (TextView) view;

                // долгое нажатие переключает показ информации о сборке
                if (activity.isBusy) {
                    activity.isBusy = false;

                    if (versionView != null) { versionView.setVisibility(View.GONE);}
                }
                else {
                    activity.isBusy = true;

                    if (versionView != null) {
                        versionView.setText("Build: 1.8.71,\n commit: 65976fb3,\n date: [08.11.2026|17-36]");
                        versionView.setVisibility(View.VISIBLE);
                    }
                }

                return true;
            }

            // Any other kind expects an alert view holder host and a multi holder whose target is
            // an alert adapter.
            default:{

                // staged (left-out twin app.alerts.AlertAdapter):
                /*
                boolean expanded = (((AlertViewHolder) host).actionPanel.getVisibility() == View.VISIBLE);
                int position = ((AlertViewHolder) host).getItemPosition();

                AlertAdapter target = (AlertAdapter) (((MultiHolder) view).target);
                */


                // staged (left-out twin app.alerts.AlertAdapter):
                /*
                // Long-pressing the open row closes it with -1; otherwise this row becomes the
                // only open one.
                if (expanded) {
                    target.openPosition = -1;
                    target.refresh();
                } else {
                    target.openPosition = position;
                    target.refresh();
                }
                */
                return true;
            }

        }
    }
}
