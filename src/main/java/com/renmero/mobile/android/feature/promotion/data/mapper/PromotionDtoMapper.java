/*
 * Converts the server's add-promotion cart result into domain models. The cart and its update
 * information go to the basket mapper. Each limited item becomes an UnavailableItem holding its
 * mapped product, its missing amount and a parsed reason.
 */
package com.renmero.mobile.android.feature.promotion.data.mapper;

import javax.inject.Inject;

import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.promotion.data.dto.AddPromotionCartResultDto;
import com.renmero.mobile.android.lib.promotion.data.dto.LimitedItemDto;
import com.renmero.mobile.android.lib.promotion.domain.AddPromotionResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PromotionDtoMapper {
    public static final int DEFAULT_INDEX = 0;

    public final BasketDtoMapper basketMapper;

    public final ProductItemMapper productMapper;

    @Inject
    public PromotionDtoMapper(BasketDtoMapper basketMapper, ProductItemMapper productMapper) {
        this.basketMapper = basketMapper;
        this.productMapper = productMapper;
    }

    /**
     * Any name that matches no enum constant exactly, including case, such as a lowercase variant,
     * becomes UNKNOWN instead of throwing.
     */
    public final UnavailableReason parseChangeType(String str) {
        try {
            return UnavailableReason.valueOf(str);
        } catch (IllegalArgumentException unused) {
            return UnavailableReason.UNKNOWN;
        }
    }

    public final AddPromotionResult mapPromotion(AddPromotionCartResultDto addPromotionCartResultDto) {
        // Pairs the basket with totals with the limited-item list mapped below, so both parts come
        // from the same DTO.
        return new AddPromotionResult(this.basketMapper.mapBasketWithTotals(addPromotionCartResultDto.getCart(), addPromotionCartResultDto.getUpdateInformation()), mapPromotions(addPromotionCartResultDto.getLimitedItems()));
    }

    public final List<UnavailableItem> mapPromotions(List<LimitedItemDto> list) {
        // The list is presized to the input size when it is a collection, otherwise to 10. An
        // empty input gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (LimitedItemDto limitedItemDto : list) {
            // the masks select the default values of the omitted arguments
            arrayList.add(new UnavailableItem(this.productMapper.mapItem(limitedItemDto.getProduct(), null, CollectionsKt.emptyList(), null, null), limitedItemDto.getMissingAmount(), parseChangeType(limitedItemDto.getUnavailableReason()), null));
        }
        return arrayList;
    }
}
