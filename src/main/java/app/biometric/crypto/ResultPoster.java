/*
 * Delivers a fixed AuthResult to the owning AuthCallback's listener when run on a handler.
 */
package app.biometric.crypto;

import results.AuthResult;

public final class ResultPoster implements Runnable {
    public final int mode;
    public final AuthCallback owner;

    public ResultPoster(AuthCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
		AuthResult result;
        // Mode 0 yields AuthResult(2, 16, null), and any other mode yields AuthResult(1, 15,
        // null). AuthCallback posts mode 1 from K for operation 1.
        switch (this.mode) {
            case 0:
                result = new AuthResult(2, 16, null);
                this.owner.callback.onResult(result);
                return;
            default:
                result = new AuthResult(1, 15, null);
                this.owner.callback.onResult(result);
                return;
        }
    }
}
