/*
 * Compose bridge: androidx.compose.foundation.interaction.p is the renamed PressInteractionKt:
 * a = collectIsPressedAsState (composer and changed handed on; the State comes back as a u5).
 * Not the project's own code.
 */
package androidx.compose.foundation.interaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.u5;

public final class p {
    private p() {}

    /** collectIsPressedAsState */
    @SuppressWarnings("unchecked")
    public static u5<Boolean> a(Object interactionSource, Composer composer, int changed) {
        return u5.of(PressInteractionKt.collectIsPressedAsState((InteractionSource) f0.unwrap(interactionSource),
                composer, changed));
    }
}
