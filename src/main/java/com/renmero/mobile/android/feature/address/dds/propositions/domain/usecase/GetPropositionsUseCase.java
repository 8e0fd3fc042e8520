/*
 * Supplies the current proposition selection by asking the injected PropositionsRepository for it
 * on each call, with nothing cached or transformed in between.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.CurrentPropositionUseCase;
import javax.inject.Inject;

public final class GetPropositionsUseCase implements CurrentPropositionUseCase {

    public final PropositionsRepository repository;

    @Inject
    public GetPropositionsUseCase(PropositionsRepository repository) {
        this.repository = repository;
    }

    @Override
    public PropositionSelectorData invoke() {
        return repository.currentProposition();
    }
}
