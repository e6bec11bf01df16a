package app.alarms;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import realmstore.ActivityCallback;
import timeutil.TimeZones;
import widgets.TextFormat;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public final class UnreadBadgeUpdater implements io.realm.B_2 {
    public final MainActivity activity;

    @Override
    public final void a(Object input) {
        Realm realmIn = (Realm)input;
        MainActivity mainActivity = this.activity;
        ActivityCallback repository = mainActivity.repository;
        if (repository != null) {
            Calendar instance = Calendar.getInstance(TimeZones.getLocalZone());
            long mCurrentDay = instance.getTimeInMillis();
            instance.add(6, -6);
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            long mInitialDay = instance.getTimeInMillis();
            RealmQuery query = ((Realm) repository.realm).Y();
            query.a(mInitialDay, mCurrentDay);
            query.b("isRead", Boolean.FALSE);
            RealmResults unreadAlerts = query.d();
            if (!unreadAlerts.isEmpty()) {
                int alertCount = unreadAlerts.size();
                if (mainActivity.bottomNavigation != null) {
                    String count = com.huawei.hms.adapter.a_2.e(alertCount, "");
                    int backgroundColor = P0.c_2.a(SYTATORApplication.context,
                            R.color.navigation_color_light);
                    int textColor = P0.c_2.a(SYTATORApplication.context,
                            R.color.colorPrimary);
                    D3.b_2 notification = new D3.b_2();
                    notification.a = count;
                    notification.b = textColor;
                    notification.c = backgroundColor;
                    AHBottomNavigation navigation = mainActivity.bottomNavigation;
                    ArrayList items = navigation.d;
                    if (1 > items.size() - 1) {
                        Locale locale = Locale.US;
                        String message = TextFormat.surround(items.size(),
                                "The position (1) is out of bounds of the items (", " elements)");
                        throw new IndexOutOfBoundsException(message);
                    }
                    navigation.m.set(1, notification);
                    navigation.d(1, true);
                }
            } else {
                AHBottomNavigation navigation = mainActivity.bottomNavigation;
                if (navigation != null) {
                    ArrayList items = navigation.d;
                    if (1 > items.size() - 1) {
                        Locale locale = Locale.US;
                        String message = TextFormat.surround(items.size(),
                                "The position (1) is out of bounds of the items (", " elements)");
                        throw new IndexOutOfBoundsException(message);
                    }
                    List notifications = navigation.m;
                    D3.b_2 emptyNotification = new D3.b_2();
                    emptyNotification.a = "";
                    emptyNotification.b = 0;
                    emptyNotification.c = 0;
                    notifications.set(1, emptyNotification);
                    navigation.d(1, false);
                }
            }
        }
    }

    public UnreadBadgeUpdater(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
