package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.SelectedSubstituteDto;
import com.renmero.mobile.android.lib.order.details.data.model.SubstitutionChoiceDto;
import com.renmero.mobile.android.lib.order.details.data.model.SubstitutionChoiceTypeDto;

public final class ConsentMapper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * optOut selects OPT_OUT, otherwise SELECTED. The substitute id is wrapped only when it is
     * non-null, and it is kept even when opting out.
     */
    public final SubstitutionChoiceDto mapConsent(boolean optOut, String selectedSubstitute) {
        SubstitutionChoiceTypeDto state;
        if (optOut) {
            state = SubstitutionChoiceTypeDto.OPT_OUT;
        } else {
            state = SubstitutionChoiceTypeDto.SELECTED;
        }
        SelectedSubstituteDto selectedSubstituteDto;
        if (selectedSubstitute != null) {
            selectedSubstituteDto = new SelectedSubstituteDto(selectedSubstitute);
        } else {
            selectedSubstituteDto = null;
        }
        return new SubstitutionChoiceDto(state, selectedSubstituteDto);
    }
}
