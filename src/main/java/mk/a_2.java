/*
 * Android subclass of j_2 that delegates per-socket TLS work to a list of m_2 handlers. The
 * constructor keeps those of its four candidates whose b() returns true, in listed order. e and g
 * pick the first kept handler whose a(socket) returns true and forward the socket to it, doing
 * nothing or returning null when none accepts it. c prefers the result of nk.d_2.d.a over the
 * superclass's, and i answers cleartext questions from the platform NetworkSecurityPolicy. The
 * static e factory returns null unless j_2.a.h() is true and the device runs API level 29 or
 * higher.
 */
package mk;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import dk.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import nk.k_2;
import nk.l_2;
import nk.m_2;

public final class a_2 extends j_2 {
    public static final a_3 e = new a_3();
    /**
     * Evaluated once at class load, so the result holds for the whole process.
     */
    private static final boolean supported = j_2.a.h() && Build.VERSION.SDK_INT >= 29;
    private final List<m_2> handlers;

    public a_2() {
        m_2[] candidates = {nk.c_2.a.a(), new l_2(nk.h_2.f.d()), new l_2(k_2.a.a()), new l_2(nk.i_2.a.a())};
        // Candidate order matters, because e and g use the first kept handler that accepts a
        // socket.
        Iterable<?> available = (Iterable<?>) wi.l_2.j(candidates);
        ArrayList<m_2> supportedHandlers = new ArrayList<>();
        for (Object candidate : available) {
            if (((m_2) candidate).b()) {
                supportedHandlers.add((m_2) candidate);
            }
        }
        this.handlers = supportedHandlers;
    }

    public static final boolean p() {
        return supported;
    }

    @Override // j_2
    public pk.c_2 c(X509TrustManager trustManager) {
        pk.c_2 cleaner = nk.d_2.d.a(trustManager);
        return cleaner == null ? super.c(trustManager) : cleaner;
    }

    @Override // j_2
    public void e(SSLSocket sslSocket, String hostname, List<? extends a0_2> protocols) {
        m_2 handler;
        Iterator<m_2> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                handler = null;
                break;
            }
            handler = iterator.next();
            if (handler.a(sslSocket)) {
                break;
            }
        }
        if (handler != null) {
            handler.d(sslSocket, hostname, protocols);
        }
    }

    @Override // j_2
    public String g(SSLSocket sslSocket) {
        m_2 handler;
        String protocol;
        Iterator<m_2> iterator = this.handlers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                handler = null;
                break;
            }
            handler = iterator.next();
            if (handler.a(sslSocket)) {
                break;
            }
        }
        // Null when no handler accepts the socket or the chosen one reports no protocol.
        return (handler == null || (protocol = handler.c(sslSocket)) == null) ? null : protocol;
    }

    @Override // j_2
    public boolean i(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class a_3 {
        private a_3() {
        }

        public final j_2 a() {
            if (b()) {
                return new a_2();
            }
            return null;
        }

        public final boolean b() {
            return a_2.p();
        }
    }
}
