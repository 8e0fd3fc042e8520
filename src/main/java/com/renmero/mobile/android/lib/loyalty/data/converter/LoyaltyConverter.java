/*
 * Maps loyalty network DTOs into models. A LoyaltyDto becomes the shared Loyalty data model. A
 * CartApplicableLoyaltyDto becomes either ApplicableLoyalty, for points, or ConvertibleLoyalty,
 * for cards, depending on which method is called.
 */
package com.renmero.mobile.android.lib.loyalty.data.converter;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.CartApplicableLoyaltyDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.lib.loyalty.domain.model.ApplicableLoyalty;
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;

public interface LoyaltyConverter {
    Loyalty mapLoyaltyInfo(LoyaltyDto loyaltyDto);

    ApplicableLoyalty mapLoyaltyPoints(CartApplicableLoyaltyDto cartApplicableLoyaltyDto);

    ConvertibleLoyalty mapLoyaltyCard(CartApplicableLoyaltyDto cartApplicableLoyaltyDto);
}
