package app.core;

/**
 * Fails a state check (check, error) with the message given.
 */
public final class k {
    private k() {
    }

    public static void a(String message) {
        throw new IllegalStateException(message);
    }
}
