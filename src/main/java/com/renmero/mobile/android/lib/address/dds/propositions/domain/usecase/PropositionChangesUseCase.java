/*
 * Use-case contract with two methods. Each of them returns a Flow of single PropositionData
 * values, not whole selector data.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;

import kotlinx.coroutines.flow.Flow;

public interface PropositionChangesUseCase {
    Flow<PropositionSelectorData.PropositionData> invoke();

    Flow<PropositionSelectorData.PropositionData> observeChanges();
}
