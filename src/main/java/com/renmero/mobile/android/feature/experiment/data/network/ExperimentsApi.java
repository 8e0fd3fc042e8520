/*
 * Declares one suspending network call that fetches experiments for an id with a parameter map.
 */
package com.renmero.mobile.android.feature.experiment.data.network;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ExperimentsApi {
    Object fetchExperiments(String id, Map params, Continuation continuation);
}
