/*
 * Use-case contract that returns the current proposition selector data synchronously.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;

public interface CurrentPropositionUseCase {
    PropositionSelectorData invoke();
}
