package com.renmero.mobile.android.lib.experiment.domain.usecase;

import java.util.Map;

import kotlin.collections.s0;
import kotlin.coroutines.f;

import kotlinx.io.s;

public interface ExperimentRepository {
    // Applies the default (empty) map when bit 0 of the mask is set.
    static Object invokeWithDefaults(ExperimentRepository repository, Map map, f continuation, int mask, Object superMarker) {
        if (superMarker == null) {
            return repository.invoke((mask & 1) != 0 ? s0.i() : map, continuation);
        }
        s.a("Super calls with default arguments not supported in this target, function: invoke");
        return null;
    }

    /**
     * Takes a map and a continuation and returns its result as Object.
     */
    Object invoke(Map map, f continuation);
}
