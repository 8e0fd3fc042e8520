package com.renmero.mobile.android.feature.settings.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SegregationGetter {
    /**
     * Suspending read; returns the result or the coroutine suspension marker.
     */
    Object invoke(Continuation continuation);
}
