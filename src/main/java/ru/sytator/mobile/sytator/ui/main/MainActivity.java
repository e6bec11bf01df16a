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

import app.alarms.MainTabNavigator;
import app.ui.profile.MainProfileFragment;
import banners.BannerState;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Главный экран: панель с заголовком, вкладки нижней навигации (камеры, профиль) и место для их
 * фрагментов {@code main_activity_container}. Вкладка открывается поверх пустого стека, поэтому
 * на корневом экране в стеке одна запись, и «назад» с него закрывает экран. Сообщения
 * показываются баннером над нижней навигацией.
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

    public final List<Fragment> tabFragments = new ArrayList<>();
    public final List<String> tabTitles = new ArrayList<>();
    public AHBottomNavigation bottomNavigation;
    public Fragment currentFragment;
    public ImageView toolbarImage;

    private TextView toolbarTitle;
    private View snackbarContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle = findViewById(R.id.main_toolbar_title);
        toolbarImage = findViewById(R.id.main_toolbar_image);
        snackbarContainer = findViewById(R.id.main_activity_container);

        tabFragments.add(MainCamerasFragment.newInstance(this));
        tabTitles.add(getString(R.string.nav_cameras_title));
        MainProfileFragment profileFragment = new MainProfileFragment();
        profileFragment.messageView = new MainTabNavigator(this, 0);
        tabFragments.add(profileFragment);
        tabTitles.add(getString(R.string.nav_profile_title));

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.nav_cameras_title), R.drawable.ic_nav_cameras));
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.nav_profile_title), R.drawable.ic_nav_profile));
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

        OnboardingManager.getInstance().setContext(this);
        OnboardingManager.getInstance().checkReadyToShowAppFeedback();
    }

    /**
     * Открывает фрагмент вкладки вместо всего, что было открыто поверх вкладок.
     */
    private void showTab(int position) {
        currentFragment = tabFragments.get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.main_activity_container, currentFragment)
                .addToBackStack(null)
                .commit();
        setToolbarTitle(tabTitles.get(position));
    }

    @Override
    public void onBackPressed() {
        // на корневом экране в стеке только вкладка: её не снимаем, а закрываем экран
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void setToolBarTitle(String title) {
        setToolbarTitle(title);
    }

    /**
     * Баннер над нижней навигацией; до разметки экрана - всплывающее сообщение.
     */
    public void showMessage(String message) {
        if (snackbarContainer == null) {
            Toast.makeText(SYTATORApplication.appContext, message, Toast.LENGTH_SHORT).show();
            return;
        }
        BannerState.show(snackbarContainer, message, 8, 0);
    }

    @Override
    public void showNotificationBanner(String text) {
        showMessage(text);
    }
}
