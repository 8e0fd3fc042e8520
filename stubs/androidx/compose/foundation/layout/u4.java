/*
 * Compose bridge: androidx.compose.foundation.layout.u4 is the renamed WindowInsetsKt (alphabetical
 * among kept members): c = WindowInsets(left, top, right, bottom)$default (ints), j = only(sides),
 * k = union. Results are r4.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.BridgeMh;

public final class u4 {
    private u4() {}

    /** WindowInsets$default */
    public static r4 c(int left, int top, int right, int bottom, int mask, Object marker) {
        return r4.of(WindowInsetsKt.WindowInsets((mask & 1) != 0 ? 0 : left, (mask & 2) != 0 ? 0 : top,
                (mask & 4) != 0 ? 0 : right, (mask & 8) != 0 ? 0 : bottom));
    }

    /** only-bOOhFvg (sides as the raw WindowInsetsSides int) */
    public static r4 j(WindowInsets insets, int sides) {
        return r4.of((WindowInsets) BridgeMh.call(BridgeMh.find(WindowInsetsKt.class, "only-bOOhFvg", 2),
                r4.real(insets), sides));
    }

    /** union */
    public static r4 k(WindowInsets insets, WindowInsets other) {
        return r4.of(WindowInsetsKt.union(r4.real(insets), r4.real(other)));
    }
}
