/*
 * Runs one biometric request at a time. validate rejects bad or overlapping requests, and
 * authenticate prepares a cipher on a background executor. cancelAuthentication tears down the
 * prompt and flags pending work so that late results are ignored. The authenticating flag, the
 * current CipherRequest and the AuthCallback together record what is in flight.
 */
package app.biometric.crypto;

import android.os.Handler;
import android.os.Looper;

import androidx.biometric.g_2;
import androidx.biometric.h;
import androidx.biometric.j_2;
import androidx.biometric.n_2;
import androidx.emoji2.text.l_2;
import androidx.fragment.app.y_2;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.firebase.messaging.t_2;

import crypto.CryptoHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import n7.r_2;

import prompt.BiometricPromptConfig;

import requests.CipherRequest;

public final class BiometricAuthenticator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set when authenticate starts. validate treats it, like an active AuthCallback, as a request
	 * already running.
	 */
	public boolean authenticating = false;

	public AuthCallback cryptoTask;

	public final H1_2 promptHelper;
	public final l_2 cryptoHelperHolder;
	public final CryptoHelper cryptoHelper;
	public g_2 biometricFragment;
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public CipherRequest currentTask;

	public BiometricAuthenticator(y_2 fragmentActivity, l_2 cryptoHelperHolder, CryptoHelper cryptoHelper) {
			this.promptHelper = new H1_2(fragmentActivity);
			this.cryptoHelperHolder = cryptoHelperHolder;
			this.cryptoHelper = cryptoHelper;
	}

	public final void cancelAuthentication() {
		j_2 cancellationSignal2;
		androidx.biometric.d_2 cancelHandle;
		g_2 fragment = this.biometricFragment;
		if (fragment != null) {
			// When g_2.b() holds and the fragment's field g is set, cancellation goes through that
			// object. Otherwise it uses the signal in e and the object in f, which is also told
			// d(0).
			if (g_2.b() && (cancelHandle = fragment.g) != null) {
				cancelHandle.d();
				// Unless the fragment's flag i is set, the matching handles of the shared h.j
				// instance are cancelled as well.
				if (!fragment.i) {
					h shared = h.j;
					if (shared != null) {
						androidx.biometric.d_2 sharedHandle = shared.b;
						if (sharedHandle != null) {
							sharedHandle.d();
						}
					}
				}
			} else {
				n_2 manager = fragment.f;
				if (manager != null && (cancellationSignal2 = fragment.e) != null) {
					cancellationSignal2.e();
					manager.d(0);
				}
				if (!fragment.i) {
					h shared = h.j;
					if (shared != null) {
						j_2 cancellationSignal = shared.c;
						if (cancellationSignal != null) {
							n_2 sharedManager = shared.d;
							if (sharedManager != null) {
								cancellationSignal.e();
								sharedManager.d(0);
							}
						}
					}
				}
			}
			this.biometricFragment = null;
		}
		AuthCallback cryptoTask = this.cryptoTask;
		if (cryptoTask != null) {
			cryptoTask.active = false;
			this.cryptoTask = null;
		}
		// Marking the CipherRequest cancelled stops CipherSetupTask from posting its cipher when
		// it finishes.
		CipherRequest task = this.currentTask;
		if (task != null) {
			task.cancelled = true;
			this.currentTask = null;
		}
	}

	// Cancels any pending cipher preparation and prepares a new one in the background.
	public final void authenticate(BiometricPromptConfig biometricPromptConfig, int i, String str, ResultListener resultListener) {
		// The new request is stored before the task is built, so the background task carries this
		// request and a later cancel can flag it.
		this.currentTask = new CipherRequest(this, biometricPromptConfig, i, str, resultListener);
		this.authenticating = true;
		l_2 holder = this.cryptoHelperHolder;
		Future future = (Future) holder.d;
		// A preparation still running from an earlier call is cancelled with interruption before
		// the new one is queued. The new future is kept in holder.d so that the next call can do
		// the same.
		if (future != null && !future.isDone()) {
			((Future) this.cryptoHelperHolder.d).cancel(true);
		}
		CipherRequest state = this.currentTask;
		p1.j_2 helperHolder = (p1.j_2) holder.b;
		CipherSetupTask task = new CipherSetupTask(helperHolder, i, state);
		holder.d = ((ExecutorService) holder.c).submit(task);
	}

	// Returns true when a request is already running or the input was rejected and reported to the listener.
	public final boolean validate(BiometricPromptConfig biometricPromptConfig, int i, String str, ResultListener resultListener) {
		AuthCallback cryptoTask = this.cryptoTask;
		if (cryptoTask != null && cryptoTask.active || this.authenticating) {
			return true;
		}
		H1_2 biometricManagerCompat = this.promptHelper;
		// A value of 12 from h() is reported as missing fingerprint hardware, and 11 as no
		// enrolled fingerprint. Both end the check with true.
		if (biometricManagerCompat.h() != 12) {
			if (biometricManagerCompat.h() != 11) {
				ArrayList arrayList = new ArrayList();
				Object obj = biometricPromptConfig.details;
				if (r_2.A((String) biometricPromptConfig.title)) {
					arrayList.add("Title is required!");
				}
				if (r_2.A((String) biometricPromptConfig.negativeButtonText)) {
					arrayList.add("NegativeButtonText is required!");
				}
				// Title and negative-button problems are gathered and reported in one error before
				// the encryption checks run.
				if (!arrayList.isEmpty()) {
					resultListener.onError(new t_2(arrayList));
					return true;
				}
				ArrayList arrayList2 = new ArrayList<>();
				// Mode 1 skips the key and value checks. This matches AuthCallback, which posts a
				// result for operation 1 without using a cipher.
				if (i != 1) {
					if (r_2.A("authDataFingerKey")) {
						arrayList2.add("Key is required if encryption or decryption is used!");
					}
					if (r_2.A(str)) {
						arrayList2.add("Value is required if encryption or decryption is used!");
					}
				}
				if (!arrayList2.isEmpty()) {
					resultListener.onError(new t_2(arrayList2));
					return true;
				}
				return false;
			}
			resultListener.onError(new t_2("User has no enrolled fingerprint."));
			return true;
		}
		resultListener.onError(new t_2("Device has no fingerprint hardware."));
		return true;
	}
}
