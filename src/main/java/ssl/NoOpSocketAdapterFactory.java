/*
 * Factory whose matchesSocket always returns false, so a DelegatingSocketAdapter built on it never
 * creates a delegate.
 */
package ssl;

import app.ui.layout.SslDebugFlags;
import app.ui.layout.SslLogger;

import javax.net.ssl.SSLSocket;

public final class NoOpSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        boolean debug = SslDebugFlags.DEBUG;
        SslLogger.get();
        return false;
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        // Gives a NoOpSocketAdapter to any caller that asks directly.
        return new NoOpSocketAdapter();
    }
}
