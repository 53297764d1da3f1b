/*
 * Platform implementation that negotiates ALPN through the standard SSLParameters API.
 * configureTlsExtensions writes the protocol names into the socket's parameters, and
 * getSelectedProtocol reads back the negotiated one, treating empty or unsupported results as
 * null. A static initializer decides once whether the API exists. It uses the
 * java.specification.version property or, failing a parse, probes for getApplicationProtocol, and
 * the d factory returns an instance only when the API exists.
 */
package mk;

import okhttp3.Protocol;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class h_2 extends okhttp3.internal.platform.Platform {
    public static final a_2 d = new a_2();
    private static final boolean supported;

    public static final boolean p() {
        return supported;
    }

    @Override // j_2
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        // getSSLParameters returns a copy, so changes take effect only when it is set back below.
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // The protocol list passes through alpnProtocolNames, and the result becomes the String array that
        // ALPN expects.
        sslParameters.setApplicationProtocols((String[]) ((Collection) alpnProtocolNames(protocols)).toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override // j_2
    public String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // An empty string means no protocol was negotiated and null means none is known yet;
            // both map to null.
            if (applicationProtocol != null && !"".equals(applicationProtocol)) {
                return applicationProtocol;
            }
            return null;
        } catch (UnsupportedOperationException ignored) {
            return null;
        }
    }

    public static final class a_2 {
        private a_2() {
        }

        public final h_2 a() {
            if (!b()) {
                return null;
            }
            return new h_2();
        }

        public final boolean b() {
            return h_2.p();
        }
    }

    static {
        boolean available = true;
        Integer majorVersion = null;
        String property = System.getProperty("java.specification.version");
        if (property != null) {
            majorVersion = text.StringEncoding.toIntOrNull(property);
        }
        if (majorVersion != null) {
            // For example "17" parses to 17 and keeps support, while a parsed value below 9 turns
            // it off without any probe.
            if (majorVersion.intValue() < 9) {
                available = false;
            }
        } else {
            // Without a parsable version, probe for the ALPN API directly
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException ignored) {
                available = false;
            }
        }
        supported = available;
    }
}
