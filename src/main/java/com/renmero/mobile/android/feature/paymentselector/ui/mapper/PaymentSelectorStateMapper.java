/*
 * Builds the instalment view state from financing providers. Sections come from the injected
 * PromoDropdownMapper. buildItems pairs each provider with its dropdown option and with one promo
 * option per financing plan. The items follow input order, while the sections keep their
 * promoted-first grouping.
 */
package com.renmero.mobile.android.feature.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoDropdownMapper;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.SelectorItemsMapper;
import com.renmero.mobile.android.lib.paymentselector.ui.model.SelectionOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownSection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import javax.inject.Inject;

public final class PaymentSelectorStateMapper implements SelectorItemsMapper {
    public final PromoDropdownMapper paymentMethodMapper;

    @Inject
    public PaymentSelectorStateMapper(PromoDropdownMapper promoDropdownMapper) {
        this.paymentMethodMapper = promoDropdownMapper;
    }

    /**
     * The first flag is always false, and the second is true only with two or more providers. Both
     * the items and the sections go into the ProviderList.
     */
    @Override
    public InstalmentViewState toViewState(List installments) {
        List financingProviders = installments;
        List dropdownItems = paymentMethodMapper.mapSections(financingProviders);
        List items = buildItems(installments, dropdownItems);
        return new InstalmentViewState(false, financingProviders.size() > 1, new InstalmentViewState.ProviderList(items, dropdownItems));
    }

    /**
     * Flattens the options of all sections, indexes them by selection value, then walks the
     * providers in input order. Example: providers B then promoted A give sections [A], [B] but
     * items [B, A]. The lookup by provider id relies on each option's selection matching the id
     * given to SelectionOption in toDropdownItem. A provider with no matching option gets a
     * freshly built one.
     */
    public List buildItems(List installments, List sections) {
        ArrayList paymentItems = new ArrayList<>();

        for (SaltDropdownSection section : (Iterable<SaltDropdownSection>) sections) {
            CollectionsKt.addAll(paymentItems, (Iterable) section.getOptions());
        }

        // mapCapacity sizes the map for the number of options, with a floor of 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(paymentItems, 10)), 16);
        Map paymentItemsMap = new LinkedHashMap<>(capacity);

        for (Object element : paymentItems) {
            // Every option value must be a SelectionOption, or the cast throws ClassCastException.
            // If a selection repeats, the later option replaces the earlier one.
            paymentItemsMap.put(((SelectionOption) ((SaltDropdownOption) element).getValue()).getSelection(), element);
        }

        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) installments, 10));

        for (FinancingProvider provider : (Iterable<FinancingProvider>) installments) {
            SaltDropdownOption paymentItem = (SaltDropdownOption) paymentItemsMap.get(provider.getProviderId());
            if (paymentItem == null) {
                paymentItem = paymentMethodMapper.toDropdownItem(provider);
            }

            Iterable plans = (Iterable) provider.getFinancingPlanOptions();
            ArrayList planOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plans, 10));

            // Plans keep their order, and each plan is paired with the option built by
            // toPromoItem.
            for (FinancingPlan plan : (Iterable<FinancingPlan>) plans) {
                planOptions.add(new InstalmentViewState.PlanOption(plan, paymentMethodMapper.toPromoItem(plan)));
            }

            items.add(new InstalmentViewState.Provider(provider, paymentItem, planOptions));
        }

        return items;
    }
}
