package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface PropositionChangesUseCase {
    Flow invoke();

    /**
     * invoke and observeChanges are separate entry points with the same return type.
     */
    Flow observeChanges();
}
