/*
 * Converts the network DTO for calculated financing plans into the FinancingPlans domain model
 * that the rest of the app uses.
 */
package com.renmero.mobile.android.lib.instalmentsbop.data;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;

public interface InstalmentsMapper {
    FinancingPlans mapInstalments(CalculatedFinancingPlansResponseDto calculatedFinancingPlansResponseDto);
}
