/*
 * Hands callers the repository's proposition Flow through the ObservePropositionsUseCase contract
 * by forwarding to repository.observePropositions(), the same method
 * ObservePropositionStateUseCase uses. Nothing is collected here, and callers collect the returned
 * Flow themselves.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionsUseCase;

public final class ObservePropositionsFlowUseCase implements ObservePropositionsUseCase {

    public final PropositionsRepository repository;

    public ObservePropositionsFlowUseCase(PropositionsRepository repository) {
        this.repository = repository;
    }

    @Override
    public kotlinx.coroutines.flow.Flow invoke() {
        return repository.observePropositions();
    }
}
