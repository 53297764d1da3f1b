/*
 * Output stream wrapper that passes every call to the wrapped stream and records the request byte
 * count and completion time into a NetworkMetrics object. Each successful write adds its length to
 * a running total. Close stamps the request completion time. Any IOException stamps the response
 * completion time and reports the metrics through MetricsHelper before it is rethrown.
 */
package app.metrics;

import app.clock.Clock;

import java.io.IOException;
import java.io.OutputStream;

import app.network.NetworkMetrics;

public final class CountingOutputStream extends OutputStream {

    private final OutputStream wrapped;
    private final Clock clock;
    /**
     * -1 means nothing has been written yet. The first write replaces it, so 10 bytes and then
     * write(buf, 2, 5) give 15.
     */
    long bytesWritten = -1;
    NetworkMetrics metrics;

    public CountingOutputStream( OutputStream wrapped, NetworkMetrics metrics, Clock clock ) {
        this.wrapped = wrapped;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        // The request size is recorded only if at least one write succeeded.
        if (bytesWritten != -1)
            metrics.setRequestBytes( bytesWritten );
        // The request completion time is stamped before the wrapped close, so it is recorded even
        // when that close throws.
        metrics.setRequestCompletedTime( clock.now() );
        try {
            wrapped.close();
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            wrapped.flush();
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void write( byte[] buffer ) throws IOException {
        try {
            wrapped.write( buffer );
            // The count grows only after the wrapped write returns, so a failed write adds
            // nothing; the whole array length is counted.
            bytesWritten = Math.max( bytesWritten, 0 ) + buffer.length;
            metrics.setRequestBytes( bytesWritten );
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void write( byte[] buffer, int byteOffset, int byteCount ) throws IOException {
        try {
            wrapped.write( buffer, byteOffset, byteCount );
            bytesWritten = Math.max( bytesWritten, 0 ) + byteCount;
            metrics.setRequestBytes( bytesWritten );
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void write( int oneByte ) throws IOException {
        try {
            wrapped.write( oneByte );
            bytesWritten = Math.max( bytesWritten, 0 ) + 1;
            metrics.setRequestBytes( bytesWritten );
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

}
