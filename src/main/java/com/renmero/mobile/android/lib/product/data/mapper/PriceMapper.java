/*
 * Contract for turning a network GuaranteedProductLifeDto into the domain GuaranteedLife model.
 */
package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.GuaranteedProductLifeDto;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;

public interface PriceMapper {
    GuaranteedLife mapPrice(GuaranteedProductLifeDto price);
}
