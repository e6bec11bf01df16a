/*
 * Turns prompt callbacks into results on the main thread. J remaps an error code and posts it. K
 * either posts a plain result or runs the cipher from its argument over the input. Both act only
 * while active is true and then clear it, so only the first callback to arrive is handled;
 * cancelAuthentication in BiometricAuthenticator also clears it to drop late callbacks.
 */
package app.biometric.crypto;

import R0.g_2;

import R8.j0_2;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import callbacks.ResultCallback;

import crypto.CryptoHelper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public final class AuthCallback extends h7.a_2 {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean active = true;
    public final CryptoHelper helper;
    public final int operation;
    public final String input;

    public final ResultCallback callback;

    public AuthCallback(CryptoHelper helper, int operation, String input, ResultCallback callback) {
        this.helper = helper;
        this.operation = operation;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void J(int errorCode, CharSequence charSequence) {
        if (!this.active) {
            return;
        }
        this.active = false;
		// Codes 1 to 5 keep their value and 7 to 14 shift down by one, so 9 becomes 8. Code 6 and
		// any unknown code become 17.
		int code = switch (errorCode) {
			case 1 -> 1;
			case 2 -> 2;
			case 3 -> 3;
			case 4 -> 4;
			case 5 -> 5;
			case 7 -> 6;
			case 8 -> 7;
			case 9 -> 8;
			case 10 -> 9;
			case 11 -> 10;
			case 12 -> 11;
			case 13 -> 12;
			case 14 -> 13;
			default -> 17;
		};
        mainHandler.post(new S4.a_2(this, code, charSequence, 5));
    }

    @Override
    public final void K(g_2 result) {
        String exceptionMessage = null;
        if (!this.active) {
            return;
        }
        this.active = false;
        Handler handler = mainHandler;
        int operation = this.operation;
        // Operation 1 uses no cipher and posts ResultPoster mode 1. Every other operation needs
        // the cipher held in the result.
        if (operation == 1) {
			handler.post(new ResultPoster(this, 1));
		} else {
            w4.e_2 holder = (w4.e_2) result.b;
            String str = this.input;
            CryptoHelper helper = this.helper;
            // 2 decrypts the Base64 input, any other operation encrypts it
            if (operation == 2) {
                helper.getClass();
                Cipher cipher = (Cipher) holder.c;
				if (cipher != null) {
					try {
						// Flag 2 is Base64.NO_WRAP, so the input must be in that form. The
						// plaintext is rebuilt with the platform default charset.
						exceptionMessage = new String(cipher.doFinal(Base64.decode(str, 2)));
					} catch (Exception exception) {
						// the posted value stays null
					}
				}
			} else {
                helper.getClass();
                Cipher cipher = (Cipher) holder.c;
				if (cipher != null) {
					try {
						exceptionMessage = Base64.encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), 2);
					} catch (Exception exception) {
						// the posted value stays null
					}
				}
			}
			handler.post(new j0_2(this, 21, exceptionMessage));
		}
	}
}
