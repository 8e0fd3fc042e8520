/*
 * Compose bridge: androidx.compose.ui.unit.b is the renamed Constraints (a value class over a long;
 * compiled-form code holds the raw long). Static members, the real names in alphabetical order:
 * d = copy$default(minWidth, maxWidth, minHeight, maxHeight), k = getMaxHeight, l = getMaxWidth,
 * m = getMinHeight, n = getMinWidth. A boxed b (b.of; real() the real boxed Constraints) has
 * r = unbox-impl. b.b is the Companion (type b.a): e = fixedWidth(width).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.BridgeMh;

public final class b implements androidx.compose.runtime.Bridged {
    public static final a b = new a();

    private final long value;

    private b(long value) { this.value = value; }

    /** A raw Constraints value, boxed. */
    public static b of(long value) { return new b(value); }

    /** unbox-impl */
    public long r() { return value; }

    @Override public Object real() { return BridgeMh.box(Constraints.class, value); }
    @Override public boolean equals(Object o) { return o instanceof b && ((b) o).value == value; }
    @Override public int hashCode() { return Long.hashCode(value); }

    private static int get(String name, long c) {
        return (Integer) BridgeMh.call(BridgeMh.find(Constraints.class, name, long.class), c);
    }

    /** copy$default */
    public static long d(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, Object marker) {
        return (Long) BridgeMh.call(BridgeMh.find(Constraints.class, "copy-Zbe2FdA$default", 7), c, minWidth, maxWidth,
                minHeight, maxHeight, mask, marker);
    }

    /** getMaxHeight */
    public static int k(long c) { return get("getMaxHeight-impl", c); }
    /** getMaxWidth */
    public static int l(long c) { return get("getMaxWidth-impl", c); }
    /** getMinHeight */
    public static int m(long c) { return get("getMinHeight-impl", c); }
    /** getMinWidth */
    public static int n(long c) { return get("getMinWidth-impl", c); }

    /** The renamed Constraints.Companion. */
    public static final class a {
        private a() {}

        /** fixedWidth */
        public long e(int width) {
            return (Long) BridgeMh.call(BridgeMh.find(Constraints.Companion.class, "fixedWidth-OenEA2s", 1),
                    Constraints.Companion, width);
        }
    }
}
