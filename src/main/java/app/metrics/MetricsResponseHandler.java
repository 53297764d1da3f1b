/*
 * Wraps another response handler and fills the metrics from the response's status line and headers
 * before handing the response to that handler, whose result is returned unchanged.
 */
package app.metrics;

import app.clock.Clock;

import java.io.IOException;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ResponseHandler;

import app.network.NetworkMetrics;

/**
 * Decorator around a ResponseHandler that records response metrics: completion time,
 * status code, content length and content type.
 */
public class MetricsResponseHandler<T> implements ResponseHandler<T> {

    private final ResponseHandler<? extends T> delegate;
    private final Clock clock;
    private final NetworkMetrics metrics;

    public MetricsResponseHandler( ResponseHandler<? extends T> delegate, Clock clock, NetworkMetrics metrics ) {
        this.delegate = delegate;
        this.clock = clock;
        this.metrics = metrics;
    }

    @Override
    public T handleResponse( HttpResponse httpResponse ) throws IOException {
        // The time is stamped on arrival, so the delegate's processing time is not included.
        metrics.setResponseCompletedTime( clock.now() );
        metrics.setStatusCode( httpResponse.getStatusLine().getStatusCode() );
        // Length and type are recorded only when the helpers find a value; null leaves the metrics
        // unchanged.
        Long contentLength = MetricsHelper.contentLength( httpResponse );
        if (contentLength != null)
            metrics.setResponseBytes( contentLength.longValue() );
        String contentType = MetricsHelper.contentType( httpResponse );
        if (contentType != null)
            metrics.setContentType( contentType );
        // The metrics are finished before the delegate runs, so an exception from the delegate
        // does not change what was recorded.
        metrics.finish();
        return delegate.handleResponse( httpResponse );
    }

}
