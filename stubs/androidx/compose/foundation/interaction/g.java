/*
 * Compose bridge: androidx.compose.foundation.interaction.g is the renamed FocusInteractionKt:
 * a = collectIsFocusedAsState (composer and changed handed on; the State comes back as a u5).
 * Not the project's own code.
 */
package androidx.compose.foundation.interaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.u5;

public final class g {
    private g() {}

    /** collectIsFocusedAsState */
    @SuppressWarnings("unchecked")
    public static u5<Boolean> a(Object interactionSource, Composer composer, int changed) {
        return u5.of(FocusInteractionKt.collectIsFocusedAsState((InteractionSource) f0.unwrap(interactionSource),
                composer, changed));
    }
}
