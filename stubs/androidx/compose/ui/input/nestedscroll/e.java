/*
 * Compose bridge: androidx.compose.ui.input.nestedscroll.e is the renamed NestedScrollModifierKt:
 * b = nestedScroll(connection, dispatcher)$default.
 * Not the project's own code.
 */
package androidx.compose.ui.input.nestedscroll;

import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class e {
    private e() {}

    /** nestedScroll$default */
    public static r b(Modifier modifier, Object connection, Object dispatcher, int mask, Object marker) {
        return r.of(NestedScrollModifierKt.nestedScroll(r.real(modifier), (NestedScrollConnection) f0.unwrap(connection),
                (mask & 2) != 0 ? null : (NestedScrollDispatcher) f0.unwrap(dispatcher)));
    }
}
