/*
 * Compose bridge: androidx.compose.foundation.selection.g is the renamed ToggleableKt:
 * d = triStateToggleable(state, interactionSource, indication, enabled, role, onClick)
 * (triStateToggleable-O2vRcR0; the call shape: 7 arguments, a ToggleableState second, a Function0 last).
 * Renamed ToggleableState/InteractionSource/Indication/Role values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation.selection;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function0;

public final class g {
    private g() {}

    /** triStateToggleable-O2vRcR0 */
    public static r d(Modifier modifier, Object state, Object interactionSource, Object indication, boolean enabled,
            Object role, Function0 onClick) {
        return r.of((Modifier) BridgeMh.call(BridgeMh.find(ToggleableKt.class, "triStateToggleable-O2vRcR0", 7),
                r.real(modifier), f0.unwrap(state), f0.unwrap(interactionSource), f0.unwrap(indication), enabled,
                f0.unwrap(role), onClick));
    }
}
