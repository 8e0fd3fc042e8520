/*
 * Mapper contract that takes an existing simple selector state and a single proposition and
 * returns the resulting SimplePropositionSelectorState.
 */
package com.renmero.mobile.android.lib.address.dds.simple.ui.mapper;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState;

public interface SimpleUiMapper {
    SimplePropositionSelectorState applyPropositionState(SimplePropositionSelectorState state, PropositionSelectorData.PropositionData proposition);
}
