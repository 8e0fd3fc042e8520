/*
 * Implements the refresh action by calling clearSegments on the injected repository; it fetches
 * nothing itself and returns nothing.
 */
package com.renmero.mobile.android.feature.customersegments.domain;

import com.renmero.mobile.android.lib.customersegments.domain.CustomerSegmentsRepository;
import com.renmero.mobile.android.lib.customersegments.domain.usecase.RefreshSegmentsAction;
import javax.inject.Inject;

public final class SegmentsRefreshUseCase implements RefreshSegmentsAction {

    public final CustomerSegmentsRepository repository;

    @Inject
    public SegmentsRefreshUseCase(CustomerSegmentsRepository customerSegmentsRepository) {
        this.repository = customerSegmentsRepository;
    }

    @Override
    public void invoke() {
        this.repository.clearSegments();
    }
}
