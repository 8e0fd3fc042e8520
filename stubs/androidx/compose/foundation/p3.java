/*
 * Compose bridge: androidx.compose.foundation.p3 is the renamed ScrollKt: d = rememberScrollState
 * (initial, composer, changed, default mask), c = horizontalScroll$default and i = verticalScroll$default
 * (state, enabled, flingBehavior, reverseScrolling; the forms without overscrollEffect).
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class p3 {
    private p3() {}

    /** rememberScrollState */
    public static ScrollState d(int initial, Composer composer, int changed, int mask) {
        return ScrollKt.rememberScrollState(initial, composer, changed, mask);
    }

    /** horizontalScroll$default */
    public static r c(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior, boolean reverseScrolling,
            int mask, Object marker) {
        return r.of(ScrollKt.horizontalScroll(r.real(modifier), state, (mask & 2) != 0 || enabled,
                (mask & 4) != 0 ? null : (FlingBehavior) f0.unwrap(flingBehavior), (mask & 8) == 0 && reverseScrolling));
    }

    /** verticalScroll$default */
    public static r i(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior, boolean reverseScrolling,
            int mask, Object marker) {
        return r.of(ScrollKt.verticalScroll(r.real(modifier), state, (mask & 2) != 0 || enabled,
                (mask & 4) != 0 ? null : (FlingBehavior) f0.unwrap(flingBehavior), (mask & 8) == 0 && reverseScrolling));
    }
}
