/*
 * Compose bridge: androidx.compose.ui.focus.l0 is the renamed FocusRequesterModifierKt:
 * a = focusRequester(requester) (the renamed j0 unwrapped).
 * Not the project's own code.
 */
package androidx.compose.ui.focus;

import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class l0 {
    private l0() {}

    /** focusRequester */
    public static r a(Modifier modifier, Object requester) {
        return r.of(FocusRequesterModifierKt.focusRequester(r.real(modifier), (FocusRequester) f0.unwrap(requester)));
    }
}
