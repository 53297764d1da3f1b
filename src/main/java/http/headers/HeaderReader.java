package http.headers;

import dk.u_2;

import java.io.EOFException;

import rk.f_2;

/** Reads header lines from the source up to the first empty line, within a byte budget. */
public final class HeaderReader {
    public static final Companion Companion = new Companion();
    private final f_2 source;
    // Bytes still allowed for header lines (256 KiB in total).
    private long remainingBytes;

    public HeaderReader(f_2 source) {
        this.source = source;
        // One budget for the whole reader. It is set only here, so it also spans later readHeaders
        // calls.
        this.remainingBytes = 262144L;
    }

    public final u_2 readHeaders() throws EOFException {
        String line;
        u_2.a_2 builder = new u_2.a_2();
        while (true) {
            line = readLine();
            // The empty line ends the header block and is not added to the builder.
            if (line.length() == 0) {
                break;
            }
            builder.c(line);
        }
        return builder.f();
    }

    public final String readLine() throws EOFException {
        String line = this.source.Q(this.remainingBytes);
        // The budget is reduced by the character count of each line. After a 100-character line,
        // 262044 remain.
        this.remainingBytes -= (long) line.length();
        return line;
    }

    public static final class Companion {
        private Companion() {}
    }
}
