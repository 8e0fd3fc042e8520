/*
 * Compose bridge: androidx.compose.ui.state.b is the renamed ToggleableStateKt: a = ToggleableState(on),
 * as the renamed enum ui.state.a.
 * Not the project's own code.
 */
package androidx.compose.ui.state;

public final class b {
    private b() {}

    /** ToggleableState(value) */
    public static a a(boolean value) {
        return androidx.compose.ui.state.a.of(ToggleableStateKt.ToggleableState(value));
    }
}
