/*
 * Compose bridge: androidx.compose.foundation.interaction.l is the renamed InteractionSourceKt:
 * a = MutableInteractionSource(), as the renamed m.
 * Not the project's own code.
 */
package androidx.compose.foundation.interaction;

public final class l {
    private l() {}

    /** MutableInteractionSource() */
    public static m a() {
        return m.of(InteractionSourceKt.MutableInteractionSource());
    }
}
