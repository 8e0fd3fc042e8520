/*
 * Compose bridge: androidx.compose.material.f3 is the renamed material IconButtonKt:
 * b = IconButton(onClick, modifier, enabled, interactionSource, content).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f3 {
    private f3() {}

    /** IconButton(onClick, modifier, enabled, interactionSource, content) */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier == null ? null : androidx.compose.ui.r.real(modifier), enabled,
                interactionSource, content, composer, changed, defaults);
    }
}
