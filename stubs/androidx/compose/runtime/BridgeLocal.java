/*
 * Compose bridge plumbing (no renamed name): a real ProvidableCompositionLocal as compiled-form code
 * uses it when its values are of renamed types. r.p(local) consumes it and turns the value into the
 * renamed type (BridgeValues.renamed); d(value) = provides, with the value unwrapped, as the renamed
 * ProvidedValue (s3).
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class BridgeLocal {
    public final ProvidableCompositionLocal<Object> local;

    @SuppressWarnings("unchecked")
    private BridgeLocal(ProvidableCompositionLocal<?> local) {
        this.local = (ProvidableCompositionLocal<Object>) local;
    }

    public static BridgeLocal of(ProvidableCompositionLocal<?> local) {
        return new BridgeLocal(local);
    }

    /** provides */
    public s3 d(Object value) {
        return s3.of(local.provides(f0.unwrap(value)));
    }
}
