/*
 * Tells whether any of this app's tasks was started with cls as its base activity, by comparing
 * fully qualified class names from ActivityManager.getAppTasks().
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

public class TaskUtils {
    public static boolean isTaskRunning(Context context, Class<?> cls) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            String baseActivity = task.getTaskInfo().baseIntent.getComponent().getClassName();
            if (baseActivity.equals(cls.getName())) {
                // The first match ends the scan; with no tasks the loop never runs and the result
                // is false.
                return true;
            }
        }
        return false;
    }
}
