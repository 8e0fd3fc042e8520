/*
 * Compose bridge: androidx.compose.runtime.t is the renamed ComposerKt (trace events).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class t {
    private t() {}

    /** isTraceInProgress */
    public static boolean j() { return ComposerKt.isTraceInProgress(); }
    /** traceEventStart(key, dirty1, dirty2, info) */
    public static void m(int key, int dirty1, int dirty2, String info) { ComposerKt.traceEventStart(key, dirty1, dirty2, info); }
    /** traceEventEnd */
    public static void l() { ComposerKt.traceEventEnd(); }
}
