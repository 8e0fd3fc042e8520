/*
 * Compose bridge: androidx.compose.runtime.m is the renamed ComposablesKt.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class m {
    private m() {}

    /** currentCompositeKeyHashCode (getCurrentCompositeKeyHashCode) */
    public static long b(Composer composer, int changed) { return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed); }
    /** invalidApplier */
    public static void d() { ComposablesKt.invalidApplier(); }
}
