/*
 * Contract for mapping proposition domain data to view state. There are two overloads: one for a
 * whole PropositionSelectorData, which gives list view state, and one for a single
 * PropositionData, which gives a single view state. Each overload has a static default-argument
 * helper. Only enabled has a default, which is true. The selected flag and the display mode are
 * always passed through as given.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionDisplayMode;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState;


public interface PropositionUiMapper {
    // Fills in the default arguments selected by the mask.
    static /* synthetic */ PropositionListViewState mapProposition$default(PropositionUiMapper mapper, PropositionSelectorData data, boolean selected, PropositionDisplayMode mode, boolean enabled, int mask, Object handler) {
        if (handler == null) {
            // Bit 8 marks the fourth parameter, enabled, as omitted, so it becomes true. For
            // example, mask 8 with enabled false still maps with enabled true, while mask 0 keeps
            // false.
            return mapper.mapProposition(data, selected, mode, (mask & 8) != 0 ? true : enabled);
        }
        // A non-null handler never reaches the mapper; it always throws.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }

    // Fills in the default arguments selected by the mask.
    static /* synthetic */ PropositionViewState mapProposition$default(PropositionUiMapper mapper, PropositionSelectorData.PropositionData proposition, boolean selected, PropositionDisplayMode mode, boolean enabled, int mask, Object handler) {
        if (handler == null) {
            // Same rule as the list overload: mask bit 8 forces enabled to true, and data,
            // selected and mode pass through unchanged.
            return mapper.mapProposition(proposition, selected, mode, (mask & 8) != 0 ? true : enabled);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }

    PropositionViewState mapProposition(PropositionSelectorData.PropositionData proposition, boolean selected, PropositionDisplayMode mode, boolean enabled);

    PropositionListViewState mapProposition(PropositionSelectorData data, boolean selected, PropositionDisplayMode mode, boolean enabled);
}
