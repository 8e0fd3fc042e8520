package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface PropositionChangesUseCase {
    f invoke();

    /**
     * invoke and observeChanges are separate entry points with the same return type.
     */
    f observeChanges();
}
