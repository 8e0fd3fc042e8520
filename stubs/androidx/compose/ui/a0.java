/*
 * Compose bridge: androidx.compose.ui.a0 is the renamed ZIndexModifierKt. a = zIndex.
 * Not the project's own code.
 */
package androidx.compose.ui;

public final class a0 {
    private a0() {}

    /** zIndex */
    public static r a(Modifier modifier, float zIndex) {
        return r.of(ZIndexModifierKt.zIndex(r.real(modifier), zIndex));
    }
}
