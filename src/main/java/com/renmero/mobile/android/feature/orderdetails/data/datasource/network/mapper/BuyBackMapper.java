/*
 * Converts a buy-back DTO into a BuyBack built from the id and name of its nested details.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.BuyBackDto;
import com.renmero.mobile.android.lib.order.details.domain.model.BuyBack;
import javax.inject.Inject;

public final class BuyBackMapper {
    @Inject
    public BuyBackMapper() {
    }

    public static final int DEFAULT_FLAGS = 0;

    public final BuyBack map(BuyBackDto dto) {
        if (dto == null) {
            return null;
        }

        BuyBackDto.Details details = dto.getDetails();

        // A DTO without details yields null, just as a null DTO does, so callers get null for
        // either gap.
        if (details == null) {
            return null;
        }

        return new BuyBack(new BuyBack.Factory(details.getId(), details.getName()));
    }
}
