/*
 * Compose bridge: androidx.compose.ui.state.a is the renamed ToggleableState enum (same constants);
 * real() gives the real constant, a.of the renamed one.
 * Not the project's own code.
 */
package androidx.compose.ui.state;

import androidx.compose.runtime.Bridged;

public enum a implements Bridged {
    On, Off, Indeterminate;

    @Override public Object real() { return ToggleableState.valueOf(name()); }

    public static a of(ToggleableState state) { return state == null ? null : valueOf(state.name()); }
}
