package app.media.player.core.io.stream;

import app.media.player.core.StreamException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class DataSourceInputStream extends InputStream {

  private final DataSource dataSource;
  private final DataSpec dataSpec;
  private final byte[] singleByteBuffer;

  // Total number of bytes read so far.
  private long savedId;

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
          throws Parsing.ParserException,
          MediaSourceBuilder.ParserException,
          Drm.DrmException,
          FrameException,
          Chunk.ChunkException, Container.ContainerException,
          StreamException,
          UnsupportedEncodingException {

    // The source is opened at most once, either by open() or lazily on the first read.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

  }

  @Override
  public void close() throws Parsing.ParserException, MediaSourceBuilder.ParserException, Chunk.ChunkException, Container.ContainerException, PlayerFactory.FactoryException {
    // Repeated close() calls close the source only once.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  public void open()
          throws Parsing.ParserException,
          MediaSourceBuilder.ParserException,
          Drm.DrmException,
          FrameException,
          Chunk.ChunkException,
          Container.ContainerException,
          StreamException,
          UnsupportedEncodingException {

    maybeOpen();
  }

  @Override
  public int read()
          throws IOException {

    // Masking with 0xFF maps the signed byte to 0..255, so a data byte of 0xFF is not mistaken for
    // the -1 end-of-stream marker.
    return read(singleByteBuffer) != -1 ? singleByteBuffer[0] & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer)
          throws IOException {

    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {

    // Any read after close() fails this state check.
    app.media.player.core.R.Assertions.checkState(!closed);
    maybeOpen();

    int bytes = dataSource.read(buffer, offset, length);

    // End of stream returns before the count is updated, so -1 is never added to savedId.
    if (bytes == -1) {
      return -1;
    }

    savedId += bytes;

    return bytes;
  }
}
