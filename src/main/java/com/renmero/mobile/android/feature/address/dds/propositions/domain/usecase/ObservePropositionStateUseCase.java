/*
 * Exposes the repository's proposition Flow through the library's ObservePropositionStateUseCase
 * contract, which this class implements under the same simple name and therefore names by its full
 * path.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository;
import javax.inject.Inject;

public final class ObservePropositionStateUseCase implements com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase {

    public final PropositionsRepository repository;

    @Inject
    public ObservePropositionStateUseCase(PropositionsRepository repository) {
        this.repository = repository;
    }

    @Override
    public kotlinx.coroutines.flow.Flow invoke() {
        return repository.observePropositions();
    }
}
