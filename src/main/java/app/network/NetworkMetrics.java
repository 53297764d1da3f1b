package app.network;

/**
 * Metrics of one network request: sizes and times of the request and its response, status code
 * and content type. Times are in the unit of the clock that stamps them; -1 is "not known".
 */
public class NetworkMetrics {

    private long startTime = -1;
    private long requestBytes = -1;
    private long requestCompletedTime = -1;
    private long responseBytes = -1;
    private long responseStartTime = -1;
    private long responseCompletedTime = -1;
    private int statusCode = -1;
    private String contentType;
    private boolean finished;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRequestBytes(long requestBytes) {
        this.requestBytes = requestBytes;
    }

    public void setRequestCompletedTime(long requestCompletedTime) {
        this.requestCompletedTime = requestCompletedTime;
    }

    public void setResponseBytes(long responseBytes) {
        this.responseBytes = responseBytes;
    }

    public void setResponseStartTime(long responseStartTime) {
        this.responseStartTime = responseStartTime;
    }

    public void setResponseCompletedTime(long responseCompletedTime) {
        this.responseCompletedTime = responseCompletedTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** Marks the metrics complete: nothing more is recorded for this request. */
    public void finish() {
        this.finished = true;
    }
}
