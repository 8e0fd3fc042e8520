/*
 * Flattens promotion groups into one list of id and selected-flag pairs. Each group's available
 * subgroups are read, then each subgroup's promotions. Order is kept as group, then subgroup, then
 * promotion. Any promotion whose id is null or blank is dropped, and every other promotion maps to
 * exactly one entry.
 */
package com.renmero.mobile.android.feature.promoselector.ui;

import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup;
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PromoSelectorMapper {
    @javax.inject.Inject
    public PromoSelectorMapper() {
    }

    /**
     * Each subgroup's entries are gathered first, then appended to the group list, then to the
     * result. For example, two groups whose subgroups hold 2 and 3 usable promotions give 5
     * entries. Empty input, or groups with no subgroups, gives an empty list.
     */
    public final List<PromotionSelection> toPromoItems(List<ToggleablePromotionGroup> promotionGroups) {
        ArrayList arrayList = new ArrayList();
        for (ToggleablePromotionGroup toggleablePromotionGroup : promotionGroups) {
            List<ToggleablePromotionSubgroup> availablePromotionSubgroups = toggleablePromotionGroup.getAvailablePromotionSubgroups();
            ArrayList arrayList2 = new ArrayList();
            for (ToggleablePromotionSubgroup toggleablePromotionSubgroup : availablePromotionSubgroups) {
                List<ToggleablePromotion> promotions = toggleablePromotionSubgroup.getPromotions();
                ArrayList arrayList3 = new ArrayList();
                for (ToggleablePromotion promotion : promotions) {
                    String id = promotion.getId();
                    PromotionSelection promotionSelection = null;
                    if (id != null) {
                        // blank ids are skipped
                        if (!(!StringsKt.isBlank(id))) {
                            // Setting a blank id to null lets the next null check reject both the
                            // missing and the blank cases with one test.
                            id = null;
                        }
                        if (id != null) {
                            promotionSelection = new PromotionSelection(id, promotion.isSelected());
                        }
                    }
                    if (promotionSelection != null) {
                        arrayList3.add(promotionSelection);
                    }
                }
                CollectionsKt.addAll(arrayList2, arrayList3);
            }
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        return arrayList;
    }
}
