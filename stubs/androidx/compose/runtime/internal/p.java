/*
 * Compose bridge: androidx.compose.runtime.internal.p is the renamed ComposableLambdaKt.
 * b = composableLambdaInstance, d = rememberComposableLambda; the block goes in behind
 * BridgeLambdas.adapt (the composer reaches it as an androidx.compose.runtime.r); both return the
 * renamed ComposableLambda (internal.f), typed as the caller's target (f, Function2<r, Integer, Unit>,
 * Function3 ...: the value is all of them). Java, so that d
 * takes the composer explicitly (no @Composable bridge function).
 * Not the project's own code.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class p {
    private p() {}

    /** composableLambdaInstance */
    @SuppressWarnings("unchecked")
    public static <T> T b(int key, boolean tracked, Object block) {
        return (T) f.of(ComposableLambdaKt.composableLambdaInstance(key, tracked, BridgeLambdas.adapt(block)));
    }

    /** rememberComposableLambda */
    @SuppressWarnings("unchecked")
    public static <T> T d(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) f.of(ComposableLambdaKt.rememberComposableLambda(key, tracked, BridgeLambdas.adapt(block), composer, changed));
    }
}
