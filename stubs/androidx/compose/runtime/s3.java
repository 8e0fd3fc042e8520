/*
 * Compose bridge: androidx.compose.runtime.s3 is the renamed ProvidedValue (a final class, so s3 holds
 * a real one; real() unwraps, e0 unwraps before CompositionLocalProvider). s3.i is ProvidedValue's
 * $stable. A renamed local's provides (BridgeLocal.d) returns an s3.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class s3 implements Bridged {
    /** ProvidedValue.$stable */
    public static final int i = stable();

    private final ProvidedValue<?> d;

    private s3(ProvidedValue<?> d) { this.d = d; }

    public static s3 of(ProvidedValue<?> d) { return d == null ? null : new s3(d); }

    @Override public Object real() { return d; }

    private static int stable() {
        try {
            return ProvidedValue.class.getField("$stable").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
