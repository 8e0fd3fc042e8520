package com.renmero.mobile.android.lib.experiment.domain.usecase;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Fetches the experiments for the given attributes (a suspending call: the result is Unit or the
 * suspension marker).
 */
public interface SyncExperiments {
    Object fetchExperiments(Map map, Continuation continuation);
}
