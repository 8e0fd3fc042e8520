/*
 * Compose bridge: androidx.compose.ui.unit.n is the renamed IntOffset (a value class over a packed long;
 * compiled code keeps the raw long): static d = constructor-impl.
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

public final class n {
    private n() {}

    /** constructor-impl */
    public static long d(long packed) { return packed; }
}
