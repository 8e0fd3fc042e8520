/*
 * Compose bridge: androidx.compose.ui.focus.e is the renamed FocusChangedModifierKt: a = onFocusChanged
 * (the callback gets the FocusState as an r0; the modifier comes back as an r).
 * Not the project's own code.
 */
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function1;

public final class e {
    private e() {}

    /** onFocusChanged */
    @SuppressWarnings("unchecked")
    public static r a(Modifier modifier, Function1 onFocusChanged) {
        return r.of(FocusChangedModifierKt.onFocusChanged(r.real(modifier),
                state -> {
                    onFocusChanged.invoke(r0.of(state));
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
