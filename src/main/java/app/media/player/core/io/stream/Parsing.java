package app.media.player.core.io.stream;

import java.io.IOException;

public final class Parsing {
    private Parsing() {
    }

    public static class ParserException extends IOException {
        public ParserException(String message) {
            super(message);
        }
    }
}
