package app.media.player.core.io.stream;

import java.io.IOException;

/**
 * A source of media bytes; the caller hands one in.
 */
public interface DataSource {
    void open(DataSpec dataSpec) throws IOException;

    /** Returns the number of bytes read, or -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close();
}
