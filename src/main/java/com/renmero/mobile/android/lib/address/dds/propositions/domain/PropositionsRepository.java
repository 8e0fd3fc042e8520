/*
 * Repository contract for propositions. It exposes the selector data as a StateFlow and also
 * returns a snapshot synchronously. A second StateFlow of Boolean sits next to setLoading.
 * Postcodes, coordinates and the enabled flag are applied through suspend-style calls.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain;

import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface PropositionsRepository {
    StateFlow<PropositionSelectorData> observePropositions();

    PropositionSelectorData currentProposition();

    Object updateEnabled(boolean enabled, Continuation continuation);

    Object applyPostcode(String postcode, boolean persist, boolean refresh, Continuation continuation);

    /**
     * Latitude and longitude are boxed Double, so callers can pass null for either one.
     */
    Object applyCoordinates(boolean persist, Double latitude, Double longitude, Continuation continuation);

    PropositionSelectorData transformProposition(PropositionSelectorData data);

    StateFlow<Boolean> observeState();

    void setLoading(boolean loading);

    void markApplied(PropositionSelectorData.PropositionData proposition);
}
