/*
 * Converts loyalty network DTOs into the core and domain loyalty models used at checkout.
 * Whole-order loyalty goes through the injected LoyaltyMapper. Cart-level DTOs are unpacked field
 * by field: each nested amount DTO passes through toCoreAmount, and the optional unused-loyalty
 * block passes through toUnusedUnits.
 */
package com.renmero.mobile.android.feature.loyalty.data.datasource.network.converter;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.CartApplicableLoyaltyDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.UnusedLoyaltyInformationDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter;
import com.renmero.mobile.android.lib.loyalty.domain.model.ApplicableLoyalty;
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;
import com.renmero.mobile.android.lib.loyalty.domain.model.UnusedLoyaltyReason;

import timber.log.Timber;
import javax.inject.Inject;

public final class LoyaltyDtoConverter implements LoyaltyConverter {
    public final LoyaltyMapper mapper;

    @Inject
    public LoyaltyDtoConverter(LoyaltyMapper loyaltyMapper) {
        this.mapper = loyaltyMapper;
    }

    @Override
    public Loyalty mapLoyaltyInfo(LoyaltyDto loyaltyDto) {
        // A missing DTO yields null rather than a Loyalty with empty parts, and each of the three
        // amounts goes through the mapper's nullable-aware call.
        if (loyaltyDto != null) {
            return new Loyalty(this.mapper.mapNullableLoyalty(loyaltyDto.getRedeemed()), this.mapper.mapNullableLoyalty(loyaltyDto.getEarnings()), this.mapper.mapNullableLoyalty(loyaltyDto.getTotalRedeemed()));
        }
        return null;
    }

    @Override
    public ApplicableLoyalty mapLoyaltyPoints(CartApplicableLoyaltyDto cartApplicableLoyaltyDto) {
        // Balance, minimum spend and shortfall go through toCoreAmount, which reads from its
        // argument directly, so these three must be present on the DTO; savings is passed through
        // as is.
        return new ApplicableLoyalty(cartApplicableLoyaltyDto.getSavings(), toCoreAmount(cartApplicableLoyaltyDto.getBalance()), toCoreAmount(cartApplicableLoyaltyDto.getMinSpend()), toCoreAmount(cartApplicableLoyaltyDto.getShortfall()), toUnusedUnits(cartApplicableLoyaltyDto.getUnusedLoyaltyInformation()));
    }

    @Override
    public ConvertibleLoyalty mapLoyaltyCard(CartApplicableLoyaltyDto cartApplicableLoyaltyDto) {
        // The four amount fields (balance, max spend, min spend, left to spend) are converted and
        // must be non-null. Price, conversion rate, customer amount, minimum monetary spend and
        // the point cap pass through unchanged in constructor order.
        return new ConvertibleLoyalty(toCoreAmount(cartApplicableLoyaltyDto.getBalance()), toCoreAmount(cartApplicableLoyaltyDto.getMaxSpend()), toCoreAmount(cartApplicableLoyaltyDto.getMinSpend()), cartApplicableLoyaltyDto.getOrderOfferedPrice(), cartApplicableLoyaltyDto.getSpendConversionRate(), cartApplicableLoyaltyDto.getAmountToBePaidByCustomer(), cartApplicableLoyaltyDto.getMinMonetarySpend(), toCoreAmount(cartApplicableLoyaltyDto.getLeftToSpend()), cartApplicableLoyaltyDto.getMaxAllowedPoints());
    }

    /**
     * Returns null both when the block is absent and when it is partial, so callers cannot tell
     * these two cases apart.
     */
    public final ApplicableLoyalty.UnusedLoyaltyInformation toUnusedUnits(UnusedLoyaltyInformationDto unusedLoyaltyInformationDto) {
        if (unusedLoyaltyInformationDto == null) {
            return null;
        }
        String reason = unusedLoyaltyInformationDto.getReason();
        String message = unusedLoyaltyInformationDto.getMessage();
        // Both fields are required. A partial object is logged and dropped, so the caller
        // sees no unused-loyalty information at all rather than an incomplete one.
        if (reason == null || message == null) {
            Timber.e("unusedUnitsReason must contain both 'reason' and 'message' but got: " + unusedLoyaltyInformationDto);
            return null;
        }
        // The raw reason string becomes an UnusedLoyaltyReason through its companion's fromString,
        // and the message is kept verbatim.
        return new ApplicableLoyalty.UnusedLoyaltyInformation(UnusedLoyaltyReason.Companion.fromString(reason), message);
    }

    public final LoyaltyAmount toCoreAmount(LoyaltyAmountDto loyaltyAmountDto) {
        // Units are cast to int for the core model, while money and display text are copied
        // across.
        return new LoyaltyAmount(loyaltyAmountDto.getMoney(), (int) loyaltyAmountDto.getUnits(), loyaltyAmountDto.getDisplay());
    }
}
