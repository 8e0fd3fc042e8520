/*
 * Compose bridge: androidx.compose.foundation.x1 is the renamed IndicationKt: c = LocalIndication (read
 * values come back as t1), d = indication(modifier, interactionSource, indication) (renamed values
 * unwrapped).
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.BridgeLocal;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class x1 {
    private x1() {}

    /** getLocalIndication */
    public static BridgeLocal c() { return BridgeLocal.of(IndicationKt.getLocalIndication()); }

    /** indication */
    public static r d(Modifier modifier, Object interactionSource, Object indication) {
        return r.of(IndicationKt.indication(r.real(modifier), (InteractionSource) f0.unwrap(interactionSource),
                (Indication) f0.unwrap(indication)));
    }
}
