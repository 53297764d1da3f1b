package app.network.api;

/**
 * The state of one request as the screens observe it: LOADING while it runs, then SUCCESS with
 * the body, ERROR when the server answered with an error code, or FAILURE when no answer came.
 */
public class Resource<T> {

    public enum ResourceStatus {
        DEFAULT, LOADING, SUCCESS, ERROR, FAILURE
    }

    /** The same statuses under the name some callers use. */
    public interface Status {
        ResourceStatus DEFAULT = ResourceStatus.DEFAULT;
        ResourceStatus LOADING = ResourceStatus.LOADING;
        ResourceStatus SUCCESS = ResourceStatus.SUCCESS;
        ResourceStatus ERROR = ResourceStatus.ERROR;
        ResourceStatus FAILURE = ResourceStatus.FAILURE;
    }

    public ResourceStatus status = ResourceStatus.DEFAULT;
    public T data;
    public String message;
    /** The HTTP code of the answer (0 when none came). */
    public int code;
    /** The HTTP code of an error answer (0 when none came). */
    public int errorCode;
    public Throwable error;
    /** The request's URL and body, for the request log. */
    public String url;
    public String body;

    public Resource() {
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
