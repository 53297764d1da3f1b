package http.headers;

import okhttp3.Headers;
import okhttp3.internal.Internal;

import java.io.IOException;

import okio.BufferedSource;

/** Reads header lines from the source up to the first empty line, within a byte budget. */
public final class HeaderReader {
    public static final Companion Companion = new Companion();
    private final BufferedSource source;
    // Bytes still allowed for header lines (256 KiB in total).
    private long remainingBytes;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // One budget for the whole reader. It is set only here, so it also spans later readHeaders
        // calls.
        this.remainingBytes = 262144L;
    }

    public final Headers readHeaders() throws IOException {
        String line;
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            line = readLine();
            // The empty line ends the header block and is not added to the builder.
            if (line.length() == 0) {
                break;
            }
            Internal.instance.addLenient(builder, line);
        }
        return builder.build();
    }

    public final String readLine() throws IOException {
        String line = this.source.readUtf8LineStrict(this.remainingBytes);
        // The budget is reduced by the character count of each line. After a 100-character line,
        // 262044 remain.
        this.remainingBytes -= (long) line.length();
        return line;
    }

    public static final class Companion {
        private Companion() {}
    }
}
