/*
 * Contract with one method converting a network ReferencePriceDto into the domain ReferencePrice
 * model.
 */
package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ReferencePriceDto;
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;

public interface ProductDetailsMapper {
    ReferencePrice mapProductDetail(ReferencePriceDto priceDto);
}
