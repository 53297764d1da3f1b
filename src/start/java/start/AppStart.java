package start;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric from its MAIN/LAUNCHER activity, as the phone would,
 * and plays a file of user actions (one a line, see {@link Player}) given as the first argument or
 * as the system property start.script. The app's base URL is the system property
 * servicegenie.server (default http://127.0.0.1:8089/, where the stub server runs).
 *
 * <p>Robolectric runs only inside its JUnit runner, so main() hands JUnitCore a one-test class that
 * does the playing. Exits 0 when every action ran and the app threw nothing, else 1.
 */
public final class AppStart {

    private AppStart() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.script", args[0]);
        }
        String script = System.getProperty("start.script");
        if (script == null || !new File(script).isFile()) {
            System.err.println("usage: AppStart <file of user actions> (or -Dstart.script=FILE); no such file: " + script);
            System.exit(2);
        }
        // ShadowLog.stream = System.out from the very start (the Application's onCreate included)
        if (System.getProperty("robolectric.logging") == null) {
            System.setProperty("robolectric.logging", "stdout");
        }
        // a picked spinner item is selected as on a phone (Robolectric's default only calls the listener)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Result result = new JUnitCore().run(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println("ERROR: " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "start OK" : "start FAILED");
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The one test that JUnitCore runs: an ordinary phone screen, drawn natively for `shot`, its media store real. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneMediaStore.class)
    public static class Run {
        @Test
        public void play() throws Throwable {
            File file = new File(System.getProperty("start.script"));
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            new Player().play(lines);
        }
    }
}
