/*
 * Returns the SRC_ATOP blend mode ordinal and turns on TLS session tickets for a socket through
 * the platform helper.
 */
package app.compat;

import android.graphics.BlendMode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SrcAtopSslSessions {
    public static int srcAtopBlendModeOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
