/*
 * Converts the financing-plans response into domain FinancingPlans. Fixed plans map one-to-one to
 * fixed options with their texts. Calculated plans map to calculated options whose TIN and TAE
 * rates are looked up by name and parsed into Double values. Input order is kept in both lists,
 * and a missing calculated list becomes an empty one.
 */
package com.renmero.mobile.android.feature.instalmentsbop.data;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlanDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.FixedPlanInfoDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.InterestRateDto;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class InstalmentsBopMapper implements InstalmentsMapper {
    /**
     * No-argument injectable constructor; the mapper holds no state, so one instance can serve any
     * number of calls.
     */
    @javax.inject.Inject
    public InstalmentsBopMapper() {
    }


    @Override
    public FinancingPlans mapInstalments(CalculatedFinancingPlansResponseDto fixedAndCalculatedPlans) {
        // Fixed plans are iterated without a null check, so a null list here throws
        // NullPointerException.
        List<FixedPlanInfoDto> fixedPlans = fixedAndCalculatedPlans.getFixedFinancingPlans();
        ArrayList<FinancingOption.FixedFinancingOption> fixedInstalmentPlans =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixedPlans, 10));
        for (FixedPlanInfoDto lineItem : fixedPlans) {
            fixedInstalmentPlans.add(toLineItem(lineItem));
        }

        List<CalculatedFinancingPlanDto> calculatedPlans = fixedAndCalculatedPlans.getCalculatedFinancingPlans();
        List<FinancingOption.CalculatedFinancingOption> calculatedInstalmentPlans;
        // Only the calculated list is optional: null yields an empty list, never null.
        if (calculatedPlans != null) {
            calculatedInstalmentPlans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(calculatedPlans, 10));
            for (CalculatedFinancingPlanDto instalmentPlan : calculatedPlans) {
                calculatedInstalmentPlans.add(toInstalmentPlan(instalmentPlan));
            }
        } else {
            calculatedInstalmentPlans = CollectionsKt.emptyList();
        }

        return new FinancingPlans(fixedInstalmentPlans, calculatedInstalmentPlans);
    }

    /**
     * Takes the first rate named "tin" and the first named "tae", ignoring case, so "TIN" or "Tae"
     * also match. A rate that is absent gives both a null value and a null accessibility label.
     */
    public final FinancingOption.CalculatedFinancingOption toInstalmentPlan(CalculatedFinancingPlanDto plan) {
        InterestRateDto tin = null;
        for (InterestRateDto rate : plan.getInterestRates()) {
            // The ignore-case equals returns false for a null name, so unnamed rates are simply
            // skipped.
            if (StringsKt.equals(rate.getName(), "tin", true)) {
                tin = rate;
                break;
            }
        }
        InterestRateDto tae = null;
        for (InterestRateDto rate : plan.getInterestRates()) {
            if (StringsKt.equals(rate.getName(), "tae", true)) {
                tae = rate;
                break;
            }
        }

        return new FinancingOption.CalculatedFinancingOption(
                plan.getDisplayName(),
                plan.getRetailerFinancingPlanId(),
                plan.getTotalAmount(),
                plan.getMonthlyAmount(),
                parseAmount(tin),
                tin != null ? tin.getAccessibilityLabel() : null,
                parseAmount(tae),
                tae != null ? tae.getAccessibilityLabel() : null,
                plan.getCommissionFee(),
                plan.getOfferAvailabilityEnd());
    }

    public final FinancingOption.FixedFinancingOption toLineItem(FixedPlanInfoDto lineItem) {
        return new FinancingOption.FixedFinancingOption(
                lineItem.getDisplayName(),
                lineItem.getRetailerFinancingPlanId(),
                lineItem.getDescription(),
                lineItem.getLinkDescription());
    }

    /**
     * Returns null for a missing rate; otherwise parses the text, e.g. "7.5" gives 7.5, while
     * "7,5" throws NumberFormatException and a null value throws NullPointerException.
     */
    public final Double parseAmount(InterestRateDto rate) {
        if (rate != null) {
            return Double.parseDouble(rate.getValue());
        }
        return null;
    }
}
