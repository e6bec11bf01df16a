/*
 * Replaces BiometricPrompt.authenticate so tests can see when a prompt is waiting and complete it
 * with touch. The three static fields hold the waiting request between those calls and are shared
 * by every prompt in the JVM.
 */
package ru.sytator.mobile.sytator;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The fingerprint sensor for tests: keeps the prompt that is showing and, on a touch, answers it
 * with the prompt's own crypto object (Robolectric's shadow answers without it).
 */
@Implements(BiometricPrompt.class)
public class FingerprintSensor {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancel,
                                Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        // Records the request without showing anything; a later authenticate overwrites one that
        // was never answered.
        FingerprintSensor.crypto = cryptoObject;
        FingerprintSensor.executor = executor;
        FingerprintSensor.callback = callback;
    }

    public static boolean promptShowing() {
        return callback != null;
    }

    public static void touch() {
        // The callback is copied before it is cleared, so promptShowing turns false at once while
        // the queued lambda still answers.
        BiometricPrompt.AuthenticationCallback answer = callback;
        BiometricPrompt.AuthenticationResult result = new BiometricPrompt.AuthenticationResult(crypto, 2);
        callback = null;
        // Success is delivered on the executor the prompt was given, as BiometricPrompt does.
        executor.execute(() -> answer.onAuthenticationSucceeded(result));
    }
}
