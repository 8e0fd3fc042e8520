/*
 * Compose bridge: androidx.compose.runtime.r3 is the renamed ProvidableCompositionLocal (an abstract
 * class with an internal constructor, below the sealed CompositionLocal: it cannot be extended, so r3
 * holds a real one; real() unwraps, r3.of wraps). d = provides, as the renamed ProvidedValue (s3), the
 * value unwrapped. r.p(r3) consumes it (see r).
 */
package androidx.compose.runtime;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r3 implements Bridged {
    private final ProvidableCompositionLocal<Object> local;

    private r3(ProvidableCompositionLocal<?> local) { this.local = (ProvidableCompositionLocal<Object>) local; }

    public static r3 of(ProvidableCompositionLocal<?> local) { return local == null ? null : new r3(local); }

    @Override public Object real() { return local; }

    /** provides */
    public s3 d(Object value) {
        return s3.of(local.provides(f0.unwrap(value)));
    }
}
