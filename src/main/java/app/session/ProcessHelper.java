/*
 * Lists the running processes that share this application's uid and identifies which one is the
 * calling process. getProcessDetails turns the ActivityManager's running-process list into
 * ProcessDetails, marking as default the entry whose name equals the application's process name.
 * getCurrentProcess searches that list by pid. When the pid is absent, it falls back to a record
 * built from getCurrentProcessName. The single instance holds no state.
 */
package app.session;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import collections.CollectionHelpers;

import com.google.android.gms.common.util.ProcessUtils;

import runtime.RuntimeChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to get process related details.
 *
 */
public final class ProcessHelper {
    public static final ProcessHelper instance = new ProcessHelper();

    private ProcessHelper() {}

    private final ProcessDetails createDetails(String processName, int pid, int importance, boolean defaultProcess) {
        return new ProcessDetails(processName, pid, importance, defaultProcess);
    }

    public final List<ProcessDetails> getProcessDetails(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // "activity" is the value of Context.ACTIVITY_SERVICE. Anything other than an
        // ActivityManager leaves the manager null and yields an empty result.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = null;
        if (activityManager != null) {
            runningProcesses = activityManager.getRunningAppProcesses();
        }

        // A null process list becomes an empty list, and null entries are dropped before the uid
        // filter runs.
        Iterable processes = (Iterable) CollectionHelpers.filterNotNull(
                (Iterable) (runningProcesses == null ? CollectionHelpers.emptyList() : runningProcesses));

        // Keep only the processes that belong to this application's uid
        ArrayList<ActivityManager.RunningAppProcessInfo> sameUidProcesses = new ArrayList<>();
        for (Object element : processes) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) element;
            // Example: with an app uid of 10123, an entry with uid 10123 is kept and an entry with
            // uid 10456 is skipped.
            if (info.uid == uid) {
                sameUidProcesses.add(info);
            }
        }

        ArrayList<ProcessDetails> result = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(sameUidProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo info : sameUidProcesses) {
            String infoProcessName = info.processName;
            RuntimeChecks.checkNotNullValue(infoProcessName, "runningAppProcessInfo.processName");
            int pid = info.pid;
            int importance = info.importance;
            // True only when the entry's name equals ApplicationInfo.processName. Entries from
            // other processes of the same uid get false.
            boolean defaultProcess = RuntimeChecks.areEqual(info.processName, processName);
            result.add(new ProcessDetails(infoProcessName, pid, importance, defaultProcess));
        }

        return result;
    }

    public final ProcessDetails getCurrentProcess(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        ProcessDetails current = null;
        for (ProcessDetails processDetails : getProcessDetails(context)) {
            if (processDetails.getPid() == myPid) {
                current = processDetails;
                break;
            }
        }

        if (current != null) {
            return current;
        }
        // Fallback for when the pid is not in the list, for example when the list came back empty.
        // Importance 0 and defaultProcess false are fixed values, not read from the system.
        return createDetails(getCurrentProcessName(), myPid, 0, false);
    }

    /**
     * Tries the newest platform call available first, then ProcessUtils. It returns ""
     * rather than null when nothing resolves.
     */
    public final String getCurrentProcessName() {
        String vData;
        // API 33 and up uses Process.myProcessName and returns it after checkNotNullValue, without
        // the later fallbacks. API 28 to 32 tries Application.getProcessName and falls through on
        // null. Older versions go straight to ProcessUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            vData = android.os.Process.myProcessName();
            RuntimeChecks.checkNotNullValue(vData, "myProcessName()");
            return vData;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (vData = Application.getProcessName()) != null) {
            return vData;
        } else {
            vData = ProcessUtils.getMyProcessName();
            if (vData != null) {
                return vData;
            } else {
                return "";
            }
        }
    }
}
