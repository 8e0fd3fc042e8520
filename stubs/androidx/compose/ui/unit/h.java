/*
 * Compose bridge: androidx.compose.ui.unit.h is the renamed Dp (a value class over a float). In the
 * compiled-form code a Dp is a raw float; h is only its boxed form (d = box-impl, l = unbox-impl),
 * which the code keeps in states and slots (real() gives the real boxed Dp). Static members: g = constructor-impl, f = compareTo
 * (two raw Dps), i = equals-impl0; h.b is the Companion (c = Unspecified).
 * A real boxed Dp read from a composition local comes back as h (runtime.BridgeValues).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

public final class h implements Comparable<h>, androidx.compose.runtime.Bridged {
    public static final b b = new b();

    public static final class b {
        private b() {}
        /** Unspecified */
        public float c() { return Float.NaN; }
    }

    private final float value;

    private h(float value) {
        this.value = value;
    }

    /** box-impl */
    public static h d(float value) {
        return new h(value);
    }

    /** constructor-impl */
    public static float g(float value) {
        return value;
    }

    /** compareTo-0680j_4 */
    public static int f(float a, float b) {
        return Float.compare(a, b);
    }

    /** equals-impl0 */
    public static boolean i(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** unbox-impl */
    public float l() {
        return value;
    }

    @Override public Object real() { return androidx.compose.runtime.BridgeMh.box(Dp.class, value); }

    @Override public int compareTo(h other) { return Float.compare(value, other.value); }
    @Override public boolean equals(Object o) { return o instanceof h && Float.compare(((h) o).value, value) == 0; }
    @Override public int hashCode() { return Float.hashCode(value); }
    @Override public String toString() { return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp"; }
}
