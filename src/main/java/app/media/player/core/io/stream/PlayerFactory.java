package app.media.player.core.io.stream;

import java.io.IOException;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static class FactoryException extends IOException {
        public FactoryException(String message) {
            super(message);
        }
    }
}
