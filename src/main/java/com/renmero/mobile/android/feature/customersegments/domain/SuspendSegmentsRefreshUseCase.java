/*
 * Use case that runs the repository's suspending fetchSegments and returns Unit, discarding
 * whatever value the fetch produced.
 */
package com.renmero.mobile.android.feature.customersegments.domain;

import com.renmero.mobile.android.lib.customersegments.domain.CustomerSegmentsRepository;
import com.renmero.mobile.android.lib.customersegments.domain.usecase.GetSegmentsUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendSegmentsRefreshUseCase implements GetSegmentsUseCase {

    public final CustomerSegmentsRepository repository;

    @javax.inject.Inject
    public SuspendSegmentsRefreshUseCase(CustomerSegmentsRepository customerSegmentsRepository) {
        this.repository = customerSegmentsRepository;
    }

    @Override
    public Object execute(Continuation continuation) {
        Object fetchSegments = this.repository.fetchSegments(continuation);
        // Suspend convention: if the fetch suspended, the COROUTINE_SUSPENDED marker is handed
        // back so the caller suspends too and the continuation resumes later; otherwise the fetch
        // finished at once and Unit is the result.
        if (fetchSegments == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return fetchSegments;
        }
        return Unit.INSTANCE;
    }
}
