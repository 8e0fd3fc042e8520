/*
 * Compose bridge: androidx.compose.runtime.r3 is the renamed ProvidableCompositionLocal. r3 extends the
 * real class (its constructor is Kotlin-internal, public on the JVM), so it is itself a CompositionLocal:
 * real Composer.consume and r.p read it, and d = provides gives the renamed ProvidedValue (s3) with the
 * value unwrapped. Provided values behave as a static local's (a change recomposes the whole provided
 * subtree), which is what e0.j asks for and a superset of what e0.g (compositionLocalOf) recomposes.
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class r3<T> extends ProvidableCompositionLocal<T> {
    public r3(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime(T value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }

    /** provides */
    @SuppressWarnings("unchecked")
    public s3 d(Object value) {
        return s3.of(provides((T) f0.unwrap(value)));
    }
}
