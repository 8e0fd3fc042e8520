package app.core;

/**
 * Reached when a max/min over the elements of an iterator finds it empty.
 */
public final class g90 {
    private g90() {
    }

    public static void a() {
        throw new java.util.NoSuchElementException();
    }
}
