/*
 * Shared setup for the main-screen tests. freshStart wipes the state that survives between tests,
 * fromLauncher walks from the launcher through the login screen into MainActivity, and cameraNames
 * reads the camera rows after forcing a layout. Callers run freshStart before fromLauncher; logIn
 * reaches CloudStub through the same MobileRetrofitService singleton the app itself uses.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraSupport;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginScreen;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * What the main-screen tests share: a session from the stand-in server and a clean start.
 */
public final class MainScreenSupport {

    static {
        // Reading CloudStub.SERVER loads CloudStub, so its static setup is done before these
        // helpers are used.
        CloudStub.SERVER.getClass();
    }

    private MainScreenSupport() {
    }

    /** Signs in: the token comes from the server. */
    static void logIn(String email, String password) {
        // The array lets the callback store the reply, and the await below waits until it has
        // arrived.
        LoginResponse[] reply = new LoginResponse[1];
        MobileRetrofitService.getInstance().getAuthToken(email, password, (state, response) -> reply[0] = response);
        CloudStub.await(() -> reply[0] != null);
        // Only the service's token is set, so later requests run as this account without any
        // screen being involved.
        MobileRetrofitService.getInstance().setAuthToken(reply[0].accessToken);
    }

    /** A fresh start: no stored preferences, no cached camera list. */
    public static void freshStart() {
        // on a device the image loader's provider from the manifest starts with the app;
        // Robolectric leaves providers out
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the preferences outlive a test in the app's singletons
        PreferencesController.getInstance().preferences.edit().clear().commit();
        // The cache time kept in the CamerasRepository singleton also outlives a test, so it is
        // reset as well.
        CamerasRepository.getInstance().resetCashTime();
    }

    /**
     * Starts the app at its launcher and returns the main screen it reaches: typed in with the given
     * way of keeping the session (0: none), or with no typing when email is null (a kept session).
     */
    public static MainActivity fromLauncher(String email, String password, int method) {
        LoginActivity login = LoginScreen.open();
        // When email is null nothing is typed, and the login screen must move on by itself from a
        // kept session.
        if (email != null) {
            LoginScreen.login(login, email, password, method);
        }
        // MainActivity is built from the intent the login screen started, so its extras reach the
        // main screen; setup takes it through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginScreen.awaitStarted(login)).setup().get();
        // Idling the main looper runs the work posted during startup before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The same with a new account of the server (AddCameraSupport.newAccount): no cameras. */
    public static MainActivity newAccountFromLauncher() {
        String email = AddCameraSupport.newAccount();
        return fromLauncher(email, AddCameraSupport.password(email), 0);
    }

    /** The camera names the camera list shows, top to bottom. */
    static List<String> cameraNames(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.cameras_rv);
        // A height of 4000 pixels leaves room for every row, because RecyclerView only lays out
        // the children that fit; a longer list would come back cut short.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.camera_one_item_title);
            // Children without a title view are skipped.
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }
}
