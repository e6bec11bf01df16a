/*
 * Builds the sign-in screen as a two-page pager, login first and registration second, with tab
 * labels taken from the adapter's titles. E-mail and password passed in the starting intent are
 * forwarded to the login page. The progress bar and toast helpers are public so code outside the
 * class can call them, and showNotificationBanner sends banners to the same toast. The static
 * methods need no activity instance: logout calls clearDeviceToken and removeUserData, then resets
 * the network tokens, the camera cache, the events and the stored alerts, and scheduleRestart
 * brings the app back at the splash screen.
 */
package ru.sytator.mobile.sytator.ui.main.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.LoginFragment2;
import app.login.PushTokenDeleteLogger;
import app.login.ViewLongClickListener;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.ui.SplashActivity;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.ui.main.EventsManager;
import ru.sytator.mobile.sytator.utils.db.Db;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Экран входа: вкладки «Вход» и «Регистрация». Статические методы завершают сессию и
 * перезапускают приложение.
 */
public class LoginActivity extends AppCompatActivity implements OnNotificationListener {

    /**
     * Preference key holding this device's push token; clearDeviceToken reads it and removes it,
     * while removeUserData leaves it alone.
     */
    public static final String PUSH_TOKEN_KEY = "firebase_or_huawei_token";

    public boolean isBusy;

    /**
     * Assigned in onCreate, so the progress methods below must not be called before the activity
     * is created.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Looked up after setContentView, because before it the layout holding the view does not
        // exist yet.
        progressBar = findViewById(R.id.login_progress);

        // E-mail and password from registration are handed to the login page as its arguments.
        LoginFragment2 loginFragment = new LoginFragment2();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle args = new Bundle();
            // A missing key in the extras yields null, so the login page can receive null e-mail
            // and password arguments.
            args.putString("userEmail", extras.getString("userEmail"));
            args.putString("userPassword", extras.getString("userPassword"));
            loginFragment.setArguments(args);
        }

        // Parallel lists indexed by tab position (0 login, 1 registration); a new page needs its
        // title added at the same index, or the adapter pairs pages with the wrong labels.
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(loginFragment);
        titles.add(getString(R.string.login_tab));
        pages.add(RegisterPagerFragment.newInstance(this));
        titles.add(getString(R.string.register_tab));

        ViewPager pager = findViewById(R.id.login_pager);
        // With this behaviour only the page on screen is resumed, and the other page goes no
        // further than started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above; the fragment manager asks for a page only
                // when it does not already hold one for that position.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TabLayout tabs = findViewById(R.id.login_tabs);
        // The tabs are created from the adapter's getCount and getPageTitle, so the adapter must
        // be set before this call.
        tabs.setupWithViewPager(pager);
        // долгое нажатие на вкладки показывает и прячет данные сборки
        tabs.setOnLongClickListener(new ViewLongClickListener(this, 0, findViewById(R.id.login_build_info)));
    }

    public void startProgressFlicker() {
        // Shows the bar; stopProgressFlicker undoes it with GONE, which also frees the bar's space
        // in the layout.
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopProgressFlicker() {
        progressBar.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        // Each call raises a new long toast, so several calls in a row queue several toasts.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNotificationBanner(String message) {
        showMessage(message);
    }

    /**
     * Ends the session: the push token leaves the server, the stored login and the tokens are
     * dropped, and so is what the app keeps of the account for the next one (the process stays):
     * its cameras and its events.
     */
    public static void logout(Context context) {
        // Runs first, while the token key is still in the preferences and the service still holds
        // the session's auth token.
        clearDeviceToken(context);
        removeUserData(context);
        // Empty strings replace both session tokens in the shared service instance; the
        // preferences are not touched here.
        MobileRetrofitService.getInstance().setAuthToken("");
        MobileRetrofitService.getInstance().setRefreshToken("");
        CamerasRepository.getInstance().resetCashTime();
        EventsManager.getInstance().killAll();
        // The range covers every long value, so every stored alert is deleted whatever its start;
        // for example, starts of 0 and of the current time both fall inside it, and the empty list
        // adds nothing back.
        Db.getAlertsDB().beginTransaction().replaceAlertsByRange(Collections.emptyList(), Long.MIN_VALUE, Long.MAX_VALUE).commit();
    }

    /** Starts the app again from the launcher, replacing the task. */
    public static void scheduleRestart(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK, which only works
        // together with NEW_TASK, finishes every activity of the old task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Forgets the stored login of every method (saved, PIN, fingerprint) and the account's camera count. */
    public static void removeUserData(Context context) {
        // commit writes synchronously, so the keys are already gone when this returns, for example
        // just before scheduleRestart.
        PreferencesController.getInstance().preferences.edit()
                .remove("authType")
                .remove("savedAuthData")
                .remove("encryptedPinAuthData")
                .remove("pinForSession")
                .remove("randomKeyForSession")
                .remove("encryptedFingerAuthData")
                .remove("encryptedFingerAuthDataKey")
                .remove("user_cameras_count")
                .remove("user_has_more_one_camera")
                .commit();
    }

    /** Removes this device's push token from the server and from the preferences. */
    public static void clearDeviceToken(Context context) {
        SharedPreferences preferences = PreferencesController.getInstance().preferences;
        // An absent key gives the empty default, and then neither the server nor the preferences
        // are touched.
        String token = preferences.getString(PUSH_TOKEN_KEY, "");
        if (!token.isEmpty()) {
            MobileRetrofitService.getInstance().deleteDeviceToken(token, new PushTokenDeleteLogger());
            // The local key is dropped right after the request is issued, without reading its
            // result, which goes only to the callback object.
            preferences.edit().remove(PUSH_TOKEN_KEY).commit();
        }
    }
}
