/*
 * Compose bridge: androidx.compose.runtime.m5 is the renamed SnapshotStateKt. Called letters, from
 * the call shapes: b = collectAsState(StateFlow, context) (composer, changed, default mask handed on),
 * e = derivedStateOf, h = mutableStateMapOf(), j = mutableStateOf$default (value, policy),
 * r = rememberUpdatedState, u = toMutableStateMap. States come back as the renamed u5/q2, maps as
 * the renamed SnapshotStateMap (snapshots.h0).
 * Not the project's own code.
 */
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m5 {
    private m5() {}

    /** collectAsState(StateFlow, context) */
    public static u5 b(StateFlow flow, CoroutineContext context, Composer composer, int changed, int mask) {
        return u5.of(SnapshotStateKt.collectAsState(flow, context, composer, changed, mask));
    }

    /** derivedStateOf */
    public static u5 e(Function0 calculation) {
        return u5.of(SnapshotStateKt.derivedStateOf(calculation));
    }

    /** mutableStateMapOf() */
    public static androidx.compose.runtime.snapshots.h0 h() {
        return androidx.compose.runtime.snapshots.h0.of(SnapshotStateKt.mutableStateMapOf());
    }

    /** mutableStateOf$default */
    public static q2 j(Object value, SnapshotMutationPolicy policy, int mask, Object marker) {
        return q2.of(SnapshotStateKt.mutableStateOf(value,
                (mask & 2) != 0 || policy == null ? SnapshotStateKt.structuralEqualityPolicy() : policy));
    }

    /** rememberUpdatedState */
    public static u5 r(Object value, Composer composer, int changed) {
        return u5.of(SnapshotStateKt.rememberUpdatedState(value, composer, changed));
    }

    /** toMutableStateMap (of an Iterable of Pairs) */
    public static androidx.compose.runtime.snapshots.h0 u(Iterable pairs) {
        return androidx.compose.runtime.snapshots.h0.of(SnapshotStateKt.toMutableStateMap(pairs));
    }
}
