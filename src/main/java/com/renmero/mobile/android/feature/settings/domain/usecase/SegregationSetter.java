package com.renmero.mobile.android.feature.settings.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SegregationSetter {
    /**
     * Suspending write; returns the result or the coroutine suspension marker.
     */
    Object invoke(boolean enabled, Continuation continuation);
}
