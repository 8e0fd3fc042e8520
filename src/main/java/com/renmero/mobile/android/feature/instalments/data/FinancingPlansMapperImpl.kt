package com.renmero.mobile.android.feature.instalments.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.feature.instalmentsbop.data.InstalmentsBopMapper
import com.renmero.mobile.android.lib.instalments.data.FinancingPlansMapper

/**
 * The checkout's financing plans mapper: the same response as on the product page, so the mapping
 * is InstalmentsBopMapper's (fixed plans, then the calculated plans, none when absent).
 */
class FinancingPlansMapperImpl : FinancingPlansMapper {
    private val mapper = InstalmentsBopMapper()

    override fun map(dto: CalculatedFinancingPlansResponseDto): FinancingPlans = mapper.mapInstalments(dto)
}
