package app.core;

/**
 * Fails a view binding whose required view is missing, with the message given.
 */
public final class y0 {
    private y0() {
    }

    public static void a(String message) {
        throw new NullPointerException(message);
    }
}
