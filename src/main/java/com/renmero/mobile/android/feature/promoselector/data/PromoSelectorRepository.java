/*
 * Sends a user's promotion choices for one order to the server. Each domain selection is reduced
 * to a DTO holding its promotion id and selected flag, the DTOs are wrapped in one container, and
 * the container is posted with the order UUID. The API call's result, or its coroutine suspension
 * marker, is returned unchanged to the caller.
 */
package com.renmero.mobile.android.feature.promoselector.data;

import com.renmero.mobile.android.lib.promoselector.data.PromotionSelectionDto;
import com.renmero.mobile.android.lib.promoselector.data.PromotionSelectionsDto;
import com.renmero.mobile.android.lib.promoselector.domain.PromotionSelectionRepository;
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class PromoSelectorRepository implements PromotionSelectionRepository {
    public final PromoSelectorApi api;

    @javax.inject.Inject
    public PromoSelectorRepository(PromoSelectorApi promoSelectorApi) {
        this.api = promoSelectorApi;
    }

    @Override
    public Object selectPromotions(UUID uuid, List list, Continuation continuation) {
        Iterable<PromotionSelection> iterable = list;
        // The list is presized to the input's size when it is a collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PromotionSelection promotionSelection : iterable) {
            arrayList.add(new PromotionSelectionDto(promotionSelection.getPromotionId(), promotionSelection.getSelected()));
        }
        return this.api.postOrderPromotions(uuid, new PromotionSelectionsDto(arrayList), continuation);
    }
}
