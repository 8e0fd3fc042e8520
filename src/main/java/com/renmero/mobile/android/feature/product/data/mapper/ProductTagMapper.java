/*
 * Converts an optional reference-price DTO into the domain ReferencePrice, accepting only three
 * known type codes.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ReferencePriceDto;
import com.renmero.mobile.android.core.common.domain.model.ReferencePriceType;
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDetailsMapper;
import javax.inject.Inject;

public final class ProductTagMapper implements ProductDetailsMapper {
    @Inject
    public ProductTagMapper() {
    }

    @Override
    public ReferencePrice mapProductDetail(ReferencePriceDto referencePriceDto) {
        ReferencePriceType referencePriceType;
        if (referencePriceDto == null) {
            return null;
        }
        String type = referencePriceDto.getType();
        // type must be non-null, since a Java switch on a null String throws NullPointerException.
        switch (type) {
            case "FRESH":
                referencePriceType = ReferencePriceType.FRESH;
                break;
            case "DEFAULT":
                referencePriceType = ReferencePriceType.DEFAULT;
                break;
            case "NEW_ARRIVAL":
                referencePriceType = ReferencePriceType.NEW_ARRIVAL;
                break;
            default:
                return null;
        }
        return new ReferencePrice(referencePriceDto.getPrice(), referencePriceType);
    }
}
