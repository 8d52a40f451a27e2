/*
 * Adapts a DataSource and its DataSpec into an InputStream, opening the source on the first read
 * or an explicit open call. All read overloads reach the three-argument read, which delegates to
 * the source and counts the bytes returned.
 */
package app.media.player.core.io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {

  private final DataSource dataSource;
  private final DataSpec dataSpec;
  private final byte[] singleByteBuffer;

  // Total number of bytes read so far.
  private long totalBytesRead;

  private boolean opened;
  private boolean closed;

  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    opened = false;
    closed = false;
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    singleByteBuffer = new byte[1];
  }

  private void maybeOpen()
          throws IOException {

    // The flag makes repeated open and read calls open the source only once.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

  }

  @Override
  public void close() {
    // The source is closed at most once, even if it was never opened.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  public void open()
          throws IOException {

    maybeOpen();
  }

  @Override
  public int read()
          throws IOException {

    // Masking maps a byte of 0xFF to 255 rather than -1, which callers would take as end of
    // stream.
    return read(singleByteBuffer) != -1 ? singleByteBuffer[0] & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer)
          throws IOException {

    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {

    // Reads after close fail this state check.
    Assertions.checkState(!closed);
    maybeOpen();

    int bytes = dataSource.read(buffer, offset, length);

    // End of stream returns before the count is updated, so -1 is never added to totalBytesRead.
    if (bytes == -1) {
      return -1;
    }

    totalBytesRead += bytes;

    return bytes;
  }
}
