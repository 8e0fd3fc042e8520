/*
 * Maps a loyalty amount DTO to the domain LoyaltyAmount, keeping the money and display text and
 * casting units to int; mapNullableLoyalty returns null for a null DTO instead of mapping it.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import javax.inject.Inject;

public final class LoyaltyMapper {
    @Inject
    public LoyaltyMapper() {
    }

    public final LoyaltyAmount mapLoyalty(LoyaltyAmountDto dto) {
        return new LoyaltyAmount(dto.getMoney(), (int) dto.getUnits(), dto.getDisplay());
    }

    public final LoyaltyAmount mapNullableLoyalty(LoyaltyAmountDto dto) {
        return dto == null ? null : mapLoyalty(dto);
    }
}
