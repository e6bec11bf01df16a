/*
 * Receives the outcome of a biometric request, either an exception or an AuthResult.
 */
package app.biometric.crypto;

import results.AuthResult;

public interface ResultListener {
	void onError(Exception exception);

	void onResult(AuthResult result);
}
