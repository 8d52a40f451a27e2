package app.media.player.core.io.stream;

import java.io.IOException;

public class FrameException extends IOException {
    public FrameException(String message) {
        super(message);
    }
}
