/*
 * Declares the single-method contract for turning a ReferencePriceDto into the domain
 * ReferencePrice.
 */
package com.renmero.mobile.android.lib.product.data

import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ReferencePriceDto

public interface ReferencePriceMapper {

    public fun toReferencePrice(referencePriceJson: ReferencePriceDto): ReferencePrice
}
