/*
 * Compose bridge: androidx.compose.ui.geometry.k is the renamed Size (a value class over a packed long;
 * compiled code keeps the raw long): k is the boxed form (c = box-impl, d = constructor-impl, p = unbox-impl;
 * real() gives the real boxed Size).
 * Not the project's own code.
 */
package androidx.compose.ui.geometry;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class k implements Bridged {
    private final long value;

    private k(long value) { this.value = value; }

    /** box-impl */
    public static k c(long value) { return new k(value); }

    /** constructor-impl */
    public static long d(long packed) { return packed; }

    /** unbox-impl */
    public long p() { return value; }

    @Override public Object real() { return BridgeMh.box(Size.class, value); }
    @Override public boolean equals(Object o) { return o instanceof k && ((k) o).value == value; }
    @Override public int hashCode() { return Long.hashCode(value); }
}
