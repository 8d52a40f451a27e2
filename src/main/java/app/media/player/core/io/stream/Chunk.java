package app.media.player.core.io.stream;

import java.io.IOException;

public final class Chunk {
    private Chunk() {
    }

    public static class ChunkException extends IOException {
        public ChunkException(String message) {
            super(message);
        }
    }
}
