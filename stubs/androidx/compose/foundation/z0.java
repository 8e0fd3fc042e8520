/*
 * Compose bridge: androidx.compose.foundation.z0 is the renamed FocusableKt:
 * b = focusable(enabled, interactionSource), c = its $default.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class z0 {
    private z0() {}

    /** focusable */
    public static r b(Modifier modifier, boolean enabled, Object interactionSource) {
        return r.of(FocusableKt.focusable(r.real(modifier), enabled, (MutableInteractionSource) f0.unwrap(interactionSource)));
    }

    /** focusable$default */
    public static r c(Modifier modifier, boolean enabled, Object interactionSource, int mask, Object marker) {
        return b(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : interactionSource);
    }
}
