package app.media.player.core.io.stream;

import java.io.IOException;

public final class Drm {
    private Drm() {
    }

    public static class DrmException extends IOException {
        public DrmException(String message) {
            super(message);
        }
    }
}
