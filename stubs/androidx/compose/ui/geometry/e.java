/*
 * Compose bridge: androidx.compose.ui.geometry.e is the renamed Offset (a value class over a packed
 * long; compiled-form code holds the raw long). d = box-impl (e is the boxed form; real() gives the
 * real boxed Offset), e = constructor-impl, t = unbox-impl. e.b is the Companion (type e.a): c = Zero
 * (a raw long; a = Infinite and b = Unspecified are not called).
 * Not the project's own code.
 */
package androidx.compose.ui.geometry;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Bridged;

public final class e implements Bridged {
    public static final a b = new a();

    private final long value;

    private e(long value) { this.value = value; }

    /** box-impl */
    public static e d(long value) { return new e(value); }

    /** constructor-impl */
    public static long e(long packed) { return packed; }

    /** unbox-impl */
    public long t() { return value; }

    @Override public Object real() { return BridgeMh.box(Offset.class, value); }
    @Override public boolean equals(Object o) { return o instanceof e && ((e) o).value == value; }
    @Override public int hashCode() { return Long.hashCode(value); }

    public static final class a {
        private a() {}
        private static long v(String name) { return (Long) BridgeMh.getMangled(Offset.Companion, "get" + name); }
        public long c() { return v("Zero"); }
    }
}
