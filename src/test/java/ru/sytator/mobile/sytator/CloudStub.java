/*
 * Loads a test cloud server from a seed file once per JVM, when the class is first touched, and
 * sends the app's hosts and TLS connections to it. Tests reset the shared sign-in state with
 * endSession and wait for asynchronous replies with await, which keeps the main looper turning
 * meanwhile.
 */
package ru.sytator.mobile.sytator;

import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;
import stubs.cloud.CloudServer;

/**
 * Starts the stand-in cloud server once for the test run and points the app's hosts at it.
 */
public final class CloudStub {

    public static final CloudServer SERVER = CloudServer.start(0, Paths.get("stubs/cloud/seed.json"));

    static {
        // These properties are set during class initialization, so they are already in place once
        // any test has reached SERVER or a method here.
        System.setProperty("sytator.cloud", SERVER.baseUrl());
        System.setProperty("sytator.cloud.audio", String.valueOf(SERVER.audioPort()));
        // the players reach the stand-in's HTTPS listener: this machine trusts its certificate
        SSLContext tls = SERVER.clientTls();
        // Both defaults apply to the whole JVM and stay for the rest of the run.
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private CloudStub() {
    }

    /** Ends the signed-in state that the app's singletons keep across tests. */
    public static void endSession() {
        MobileRetrofitService.getInstance().setAuthToken("");
        MobileRetrofitService.getInstance().setRefreshToken("");
        // commit is synchronous, so the next test starts with an empty preference file.
        PreferencesController.getInstance().preferences.edit().clear().commit();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // Ten-second deadline; each pass idles the main looper and sleeps 5 ms, so posted
        // callbacks run between checks.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs work that was posted together with the reply that made the condition
        // true.
        ShadowLooper.shadowMainLooper().idle();
    }
}
