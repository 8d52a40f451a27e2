package app.media.player.core.io.stream;

import java.io.IOException;

public final class Container {
    private Container() {
    }

    public static class ContainerException extends IOException {
        public ContainerException(String message) {
            super(message);
        }
    }
}
