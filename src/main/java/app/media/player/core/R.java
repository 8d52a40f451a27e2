package app.media.player.core;

public final class R {
    private R() {
    }

    public static final class Assertions {
        private Assertions() {
        }

        public static void checkState(boolean expression) {
            if (!expression) {
                throw new IllegalStateException();
            }
        }
    }
}
