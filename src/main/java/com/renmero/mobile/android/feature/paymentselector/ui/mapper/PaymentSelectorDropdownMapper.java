/*
 * Builds the financing-provider dropdown. mapSections splits providers into promoted and other
 * groups and turns each non-empty group into a section. toDropdownItem and toPromoItem wrap
 * providers and plans as options whose value carries an id and a display name. The injected
 * Resources supply the section titles and the plan name fallback.
 */
package com.renmero.mobile.android.feature.paymentselector.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoDropdownMapper;
import com.renmero.mobile.android.lib.paymentselector.ui.model.SelectionOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class PaymentSelectorDropdownMapper implements PromoDropdownMapper {

    public final Resources resources;

    @Inject
    public PaymentSelectorDropdownMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * The provider name is both the option label and the SelectionOption name, and the provider id
     * is passed as the selection.
     */
    @Override
    public SaltDropdownOption toDropdownItem(FinancingProvider financingProvider) {
        SelectionOption providerDropdownOption = new SelectionOption(
                financingProvider.getProviderId(),
                financingProvider.getName()
        );

        return new SaltDropdownOption(financingProvider.getName(), providerDropdownOption, null, true);
    }

    /**
     * Splits providers by promotionAvailable, keeping input order, and returns zero, one or two
     * sections with the promoted one first. listOfNotNull drops the null returned for an empty
     * group. Example: A (promoted), B, C give [promoted: A] and [other: B, C]. With no promoted
     * provider, only an untitled other section is returned. An empty input gives an empty list.
     */
    @Override
    public List mapSections(List financingProviders) {
        ArrayList<FinancingProvider> promotedList = new ArrayList<>();
        ArrayList<FinancingProvider> remainingList = new ArrayList<>();
        for (FinancingProvider provider : (Iterable<FinancingProvider>) financingProviders) {
            if (provider.getPromotionAvailable()) {
                promotedList.add(provider);
                continue;
            }
            remainingList.add(provider);
        }
        Pair<List<FinancingProvider>, List<FinancingProvider>> split = new Pair<>(promotedList, remainingList);

        List<FinancingProvider> promotedItems = split.component1();
        List<FinancingProvider> remainingItems = split.component2();

        // The other-providers title only serves to separate two groups, so it is shown only when
        // both groups have members.
        final boolean isSectionDividerVisible = !promotedItems.isEmpty() && !remainingItems.isEmpty();

        return CollectionsKt.listOfNotNull(new SaltDropdownSection[]{buildPrimarySection(promotedItems), buildSecondarySection(remainingItems, isSectionDividerVisible)});
    }

    /**
     * The localized fallback string is handed to normalizeName. The resulting name is both the
     * label and the selection name, with the plan id as the selection.
     */
    @Override
    public SaltDropdownOption toPromoItem(FinancingPlan financialPlan) {
        String planName = financialPlan.normalizeName(resources.getString(ResourceIds.planNameFallback));
        SelectionOption providerDropdownOption = new SelectionOption(financialPlan.getPlanId(), planName);

        return new SaltDropdownOption(planName, providerDropdownOption, null, true);
    }

    /**
     * Returns null for an empty list. Otherwise it returns one option per provider in order,
     * titled with the other-providers text only when the divider flag is set.
     */
    public SaltDropdownSection buildSecondarySection(
            List<FinancingProvider> otherItems,
            boolean isSectionDividerVisible
    ) {
        if (otherItems.isEmpty()) {
            return null;
        }

        String dividerTitle = resources.getString(ResourceIds.otherProvidersTitle);
        if (!isSectionDividerVisible) {
            dividerTitle = null;
        }

        // collectionSizeOrDefault returns the list's size here; the 10 only applies to iterables
        // that are not collections.
        ArrayList<SaltDropdownOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherItems, 10));

        for (FinancingProvider item : otherItems) {
            options.add(toDropdownItem(item));
        }

        return new SaltDropdownSection(options, dividerTitle);
    }

    /**
     * Returns null for an empty list; otherwise it returns the promoted section, which always
     * carries its title.
     */
    public SaltDropdownSection buildPrimarySection(List<FinancingProvider> promotedItems) {
        if (promotedItems.isEmpty()) {
            return null;
        }

        String promotionText = resources.getString(ResourceIds.promotedProvidersTitle);

        ArrayList<SaltDropdownOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promotedItems, 10));

        for (FinancingProvider item : promotedItems) {
            options.add(toDropdownItem(item));
        }

        return new SaltDropdownSection(options, promotionText);
    }
}
