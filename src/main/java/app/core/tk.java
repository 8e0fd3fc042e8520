package app.core;

/**
 * Fails an argument check (require, requireNotNull, a navigator given the wrong params) with the message given.
 */
public final class tk {
    private tk() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
