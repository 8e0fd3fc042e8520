/*
 * Compose bridge: androidx.compose.ui.unit.r is the renamed IntSize (a value class over a packed long):
 * the boxed form; of(real) takes a real boxed IntSize, real() gives one back. animation.l hands
 * animateContentSize listeners r values.
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class r implements Bridged {
    private final long value;

    private r(long value) { this.value = value; }

    public static r of(Object intSize) {
        if (intSize == null || intSize instanceof r) return (r) intSize;
        return new r((Long) BridgeMh.get(intSize, "unbox-impl"));
    }

    @Override public Object real() { return BridgeMh.box(IntSize.class, value); }
    @Override public boolean equals(Object o) { return o instanceof r && ((r) o).value == value; }
    @Override public int hashCode() { return Long.hashCode(value); }
}
