/*
 * Compose bridge: androidx.compose.runtime.b5 is the renamed SnapshotIntStateKt: a = mutableIntStateOf.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class b5 {
    private b5() {}

    /** mutableIntStateOf */
    public static o2 a(int value) {
        return o2.of(SnapshotIntStateKt.mutableIntStateOf(value));
    }
}
