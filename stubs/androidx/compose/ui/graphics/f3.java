/*
 * Compose bridge: androidx.compose.ui.graphics.f3 is the renamed PathEffect; f3.a is its Companion type,
 * f3.a_5 the instance, and a.b = dashPathEffect$default (mask bit 2: phase left out, 0).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

public final class f3 {
    private f3() {}

    public static final a a_5 = new a();

    /** PathEffect.Companion */
    public static final class a {
        private a() {}

        /** dashPathEffect$default */
        public static PathEffect b(a companion, float[] intervals, float phase, int mask, Object marker) {
            return PathEffect.Companion.dashPathEffect(intervals, (mask & 2) != 0 ? 0f : phase);
        }
    }
}
