/*
 * Immutable value holding one running process's name, pid, importance and whether it is the
 * application's default process, as built by ProcessHelper. Equality, hashing and toString cover
 * all four fields, so two instances match only when every field does.
 */
package app.session;

import runtime.RuntimeChecks;

/**
 * Data object to represent the details of the running processes in this
 * application.
 *
 */

public final class ProcessDetails {
    private final String processName;
    private final int pid;
    private final int importance;
    private final boolean defaultProcess;

    /**
     * processName is passed to checkNotNullParameter before being stored, and hashCode relies on
     * it being non-null.
     */
    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        RuntimeChecks.checkNotNullParameter(processName, "processName");
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final int getPid() {
        return this.pid;
    }

    public final String getProcessName() {
        return this.processName;
    }

    public final boolean isDefaultProcess() {
        return this.defaultProcess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails other = (ProcessDetails) o;

        if (!RuntimeChecks.areEqual(this.processName, other.processName)) {
            return false;
        }
        if (this.pid != other.pid) {
            return false;
        }
        if (this.importance != other.importance) {
            return false;
        }
        if (this.defaultProcess != other.defaultProcess) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order equals compares them, with the
        // boolean adding 1 or 0.
        int result = processName.hashCode();
        result = result * 31 + Integer.hashCode(pid);
        result = result * 31 + Integer.hashCode(importance);
        result = result * 31 + (defaultProcess ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProcessDetails(processName=" + processName + ", pid=" + pid + ", importance=" + importance
                + ", isDefaultProcess=" + defaultProcess + ")";
    }
}
