/*
 * Compose bridge: androidx.compose.foundation.selection.d is the renamed SelectableKt:
 * a = selectable(selected, interactionSource, indication, enabled, role, onClick) (selectable-O2vRcR0),
 * b = its $default, d = the $default of selectable(selected, enabled, role, interactionSource, onClick)
 * (selectable-oSLSa3U) (the call shapes: 7, 9 and 8 arguments). Masks go to the real
 * $default unchanged; renamed Role/InteractionSource/Indication values are unwrapped.
 * Not the project's own code.
 */
package androidx.compose.foundation.selection;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;
import kotlin.jvm.functions.Function0;

public final class d {
    private d() {}

    private static r call(String name, int n, Object... args) {
        return r.of((Modifier) BridgeMh.call(BridgeMh.find(SelectableKt.class, name, n), args));
    }

    /** selectable-O2vRcR0 */
    public static r a(Modifier modifier, boolean selected, Object interactionSource, Object indication, boolean enabled,
            Object role, Function0 onClick) {
        return call("selectable-O2vRcR0", 7, r.real(modifier), selected, f0.unwrap(interactionSource),
                f0.unwrap(indication), enabled, f0.unwrap(role), onClick);
    }

    /** selectable-O2vRcR0$default */
    public static r b(Modifier modifier, boolean selected, Object interactionSource, Object indication, boolean enabled,
            Object role, Function0 onClick, int mask, Object marker) {
        return call("selectable-O2vRcR0$default", 9, r.real(modifier), selected, f0.unwrap(interactionSource),
                f0.unwrap(indication), enabled, f0.unwrap(role), onClick, mask, marker);
    }

    /** selectable-oSLSa3U$default */
    public static r d(Modifier modifier, boolean selected, boolean enabled, Object role, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        return call("selectable-oSLSa3U$default", 8, r.real(modifier), selected, enabled, f0.unwrap(role),
                f0.unwrap(interactionSource), onClick, mask, marker);
    }
}
