/*
 * Converts the calculated financing plans response DTO into the FinancingPlans domain model.
 */
package com.renmero.mobile.android.lib.instalments.data

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto

interface FinancingPlansMapper {

    fun map(dto: CalculatedFinancingPlansResponseDto): FinancingPlans
}
