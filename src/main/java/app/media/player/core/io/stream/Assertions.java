/*
 * Throws IllegalStateException, with no message, when the checked condition is false.
 */
package app.media.player.core.io.stream;

final class Assertions {
    private Assertions() {
    }

    static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
