package app.alarms;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHNotification;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Calendar;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.Utils;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;

public final class UnreadBadgeUpdater implements RealmChangeListener<Realm> {
    public final MainActivity activity;

    @Override
    public final void onChange(Realm input) {
        Realm realmIn = input;
        MainActivity mainActivity = this.activity;
        AlertsDB repository = mainActivity.repository;
        if (repository != null) {
            Calendar instance = Calendar.getInstance(Utils.getTimezoneForAllEvents());
            long mCurrentDay = instance.getTimeInMillis();
            instance.add(6, -6);
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            long mInitialDay = instance.getTimeInMillis();
            RealmQuery<Alert> query = repository.realm.where(Alert.class);
            query.between("startTime", mInitialDay, mCurrentDay);
            query.equalTo("isRead", Boolean.FALSE);
            RealmResults<Alert> unreadAlerts = query.findAll();
            if (!unreadAlerts.isEmpty()) {
                int alertCount = unreadAlerts.size();
                if (mainActivity.bottomNavigation != null) {
                    String count = alertCount + "";
                    int backgroundColor = ContextCompat.getColor(SYTATORApplication.context,
                            R.color.navigation_color_light);
                    int textColor = ContextCompat.getColor(SYTATORApplication.context,
                            R.color.colorPrimary);
                    AHNotification notification = new AHNotification.Builder()
                            .setText(count)
                            .setTextColor(textColor)
                            .setBackgroundColor(backgroundColor)
                            .build();
                    AHBottomNavigation navigation = mainActivity.bottomNavigation;
                    navigation.setNotification(notification, 1);
                }
            } else {
                AHBottomNavigation navigation = mainActivity.bottomNavigation;
                if (navigation != null) {
                    navigation.setNotification("", 1);
                }
            }
        }
    }

    public UnreadBadgeUpdater(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
