/*
 * Checks RootDetector.isRooted on Robolectric's application context. It expects false as the
 * device comes, and true once the build tags are test-keys or once the package named in
 * rootAppInstalledIsRooted is installed.
 */
package security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** A plain phone passes the root check; one built with test keys or with a root app is refused. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

    /**
     * Each test makes its own RootDetector, so it sees the tags or packages that test set.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void plainPhoneIsNotRooted() {
        assertFalse(new RootDetector(context).isRooted());
    }

    @Test
    public void testKeysBuildIsRooted() {
        // Robolectric resets ShadowBuild after each test, so this tag does not reach
        // plainPhoneIsNotRooted.
        ShadowBuild.setTags("test-keys");
        assertTrue(new RootDetector(context).isRooted());
    }

    @Test
    public void rootAppInstalledIsRooted() {
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // Only registers the package with Robolectric's package manager; no app is actually
        // installed.
        shadowOf(context.getPackageManager()).installPackage(magisk);
        assertTrue(new RootDetector(context).isRooted());
    }
}
