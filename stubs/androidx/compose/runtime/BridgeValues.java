/*
 * Compose bridge plumbing (no renamed name): a real Compose value as the renamed type that
 * compiled-form code casts it to (values read from composition locals).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class BridgeValues {
    private BridgeValues() {}

    public static Object renamed(Object value) {
        if (value instanceof androidx.compose.ui.text.TextStyle) {
            return androidx.compose.ui.text.j4.of((androidx.compose.ui.text.TextStyle) value);
        }
        if (value instanceof androidx.compose.ui.unit.Density && !(value instanceof Bridged)) {
            return androidx.compose.ui.unit.d.of((androidx.compose.ui.unit.Density) value);
        }
        if (value instanceof androidx.compose.ui.unit.LayoutDirection) {
            return androidx.compose.ui.unit.t.of((androidx.compose.ui.unit.LayoutDirection) value);
        }
        if (value instanceof androidx.compose.ui.platform.WindowInfo && !(value instanceof Bridged)) {
            return androidx.compose.ui.platform.q7.of((androidx.compose.ui.platform.WindowInfo) value);
        }
        if (value instanceof androidx.compose.ui.focus.FocusManager && !(value instanceof Bridged)) {
            return androidx.compose.ui.focus.q.of((androidx.compose.ui.focus.FocusManager) value);
        }
        if (value instanceof androidx.compose.ui.unit.Dp) {
            return androidx.compose.ui.unit.h.d(((androidx.compose.ui.unit.Dp) value).getValue());
        }
        if (value instanceof androidx.compose.ui.graphics.Color) {
            return androidx.compose.ui.graphics.v1.g((Long) BridgeMh.get(value, "unbox-impl"));
        }
        if (value instanceof androidx.compose.foundation.Indication && !(value instanceof Bridged)) {
            return androidx.compose.foundation.t1.of((androidx.compose.foundation.Indication) value);
        }
        return value;
    }
}
