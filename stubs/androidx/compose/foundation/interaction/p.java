/*
 * Compose bridge: androidx.compose.foundation.interaction.p is the renamed PressInteractionKt:
 * a = collectIsPressedAsState(interactionSource) (the source as the renamed m or a real one).
 */
package androidx.compose.foundation.interaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.f0;

public final class p {
    private p() {}

    /** collectIsPressedAsState */
    public static State<Boolean> a(Object interactionSource, Composer composer, int changed) {
        return PressInteractionKt.collectIsPressedAsState((InteractionSource) f0.unwrap(interactionSource), composer, changed);
    }
}
