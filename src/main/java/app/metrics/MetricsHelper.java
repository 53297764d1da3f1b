package app.metrics;

import app.network.NetworkMetrics;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

/** Reads a response's length and type for the metrics, and reports the metrics of a failure. */
final class MetricsHelper {

    private MetricsHelper() {}

    /** The Content-Length header as a number, or null when it is absent or not a number. */
    static Long contentLength(HttpResponse response) {
        Header header = response.getFirstHeader("Content-Length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue().trim());
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    /** The Content-Type header's value, or null when it is absent. */
    static String contentType(HttpResponse response) {
        Header header = response.getFirstHeader("Content-Type");
        return header == null ? null : header.getValue();
    }

    /** A request that failed ends its metrics as they stand. */
    static void report(NetworkMetrics metrics) {
        metrics.finish();
    }
}
