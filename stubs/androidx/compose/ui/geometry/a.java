/*
 * Compose bridge: androidx.compose.ui.geometry.a is the renamed CornerRadius: b = its constructor-impl,
 * the packed x/y radius long handed back as it is (CornerRadius is a value class over that long).
 * Not the project's own code.
 */
package androidx.compose.ui.geometry;

public final class a {
    private a() {}

    /** CornerRadius.constructor-impl */
    public static long b(long packed) { return packed; }
}
