/*
 * Converts basket promotion data into lists for the promotion selector, and its two methods share
 * no state. zipAndFilterPromotions joins two promotion lists and drops entries without an id.
 * mapToPromoGroups reduces each promotion group to its type and the titles of its selected
 * promotions.
 */
package com.renmero.mobile.android.lib.promoselector.domain;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.lib.promoselector.model.SelectedPromotion;
import com.renmero.mobile.core.basket.domain.model.BasketItems;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class PromoSelectorMapper {
    @Inject
    public PromoSelectorMapper() {
    }

    /**
     * Elements of promotions come first, then those of preselectedPromotions, each list keeping
     * its own order, and nothing is deduplicated. For example, [A, B with null id] joined with [A]
     * gives [A, A]. Every element is cast to ToggleablePromotion, so an element of any other type
     * throws ClassCastException.
     */
    public final List zipAndFilterPromotions(List promotions, List preselectedPromotions) {
        Iterable combined = (Iterable) CollectionsKt.plus((Collection) promotions, (Iterable) preselectedPromotions);
        ArrayList result = new ArrayList<>();
        for (Object element : combined) {
            if (((ToggleablePromotion) element).getId() != null) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * A null basketItems or a null group list returns CollectionsKt.emptyList() instead of building a list.
     */
    public final List mapToPromoGroups(BasketItems basketItems) {
        if (basketItems != null) {
            List promotionGroups = basketItems.getPromotionGroups();
            if (promotionGroups != null) {
                ArrayList groups = new ArrayList<>();
                for (ToggleablePromotionGroup group : (Iterable<ToggleablePromotionGroup>) promotionGroups) {
                    PromotionType type = group.getType();
                    Iterable promotions = (Iterable) group.getSelectedPromotionsInBeOrder();
                    // collectionSizeOrDefault uses the real size when promotions is a Collection
                    // and 10 otherwise, and only as the initial capacity.
                    ArrayList titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promotions, 10));
                    for (ToggleablePromotion promotion : (Iterable<ToggleablePromotion>) promotions) {
                        titles.add(promotion.getTitle());
                    }
                    SelectedPromotion promotionGroup;
                    // A group with no selected promotions adds no entry. For example, one group
                    // with titles [x, y] and one group with none give a one-element result.
                    if (titles.isEmpty()) {
                        promotionGroup = null;
                    } else {
                        promotionGroup = new SelectedPromotion(type, titles);
                    }
                    if (promotionGroup != null) {
                        groups.add(promotionGroup);
                    }
                }
                return groups;
            }
        }
        return CollectionsKt.emptyList();
    }
}
