/*
 * Checks for root three ways in isRooted, from the cheapest: the build tags, then the existence of
 * each path in SU_PATHS, then a package lookup for each name in ROOT_APPS. Each check returns at
 * its first hit, and isRooted stops at the first check that is true.
 */
package security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the phone is rooted: a build signed with test keys, an su binary in one of the
 * usual places, or an installed root-management app. Any one of them counts.
 */
public class RootDetector {

    static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup",
            "/system/xbin/mu",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/su/bin/su",
            "/system/app/Superuser.apk",
    };

    static final String[] ROOT_APPS = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
    };

    private final Context context;

    public RootDetector(Context context) {
        // The application context is kept when there is one, so the detector does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isRooted() {
        return hasTestKeys() || hasSuBinary() || hasRootApp();
    }

    boolean hasTestKeys() {
        String tags = Build.TAGS;
        // A null tags string counts as no test keys.
        return tags != null && tags.contains("test-keys");
    }

    boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    boolean hasRootApp() {
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_APPS) {
            try {
                // getPackageInfo returns only when the package is installed; a missing one throws
                // NameNotFoundException, and the loop moves on to the next name.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }
}
