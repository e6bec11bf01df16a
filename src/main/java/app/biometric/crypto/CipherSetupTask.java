/*
 * Prepares the AES cipher for one request off the main thread, then posts it to the main thread
 * wrapped in w4.e_2, or null if preparation failed. Encryption creates a new key and saves the
 * cipher's IV in preferences. Decryption reads the key and that IV back, both under the name
 * "authDataFingerKey".
 */
package app.biometric.crypto;

import R8.j0_2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import keystore.KeyStoreHelper;

import p1.j_2;

import requests.CipherRequest;

public final class CipherSetupTask implements Runnable {
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public final int mode;
	public final CipherRequest state;
	public final j_2 holder;

	public CipherSetupTask(j_2 holder, int mode, CipherRequest state) {
		this.holder = holder;
		this.mode = mode;
		this.state = state;
	}

	@Override
	public final void run() {
		w4.e_2 componentHolder = null;
		Cipher cipher = null;
		KeyStoreHelper cryptoHelper = (KeyStoreHelper) holder.a;

		int i =  mode;
		SharedPreferences prefs = (SharedPreferences) cryptoHelper.preferences;
		// mode 3 prepares an encrypting cipher and stores its IV; any other mode restores a decrypting cipher from that IV
		if (3 == i) {
			// Without a key store or key generator there is nothing to build, so the cipher stays
			// null.
			if ((KeyStore) cryptoHelper.keyStore == null || (KeyGenerator) cryptoHelper.keyGenerator == null) {
				cipher = null;
			} else 
				try {
					Key key = cryptoHelper.createKey();
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					// Mode 1 is Cipher.ENCRYPT_MODE, and the provider picks a random IV. The IV
					// must be stored because decryption needs the same one.
					cipher.init(1, key);
					byte[] iv = cipher.getIV();
					prefs.edit().putString("authDataFingerKey", Base64.encodeToString(iv, 0)).apply();
				} catch (Exception e) {
					cipher = null;
				} 
		} else {
			KeyStore keyStore = (KeyStore) cryptoHelper.keyStore;
			if (keyStore == null || (KeyGenerator) cryptoHelper.keyGenerator == null)
				cipher = null;
			else 
				try {
					// The key store is loaded before getKey. Mode 2 is Cipher.DECRYPT_MODE, and
					// any exception in this block leaves the cipher null.
					keyStore.load(null);
					Key key = keyStore.getKey("authDataFingerKey", null);
					cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					byte[] bytes = Base64.decode(prefs.getString("authDataFingerKey", ""), 0);
					cipher.init(2, key, new IvParameterSpec(bytes));
				} catch (Exception e) {
					cipher = null;
				} 
		}
		if (cipher != null)
			componentHolder = new w4.e_2(cipher);
		
		// Nothing is posted for a cancelled request, so a cancelled prompt never receives a late
		// cipher.
		if (!state.cancelled) {
			mainHandler.post(new j0_2(this, 22, componentHolder));
		}
	}
}
