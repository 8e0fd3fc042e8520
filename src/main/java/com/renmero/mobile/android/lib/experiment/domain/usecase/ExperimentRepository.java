/*
 * Declares a suspending repository call that takes a map, plus a static helper that supplies that
 * call's default argument.
 */
package com.renmero.mobile.android.lib.experiment.domain.usecase;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;


public interface ExperimentRepository {
    // Applies the default (empty) map when bit 0 of the mask is set.
    static Object invokeWithDefaults(ExperimentRepository repository, Map map, Continuation continuation, int mask, Object superMarker) {
        // A non-null superMarker is rejected with UnsupportedOperationException; with a null
        // marker, mask 1 replaces map with an empty map and mask 0 passes map through.
        if (superMarker == null) {
            return repository.invoke((mask & 1) != 0 ? MapsKt.emptyMap() : map, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    Object invoke(Map map, Continuation continuation);
}
