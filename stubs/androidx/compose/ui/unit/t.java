/*
 * Compose bridge: androidx.compose.ui.unit.t is the renamed LayoutDirection enum (same constants);
 * values consumed from LocalLayoutDirection come back as t (runtime.BridgeValues).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.Bridged;

public enum t implements Bridged {
    Ltr, Rtl;

    @Override public Object real() { return LayoutDirection.valueOf(name()); }

    public static t of(LayoutDirection d) { return d == null ? null : valueOf(d.name()); }
}
