package ru.sytator.mobile.sytator.ui.main;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * What the main-screen tests share: a session from the stand-in server and a clean start.
 */
final class MainScreenSupport {

    static {
        CloudStub.SERVER.getClass();
    }

    private MainScreenSupport() {
    }

    /** Signs in: the token comes from the server. */
    static void logIn(String email, String password) {
        LoginResponse[] reply = new LoginResponse[1];
        MobileRetrofitService.getInstance().getAuthToken(email, password, (state, response) -> reply[0] = response);
        CloudStub.await(() -> reply[0] != null);
        MobileRetrofitService.getInstance().setAuthToken(reply[0].accessToken);
    }

    /** A fresh start: no stored preferences, no cached camera list. */
    static void freshStart() {
        // on a device the image loader's provider from the manifest starts with the app;
        // Robolectric leaves providers out
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the preferences outlive a test in the app's singletons
        PreferencesController.getInstance().preferences.edit().clear().commit();
        CamerasRepository.getInstance().resetCashTime();
    }
}
