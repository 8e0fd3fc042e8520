/*
 * Compose bridge: androidx.compose.runtime.e0 is the renamed CompositionLocalKt. From the call shapes:
 * d = CompositionLocalProvider(value, content), e = CompositionLocalProvider(values[], content) (values
 * as the renamed s3 or real ones),
 * g = compositionLocalOf$default(policy, defaultFactory), j = staticCompositionLocalOf(defaultFactory).
 * Not the project's own code.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e0 {
    private e0() {}

    /** CompositionLocalProvider(value, content) */
    public static void d(Object value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider((ProvidedValue) f0.unwrap(value), content, composer, changed);
    }

    /** CompositionLocalProvider(values, content) */
    public static void e(Object[] values, Function2 content, Composer composer, int changed) {
        ProvidedValue[] real = new ProvidedValue[values.length];
        for (int n = 0; n < values.length; n++) real[n] = (ProvidedValue) f0.unwrap(values[n]);
        CompositionLocalKt.CompositionLocalProvider(real, content, composer, changed);
    }

    /** compositionLocalOf$default (as the renamed r3; see r3 for its recomposition scope) */
    public static r3 g(SnapshotMutationPolicy policy, Function0 defaultFactory, int mask, Object marker) {
        return new r3(defaultFactory);
    }

    /** staticCompositionLocalOf */
    public static r3 j(Function0 defaultFactory) {
        return new r3(defaultFactory);
    }
}
