/*
 * Recognises sockets from the Play services Conscrypt package by class-name prefix and adapts them
 * through their OpenSSLSocketImpl ancestor.
 */
package ssl;

import javax.net.ssl.SSLSocket;

public final class GmsConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        Class<?> clazz = sslSocket.getClass();

        // The ancestor is matched by simple name, so its package is ignored; a subclass two levels
        // below it takes two steps up, and reaching the top of the hierarchy throws
        // AssertionError.
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
            // The socket class may extend OpenSSLSocketImpl, so walk up to it
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }

        return new OpenSslSocketAdapter(clazz);
    }
}
