/*
 * Input stream wrapper that passes every call to the wrapped stream and records response timing
 * and byte counts into a NetworkMetrics object. Read and skip calls add to a running byte total.
 * The first end-of-stream read records the completion time and finishes the metrics. Close records
 * whatever start time, byte count and finish time were gathered. Any IOException from the wrapped
 * stream stamps the completion time and reports the metrics through MetricsHelper before it is
 * rethrown.
 */
package app.metrics;

import app.clock.Clock;

import java.io.IOException;
import java.io.InputStream;

import app.network.NetworkMetrics;

public final class CountingInputStream extends InputStream {

    private final Clock clock;
    private final InputStream wrapped;
    private final NetworkMetrics metrics;
    /**
     * This is taken from the metrics at construction. If that value is -1, the first read or skip
     * sets it to the current time instead.
     */
    private long startTime;
    /**
     * -1 means nothing has been read yet, so close writes a byte count only after at least one
     * read or skip.
     */
    private long bytesRead = -1;
    /**
     * Set by the first end-of-stream read, or else by close; -1 until then, so the first value is
     * kept.
     */
    private long finishTime = -1;

    public CountingInputStream( InputStream wrapped, NetworkMetrics metrics, Clock clock ) {
        this.clock = clock;
        this.wrapped = wrapped;
        this.metrics = metrics;
        this.startTime = metrics.getStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return wrapped.available();
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void close() throws IOException {
        long now = clock.now();
        // If end of stream was already reached, that time is kept instead of the close time.
        if (finishTime == -1)
            finishTime = now;
        try {
            wrapped.close();
            if (bytesRead != -1)
                metrics.setResponseBytes( bytesRead );
            if (startTime != -1)
                metrics.setResponseStartTime( startTime );
            metrics.setResponseCompletedTime( finishTime );
            metrics.finish();
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void mark( int readlimit ) {
        wrapped.mark( readlimit );
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int deltaBytes = wrapped.read();
            long now = clock.now();
            if (startTime == -1)
                startTime = now;
            if (deltaBytes == -1 && finishTime == -1) {
                finishTime = now;
                metrics.setResponseCompletedTime( now );
                metrics.finish();
            } else if (deltaBytes != -1) {
                // Math.max turns the -1 sentinel into 0 before adding, so the first byte gives a
                // count of 1.
                bytesRead = Math.max( bytesRead, 0 ) + 1;
                metrics.setResponseBytes( bytesRead );
            }
            return deltaBytes;
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public int read( byte[] buffer ) throws IOException {
        try {
            int deltaBytes = wrapped.read( buffer );
            long now = clock.now();
            if (startTime == -1)
                startTime = now;
            // The finishTime check ensures only the first end-of-stream read finishes the metrics;
            // later -1 results leave them alone.
            if (deltaBytes == -1 && finishTime == -1) {
                finishTime = now;
                metrics.setResponseCompletedTime( now );
                metrics.finish();
            } else if (deltaBytes != -1) {
                // Counts accumulate across calls: reads of 100 and then 50 bytes report 100 and
                // then 150.
                bytesRead = Math.max( bytesRead, 0 ) + deltaBytes;
                metrics.setResponseBytes( bytesRead );
            }
            return deltaBytes;
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public int read( byte[] buffer, int byteOffset, int byteCount ) throws IOException {
        try {
            int deltaBytes = wrapped.read( buffer, byteOffset, byteCount );
            long now = clock.now();
            if (startTime == -1)
                startTime = now;
            // Same end-of-stream handling as the other read overloads, so mixing overloads still
            // finishes only once.
            if (deltaBytes == -1 && finishTime == -1) {
                finishTime = now;
                metrics.setResponseCompletedTime( now );
                metrics.finish();
            } else if (deltaBytes != -1) {
                bytesRead = Math.max( bytesRead, 0 ) + deltaBytes;
                metrics.setResponseBytes( bytesRead );
            }
            return deltaBytes;
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            wrapped.reset();
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

    @Override
    public long skip( long byteCount ) throws IOException {
        try {
            long deltaBytes = wrapped.skip( byteCount );
            long now = clock.now();
            if (startTime == -1)
                startTime = now;
            if (deltaBytes == -1 && finishTime == -1) {
                finishTime = now;
                metrics.setResponseCompletedTime( now );
            } else {
                // Skipped bytes count as response bytes: skipping 200 after reading 100 reports
                // 300.
                bytesRead = Math.max( bytesRead, 0 ) + deltaBytes;
                metrics.setResponseBytes( bytesRead );
            }
            return deltaBytes;
        } catch (IOException thrown) {
            metrics.setResponseCompletedTime( clock.now() );
            MetricsHelper.report( metrics );
            throw thrown;
        }
    }

}
