/*
 * Compose bridge: androidx.compose.runtime.n3 is the renamed PrimitiveSnapshotStateKt
 * (a = mutableFloatStateOf).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class n3 {
    private n3() {}

    /** mutableFloatStateOf */
    public static n2 a(float value) {
        return n2.of(PrimitiveSnapshotStateKt.mutableFloatStateOf(value));
    }
}
