package com.jallarex.lobbyHs.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Map;

/**
 * The lobby tests' wait for the app's calls. As HomeTestSupport.settle, but Glide's reference
 * queue thread (which the lobby's rows start and which never ends) doesn't count as a running call.
 */
public final class LobbyTestSupport {

    private LobbyTestSupport() {
    }

    public static void settle() {
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (System.currentTimeMillis() < deadline && quiet < 8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = busyWorkers() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int busyWorkers() {
        int busy = 0;
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            boolean worker = false;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().equals("java.util.concurrent.ThreadPoolExecutor")) {
                    if (f.getMethodName().equals("getTask")) {
                        worker = false;
                        break;
                    }
                    worker |= f.getMethodName().equals("runWorker");
                }
            }
            String name = e.getKey().getName();
            if (worker && e.getKey() != Thread.currentThread() && !name.startsWith("stub-server")
                    && !name.contains("ConnectionPool") && !name.startsWith("glide-active-resources")) {
                busy++;
            }
        }
        return busy;
    }
}
