package app.media.player.core.io.stream;

import java.io.IOException;

public final class MediaSourceBuilder {
    private MediaSourceBuilder() {
    }

    public static class ParserException extends IOException {
        public ParserException(String message) {
            super(message);
        }
    }
}
