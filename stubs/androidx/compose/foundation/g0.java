/*
 * Compose bridge: androidx.compose.foundation.g0 is the renamed ClickableKt. Called letters, from
 * the call shapes (arguments and masks): k = clickable(interactionSource, indication, enabled,
 * onClickLabel, role, onClick)$default (clickable-O2vRcR0), o = clickable(enabled, onClickLabel, role,
 * interactionSource, onClick)$default (clickable-oSLSa3U), s = combinedClickable(enabled,
 * onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, hapticFeedbackEnabled,
 * interactionSource, onClick)$default (combinedClickable-hoGz1lA). Masks go to the real $default
 * unchanged; renamed Role/Indication/InteractionSource values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;

public final class g0 {
    private static MethodHandle k, o, s;

    private g0() {}

    /** clickable-O2vRcR0$default */
    public static r k(Modifier modifier, Object interactionSource, Object indication, boolean enabled, String onClickLabel,
            Object role, Function0 onClick, int mask, Object marker) {
        if (k == null) k = BridgeMh.find(ClickableKt.class, "clickable-O2vRcR0$default", 9);
        return r.of((Modifier) BridgeMh.call(k, r.real(modifier), f0.unwrap(interactionSource), f0.unwrap(indication),
                enabled, onClickLabel, f0.unwrap(role), onClick, mask, marker));
    }

    /** clickable-oSLSa3U$default */
    public static r o(Modifier modifier, boolean enabled, String onClickLabel, Object role, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        if (o == null) o = BridgeMh.find(ClickableKt.class, "clickable-oSLSa3U$default", 8);
        return r.of((Modifier) BridgeMh.call(o, r.real(modifier), enabled, onClickLabel, f0.unwrap(role),
                f0.unwrap(interactionSource), onClick, mask, marker));
    }

    /** combinedClickable-hoGz1lA$default */
    public static r s(Modifier modifier, boolean enabled, String onClickLabel, Object role, String onLongClickLabel,
            Function0 onLongClick, Function0 onDoubleClick, boolean hapticFeedbackEnabled, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        if (s == null) s = BridgeMh.find(ClickableKt.class, "combinedClickable-hoGz1lA$default", 12);
        return r.of((Modifier) BridgeMh.call(s, r.real(modifier), enabled, onClickLabel, f0.unwrap(role),
                onLongClickLabel, onLongClick, onDoubleClick, hapticFeedbackEnabled, f0.unwrap(interactionSource),
                onClick, mask, marker));
    }
}
