package com.renmero.mobile.android.feature.productdetails.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ReferencePriceDto
import com.renmero.mobile.android.core.common.domain.model.ReferencePriceType
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice
import com.renmero.mobile.android.lib.product.data.ReferencePriceMapper
import javax.inject.Inject

/**
 * The price is taken as is; the type string is parsed by its enum name (DEFAULT, FRESH, NEW_ARRIVAL).
 */
class ReferencePriceMapperImpl @Inject constructor() : ReferencePriceMapper {

    override fun toReferencePrice(referencePriceJson: ReferencePriceDto): ReferencePrice =
        ReferencePrice(
            value = referencePriceJson.price,
            type = ReferencePriceType.valueOf(referencePriceJson.type),
        )
}
