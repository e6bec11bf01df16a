/*
 * Matches sockets from the Conscrypt provider and builds a ConscryptSocketAdapter for them.
 */
package ssl;

import app.ui.layout.ConscryptAvailability;
import app.ui.layout.SslFeatureFlags;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        boolean debug = SslFeatureFlags.DEBUG;
        // The availability check runs first, so Conscrypt.isConscrypt is called only when it
        // reports true.
        return ConscryptAvailability.isAvailable() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
