/*
 * Copies the optional push extras into public fields. It then posts one delayed empty message to a
 * main-thread handler whose callback is a dispatcher of kind 1 holding this activity, and that
 * dispatcher acts once the splash is over.
 */
package ru.sytator.mobile.sytator.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.overlay.MessageDispatcher;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.utils.Constants;

/**
 * Заставка. Данные пуша (камера, пользователь, время события) передаются экрану входа.
 */
public class SplashActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY = 1000L;

    public String devCode;
    public int userId;
    public long timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            devCode = extras.getString(Constants.DEVCODE);
            userId = parseNumber(extras.get("user_id")).intValue();
            timestamp = parseNumber(extras.get("timestamp")).longValue();
        }
        // The message is handled SPLASH_DELAY (one second) after onCreate, by which time the
        // fields are already filled.
        new Handler(Looper.getMainLooper(), new MessageDispatcher(1, this)).sendEmptyMessageDelayed(0, SPLASH_DELAY);
    }

    // Push data comes as strings; an extra set by the app itself may already be a number.
    private static Number parseNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            // Example: the string "42" gives 42, while "abc" or a missing key gives 0 instead of
            // throwing.
            return value == null ? 0L : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
