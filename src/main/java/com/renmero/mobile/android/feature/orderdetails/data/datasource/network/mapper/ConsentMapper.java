/*
 * Builds the request body for a substitute preference from an opt-out flag and an optional chosen
 * substitute. The flag alone picks the choice state, and the substitute is wrapped only when
 * present, so the two inputs are mapped independently.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.SelectedSubstituteDto;
import com.renmero.mobile.android.lib.order.details.data.model.PreferredSubstituteRequestDto;
import com.renmero.mobile.android.lib.order.details.data.model.SubstituteChoice;
import javax.inject.Inject;

public final class ConsentMapper {
    @Inject
    public ConsentMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * An optOut of true with a non-null substitute still sends that substitute alongside OPT_OUT.
     */
    public final PreferredSubstituteRequestDto mapConsent(boolean optOut, String selectedSubstitute) {
        SubstituteChoice state;
        if (optOut) {
            state = SubstituteChoice.OPT_OUT;
        } else {
            state = SubstituteChoice.SELECTED;
        }
        SelectedSubstituteDto selectedSubstituteDto;
        // A null substitute yields a null SelectedSubstituteDto rather than a wrapper around null.
        if (selectedSubstitute != null) {
            selectedSubstituteDto = new SelectedSubstituteDto(selectedSubstitute);
        } else {
            selectedSubstituteDto = null;
        }
        return new PreferredSubstituteRequestDto(state, selectedSubstituteDto);
    }
}
