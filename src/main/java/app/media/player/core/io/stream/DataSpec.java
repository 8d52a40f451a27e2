package app.media.player.core.io.stream;

import android.net.Uri;

/**
 * The data a DataSource is asked to open.
 */
public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
