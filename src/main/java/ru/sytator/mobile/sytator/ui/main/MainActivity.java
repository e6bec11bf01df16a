/*
 * Hosts the main screen. It builds the three tab fragments and their titles, drives the bottom
 * navigation, and keeps the back stack so that each tab sits alone at its bottom. Selecting a tab
 * calls showTab, which clears the stack, shows the tab fragment and sets the toolbar title.
 * Screens pushed later sit above it, and onBackPressed relies on that layout to finish from the
 * root. An AlertsDB change listener keeps the unread badge current until onDestroy removes it.
 * Fragments reach the activity through OnNotificationListener and the public toolbar and selection
 * methods.
 */
package ru.sytator.mobile.sytator.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

import app.alarms.EventsFragment;
import app.alarms.MainTabClickListener;
import app.alarms.MainTabNavigator;
import app.alarms.UnreadBadgeUpdater;
import app.ui.clicks.ClickHandler;
import app.ui.profile.MainProfileFragment;
import banners.BannerState;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * Главный экран: панель с заголовком, вкладки нижней навигации (камеры, события, профиль) и место
 * для их фрагментов {@code main_activity_container}. Вкладка открывается поверх пустого стека,
 * поэтому на корневом экране в стеке одна запись, и «назад» с него закрывает экран. Сообщения
 * показываются баннером над нижней навигацией. На вкладке событий - число непрочитанных событий
 * за неделю (обновляется при каждом изменении базы событий); в режиме выбора событий вместо
 * заголовка панели - кнопки «выбрать все», «удалить», «прочитано».
 */
public class MainActivity extends AppCompatActivity implements OnNotificationListener {

    /** Вкладка, открываемая при запуске. */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Слушатель «у камер пользователя есть события» (по списку камер).
     */
    public interface OnHasAlertsListener {
        void onChange(boolean hasAlerts);
    }

    /**
     * Parallel lists indexed by tab position. Their order must match the addItem calls below: 0
     * cameras, 1 events, 2 profile.
     */
    public final List<Fragment> tabFragments = new ArrayList<>();
    public final List<String> tabTitles = new ArrayList<>();
    public AHBottomNavigation bottomNavigation;
    /**
     * The tab fragment last shown by showTab; screens pushed over it do not change this field.
     */
    public Fragment currentFragment;
    public ImageView toolbarImage;
    /** База событий: по её изменениям обновляется число непрочитанных на вкладке событий. */
    public AlertsDB repository;

    private TextView toolbarTitle;
    private View snackbarContainer;
    private View eventsActions;
    private UnreadBadgeUpdater unreadBadgeUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's built-in title is hidden. toolbarTitle is shown instead and set through
        // setToolbarTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.main_toolbar_title);
        toolbarImage = findViewById(R.id.main_toolbar_image);
        toolbarImage.setOnClickListener(new ClickHandler(15, this));
        eventsActions = findViewById(R.id.events_actions);
        // One listener class handles all three selection actions, told apart by the index 0, 1 or
        // 2.
        findViewById(R.id.events_select_all).setOnClickListener(new MainTabClickListener(this, 0));
        findViewById(R.id.events_delete_selected).setOnClickListener(new MainTabClickListener(this, 1));
        findViewById(R.id.events_mark_read).setOnClickListener(new MainTabClickListener(this, 2));
        // The fragment container doubles as the anchor for banners in showMessage.
        snackbarContainer = findViewById(R.id.main_activity_container);

        // Fragments are created once here and reused every time their tab is selected again.
        tabFragments.add(MainCamerasFragment.newInstance(this));
        tabTitles.add(getString(R.string.nav_cameras_title));
        tabFragments.add(new EventsFragment());
        tabTitles.add(getString(R.string.nav_events_title));
        MainProfileFragment profileFragment = new MainProfileFragment();
        profileFragment.messageView = new MainTabNavigator(this, 0);
        tabFragments.add(profileFragment);
        tabTitles.add(getString(R.string.nav_profile_title));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.nav_cameras_title), R.drawable.ic_nav_cameras));
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.nav_events_title), R.drawable.ic_nav_events));
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.nav_profile_title), R.drawable.ic_nav_profile));
        // Reselecting the current tab does nothing. Returning true lets the bar mark the item as
        // selected.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (!wasSelected) {
                    showTab(position);
                }
                return true;
            }
        });
        bottomNavigation.setCurrentItem(DEFAULT_POSITION);

        repository = Db.getAlertsDB();
        unreadBadgeUpdater = new UnreadBadgeUpdater(this);
        // The listener is registered first, then onChange is called directly once, so the badge
        // shows the current count without waiting for the first database change.
        repository.realm.addChangeListener(unreadBadgeUpdater);
        unreadBadgeUpdater.onChange(repository.realm);

        OnboardingManager.getInstance().setContext(this);
        OnboardingManager.getInstance().checkReadyToShowAppFeedback();
    }

    /**
     * Открывает фрагмент вкладки вместо всего, что было открыто поверх вкладок.
     */
    private void showTab(int position) {
        currentFragment = tabFragments.get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops every entry, including the first. This is queued before the commit below, so the
        // replace runs on an empty stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.main_activity_container, currentFragment)
                .addToBackStack(null)
                .commit();
        setToolbarTitle(tabTitles.get(position));
    }

    @Override
    protected void onDestroy() {
        if (repository != null) {
            // Removed before super so the database stops calling into a destroyed activity.
            repository.realm.removeChangeListener(unreadBadgeUpdater);
        }
        super.onDestroy();
    }

    /** Режим выбора событий: панель действий с выбранными событиями вместо заголовка. */
    public void showEventsActions(boolean shown) {
        // The two views swap, so exactly one of the actions panel and the title is visible.
        eventsActions.setVisibility(shown ? View.VISIBLE : View.GONE);
        toolbarTitle.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // на корневом экране в стеке только вкладка: её не снимаем, а закрываем экран
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return;
        }
        // With more than one entry, the top screen is popped and the tab below shows again.
        super.onBackPressed();
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * A second spelling that delegates, so callers using either name update the same title view.
     */
    public void setToolBarTitle(String title) {
        setToolbarTitle(title);
    }

    /**
     * Баннер над нижней навигацией; до разметки экрана - всплывающее сообщение.
     */
    public void showMessage(String message) {
        // snackbarContainer stays null until onCreate finds it, so early messages go out as a
        // toast using the application context.
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
            return;
        }
        BannerState.show(snackbarContainer, message, 8, 0);
    }

    @Override
    public void showNotificationBanner(String text) {
        // OnNotificationListener entry point for attached fragments that look for that interface;
        // their banners go through showMessage.
        showMessage(text);
    }
}
