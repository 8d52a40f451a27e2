/*
 * Unit tests for two library pieces: the feature flags' default state, and how
 * DataSourceInputStream drives a DataSource. The stream must open its source once, pass bytes
 * through, and close it once even when closed twice. ArraySource is an in-memory source that
 * counts open and close calls so the test can check them.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.measurement.flags.FeatureFlags;
import app.media.player.core.io.stream.DataSource;
import app.media.player.core.io.stream.DataSourceInputStream;
import app.media.player.core.io.stream.DataSpec;

import org.junit.Test;

public class LibraryPiecesTest {

    /** A source over a fixed array that counts its opens and closes. */
    static class ArraySource implements DataSource {
        final byte[] data;
        int position, opens, closes;

        ArraySource(byte[] data) {
            this.data = data;
        }

        @Override
        public void open(DataSpec dataSpec) {
            opens++;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // Returns -1 once every byte has been handed out, marking the end of data.
            if (position == data.length) {
                return -1;
            }
            // After one byte of three has been read, a request for 4 gives min(4, 3 - 1) = 2
            // bytes.
            int count = Math.min(length, data.length - position);
            System.arraycopy(data, position, buffer, offset, count);
            position += count;
            return count;
        }

        @Override
        public void close() {
            closes++;
        }
    }

    @Test
    public void engagementFlagIsAvailableAndOnByDefault() {
        assertTrue(FeatureFlags.isAvailable());
        assertTrue(FeatureFlags.isEnabled());
    }

    @Test
    public void dataSourceInputStreamReadsOpensOnceAndClosesOnce() throws Exception {
        ArraySource source = new ArraySource(new byte[] {(byte) 0xFF, 2, 3});
        DataSourceInputStream stream = new DataSourceInputStream(source, new DataSpec(null));
        stream.open();
        // The byte 0xFF comes back as 255, not -1, so the single-byte read reports bytes as
        // unsigned values and stays distinct from end of data.
        assertEquals(255, stream.read());
        byte[] rest = new byte[4];
        assertEquals(2, stream.read(rest, 0, 4));
        // Only the two remaining bytes are copied; the last two slots keep their zeros.
        assertArrayEquals(new byte[] {2, 3, 0, 0}, rest);
        assertEquals(-1, stream.read());
        // Reading does not reopen the source; only the explicit open call counts.
        assertEquals(1, source.opens);

        stream.close();
        // The second close must not reach the source again.
        stream.close();
        assertEquals(1, source.closes);
        // Reading after close throws IllegalStateException.
        assertThrows(IllegalStateException.class, stream::read);
    }
}
