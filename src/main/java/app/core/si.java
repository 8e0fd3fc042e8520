package app.core;

/**
 * Reached from the branch of an exhaustive {@code when}/switch that matches no case.
 */
public final class si {
    private si() {
    }

    public static void a() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
