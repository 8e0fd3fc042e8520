/*
 * Compose bridge: androidx.compose.runtime.w3 is the renamed RecomposeScopeImplKt.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class w3 {
    private w3() {}

    /** updateChangedFlags */
    public static int a(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
