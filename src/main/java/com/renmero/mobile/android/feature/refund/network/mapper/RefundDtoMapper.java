/*
 * Converts the refund-creation view DTO into the domain RefundRequestConfig. mapConfig drives the
 * conversion. Each category goes through mapItem, which maps its reasons with mapDetail. Each
 * available item goes through mapGroup, which maps its refundable amounts with mapLine and builds
 * prices with createAmount. The mapper keeps no state, and every list keeps its source order and
 * size.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice;
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory;
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason;
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableAmount;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem;
import com.renmero.mobile.android.feature.refund.network.dto.RefundRequestCreationViewDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundRequestCreationViewDto.AvailableItemDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundRequestCreationViewDto.RefundCategoryDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundRequestCreationViewDto.RefundCategoryDto.RefundReasonDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundableAmountDto;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class RefundDtoMapper {
    @javax.inject.Inject
    public RefundDtoMapper() {
    }

    public static final int $stable = 0;

    /**
     * The order id and time pass through untouched; only the DTO's two lists are converted.
     */
    public final RefundRequestConfig mapConfig(String orderId, RefundRequestCreationViewDto creationViewDto, ZonedDateTime time) {
        Iterable categories = (Iterable) creationViewDto.getRefundReasonsPerCategory();
        // collectionSizeOrDefault gives the source size as the initial capacity when the source is
        // a Collection, and 10 otherwise.
        ArrayList categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (RefundCategoryDto refundCategoryDto : (Iterable<RefundCategoryDto>) categories) {
            categoryList.add(mapItem(refundCategoryDto));
        }
        Iterable availableItems = (Iterable) creationViewDto.getAvailableItems();
        ArrayList itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableItems, 10));
        for (AvailableItemDto availableItemDto : (Iterable<AvailableItemDto>) availableItems) {
            itemList.add(mapGroup(availableItemDto));
        }
        return new RefundRequestConfig(orderId, categoryList, itemList, time);
    }

    public final RefundableItem mapGroup(AvailableItemDto availableItemDto) {
        String itemId = availableItemDto.getItemId();
        String productId = availableItemDto.getProductId();
        String productName = availableItemDto.getProductName();
        // An item with no image ids gets a null image id instead of failing.
        String productImageId = CollectionsKt.firstOrNull(availableItemDto.getProductImageIds());
        // The price's average hint is passed as the estimated flag, and no display amount is set.
        // RefundItemMapper.applyAmount fills that amount in later from the calculation response.
        RefundPrice price = createAmount(availableItemDto.getPrice().getNet(), availableItemDto.getPrice().getGross(),
                availableItemDto.getPrice().getAverageHint());
        int availableQuantity = availableItemDto.getAvailableQuantity();
        Iterable availableRefundables = (Iterable) availableItemDto.getAvailableRefundables();
        ArrayList availableReasons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableRefundables, 10));
        for (RefundableAmountDto refundableAmountDto : (Iterable<RefundableAmountDto>) availableRefundables) {
            availableReasons.add(mapLine(refundableAmountDto));
        }
        String retailerProductId = availableItemDto.getRetailerProductId();
        String sellerId = availableItemDto.getSellerId();
        // Only the BLURRED_FOP visibility sets this flag; any other value returned by fromValue
        // leaves it false.
        boolean blurred = RestrictedVisibility.Companion.fromValue(availableItemDto.getRestrictedVisibility()) == RestrictedVisibility.BLURRED_FOP;
        return new RefundableItem(itemId, productId, productName, productImageId, availableQuantity, availableReasons, price,
                retailerProductId, sellerId, blurred);
    }

    public final RefundReason mapDetail(RefundReasonDto refundReasonDto) {
        // Only the reason id and description are carried over.
        return new RefundReason(refundReasonDto.getReasonId(), refundReasonDto.getReasonDescription());
    }

    public final RefundableAmount mapLine(RefundableAmountDto refundableAmountDto) {
        // Refundable prices are never marked estimated, because mask 4 forces the flag to false.
        return new RefundableAmount(refundableAmountDto.getRefundableId(), refundableAmountDto.getRefundableAmount(),
                createAmount$default(this, refundableAmountDto.getPrice().getNet(), refundableAmountDto.getPrice().getGross(), false, 4, null));
    }

    /**
     * Leaves the display amount null, so callers set only net, gross and the estimated flag.
     */
    public final RefundPrice createAmount(Money net, Money gross, boolean estimated) {
        return new RefundPrice(net, gross, null, estimated);
    }

    /**
     * Bit 4 of mask selects the default. Mask 4 gives 4 & 4 = 4, which is non-zero, so estimated
     * becomes false whatever was passed. Mask 0 keeps the given value. marker is not read.
     */
    public static RefundPrice createAmount$default(RefundDtoMapper refundDtoMapper, Money net, Money gross, boolean estimated, int mask, Object marker) {
        return refundDtoMapper.createAmount(net, gross, (mask & 4) != 0 ? false : estimated);
    }

    /**
     * Maps one category DTO to a RefundCategory, keeping its id and description and converting
     * each reason in order.
     */
    public final RefundCategory mapItem(RefundCategoryDto refundCategoryDto) {
        String categoryId = refundCategoryDto.getCategoryId();
        String categoryDescription = refundCategoryDto.getCategoryDescription();
        Iterable reasons = (Iterable) refundCategoryDto.getReasons();
        ArrayList reasonList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reasons, 10));
        for (RefundReasonDto refundReasonDto : (Iterable<RefundReasonDto>) reasons) {
            reasonList.add(mapDetail(refundReasonDto));
        }
        return new RefundCategory(categoryId, categoryDescription, reasonList);
    }
}
