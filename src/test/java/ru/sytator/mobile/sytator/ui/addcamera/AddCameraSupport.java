/*
 * Helpers for the add-camera tests, each of which sets up one piece of the world the wizard sees.
 * newAccount signs up a fresh account on CloudStub's server through the app's own REST service and
 * waits for the answer. qrFrame draws a QR code into a camera preview buffer. The other helpers
 * set the phone's Wi-Fi and location through Robolectric shadows and the camera's serial and
 * networks through system properties. skipWaits wakes the wizard's sleeping worker threads, so
 * that a wait condition can shorten their pauses on every poll.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.utils.helpers.Crypto;

/**
 * What the add-camera tests share: a fresh account of the stand-in server (so that the cameras they
 * add leave the seed accounts alone) and a camera frame showing a QR code.
 */
public final class AddCameraSupport {

    static {
        // Touching SERVER forces CloudStub's class, and so its static set-up, to be initialised
        // before any helper here runs.
        CloudStub.SERVER.getClass();
    }

    private static final AtomicInteger ACCOUNTS = new AtomicInteger();

    private AddCameraSupport() {
    }

    /** Registers a new account on the server (no cameras, nothing of the seed's); its e-mail. */
    public static String newAccount() {
        String email = "addcam" + ACCOUNTS.incrementAndGet() + "-" + System.nanoTime() + "@example.com";
        // A one-element array, because the callback lambda can only capture an effectively final
        // local yet must hand back the state it receives.
        RestState[] created = new RestState[1];
        // the app sends the password's hash, on sign-up as on sign-in
        MobileRetrofitService.getInstance().createAccount(email, Crypto.md5(password(email)), (state, data) -> created[0] = state);
        // createAccount answers through its callback rather than returning a value, so this polls
        // until the callback has stored a state.
        CloudStub.await(() -> created[0] != null);
        if (created[0] != RestState.SUCCESS) {
            throw new AssertionError("account not created");
        }
        return email;
    }

    /** The password of an account that newAccount registered. */
    public static String password(String email) {
        // Derived from the address alone, so a test can sign in again with only the e-mail.
        // hashCode may be negative, which gives for example "secret-1234".
        return "secret" + email.hashCode();
    }

    /** An NV21 preview frame of the camera's preview size with the QR code of text in it. */
    public static byte[] qrFrame(String text, Camera camera) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // The QR code is a square as tall as the frame's shorter side, drawn at the top-left
        // corner. For a 640x480 preview it is 480x480, and the other 160 columns stay white.
        int side = Math.min(w, h);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes. At 640x480 that is
        // 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only pixels inside the square read the matrix; the bounds check keeps qr.get
                // from being asked for a point outside it.
                boolean black = x < side && y < side && qr.get(x, y);
                frame[y * w + x] = (byte) (black ? 0 : 255);
            }
        }
        for (int i = w * h; i < frame.length; i++) {
            // Sets every chroma byte to 128, the neutral value, so the frame is pure grey and only
            // the luma plane carries the code.
            frame[i] = (byte) 128;
        }
        return frame;
    }

    /** The phone is on the Wi-Fi network ssid at frequencyMhz (Robolectric's WifiManager shadow). */
    public static void phoneOnWifi(String ssid, int frequencyMhz) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequencyMhz);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Location (needed to pick Wi-Fi networks) is on. */
    public static void locationOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
    }

    /**
     * The camera on this machine (the device SDK stand-in) has this serial and sees these Wi-Fi
     * networks.
     */
    public static void cameraOnThisMachine(String serial, String wlans) {
        // System properties are JVM-wide and stay set until a later call replaces them.
        System.setProperty("netsdk.camera.serial", serial);
        System.setProperty("netsdk.camera.wlans", wlans);
    }

    /**
     * Cuts short the code's own waits on its worker threads (the camera's reboot, the cloud's
     * set-up, the countdowns between tries): a thread asleep in the wizard's code is interrupted,
     * which the code takes as the end of the wait. Returns true, to be used inside a condition.
     */
    public static boolean skipWaits() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = e.getValue();
            // Keeps only threads whose top frame is a method whose name starts with "sleep", and
            // that have a caller frame below it.
            if (stack.length < 2 || !stack[0].getMethodName().startsWith("sleep")) {
                continue;
            }
            for (StackTraceElement frame : stack) {
                // A thread is interrupted only when a frame of this package lies somewhere on its
                // stack. The break then stops the scan, so each call interrupts a matching thread
                // once.
                if (frame.getClassName().startsWith("ru.sytator.mobile.sytator.ui.addcamera.")) {
                    e.getKey().interrupt();
                    break;
                }
            }
        }
        // Always true, so the call can sit first in an && chain and run on every poll of a wait
        // condition.
        return true;
    }
}
