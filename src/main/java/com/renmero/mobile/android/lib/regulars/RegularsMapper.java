/*
 * Converts between network and domain forms of a regular: a received DTO becomes a domain Regular,
 * and a product plus regular become a request DTO.
 */
package com.renmero.mobile.android.lib.regulars;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegularDto;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.lib.regulars.data.dto.RequestRegularDto;

public interface RegularsMapper {

    Regular toDomainRegular(RegularDto regularDto);

    RequestRegularDto toRegularDto(ProductItem productItem, Regular regular);
}
