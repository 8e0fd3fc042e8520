/*
 * Converts a slot pre-booking response DTO into a BookSlotResponse, combining the booked slot,
 * optional previous slot, confirmation details and minimum checkout thresholds. BookedSlotMapper
 * builds both slots, OrderChangesMapper maps unavailable items and VoucherMapper maps invalid
 * vouchers. The threshold data is read without a null check, while the confirmation data is
 * optional. When confirmation data is absent, lists come back empty, ids and the items total come
 * back null, and two of the three change flags default to false.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import static com.renmero.mobile.android.core.common.domain.TaxModeMapper.toTaxMode;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher;
import com.renmero.mobile.android.feature.slot.data.dto.SlotBookedV2Dto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotPreBookedDto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotPreBookedDto.MinimumCheckoutThresholdData;
import com.renmero.mobile.android.feature.slot.data.dto.SlotPreBookedDto.SlotConfirmationData;
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import javax.inject.Inject;

public final class BookSlotResponseMapper {
    /**
     * Bitwise OR of the voucher and booked-slot mapper constants, so any bit set in either one is
     * set here.
     */
    public static final int MAPPER_FLAGS = VoucherMapper.VERSION | BookedSlotMapper.MAPPER_FLAGS;

    @NonNull
    public final BookedSlotMapper slotMapper;
    @NonNull
    public final OrderChangesMapper productMapper;
    @NonNull
    public final VoucherMapper voucherMapper;

    @Inject
    public BookSlotResponseMapper(@NonNull final BookedSlotMapper slotMapper,
        @NonNull final OrderChangesMapper productMapper,
        @NonNull final VoucherMapper voucherMapper) {
        this.slotMapper = slotMapper;
        this.productMapper = productMapper;
        this.voucherMapper = voucherMapper;
    }

    @NonNull
    public final BookSlotResponse toBookSlotResponse(@NonNull final SlotPreBookedDto dto) {
        final MinimumCheckoutThresholdData minimumCheckoutThresholdData = dto.getMinimumCheckoutThresholdData();
        // One tax mode is derived from the threshold data and shared by the current slot, the
        // previous slot and both threshold amounts.
        final Taxation taxMode = toTaxMode(minimumCheckoutThresholdData.getTaxation());

        // The current slot carries the current minimum threshold, and the previous slot below
        // carries the original one. toBookedSlot can return null, so slot may be null in the
        // response.
        final BookedSlot slot = slotMapper.toBookedSlot(dto.getSlot(),
            new TaxationMoney(minimumCheckoutThresholdData.getMinimumCheckoutThreshold(),
                taxMode));
        final SlotBookedV2Dto prevSlotDto = dto.getPrevSlot();
        // A previous slot is mapped only when the DTO has one; otherwise it is null.
        final BookedSlot prevSlot = Optional.ofNullable(prevSlotDto)
            .map(it -> slotMapper.toBookedSlot(it, new TaxationMoney(
                minimumCheckoutThresholdData.getOriginalMinimumCheckoutThreshold(),
                taxMode)))
            .orElse(null);
        final SlotConfirmationData confirmationData = dto.getConfirmationData();
        // Each unavailable item is mapped together with the same missed-promotions list from the
        // confirmation data. A missing confirmation or a missing item list yields an empty list.
        final List unavailableItems =
            Optional.ofNullable(confirmationData)
                .map(SlotConfirmationData::getUnavailableItems)
                .map(items -> items
                    .stream()
                    .map(unavailableItem -> productMapper.map(unavailableItem,
                        confirmationData.getMissedPromotions()))
                    .collect(Collectors.toList()))
                .orElseGet(Collections::emptyList);
        final String draftBasketId = Optional.ofNullable(confirmationData)
            .map(SlotConfirmationData::getDraftBasketId)
            .orElse(null);
        final String originCartPropositionId = Optional.ofNullable(confirmationData)
            .map(SlotConfirmationData::getOriginCartPropositionId)
            .orElse(null);
        // Vouchers that mapVoucher returns as null are dropped, so this list can be shorter than
        // the DTO's list.
        final List<InvalidVoucher> invalidVouchers =
            Optional.ofNullable(confirmationData)
                .map(SlotConfirmationData::getInvalidVouchers)
                .map(vouchers -> vouchers
                    .stream()
                    .map(voucherMapper::mapVoucher)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()))
                .orElseGet(Collections::emptyList);
        // Optional.map turns a null getter result into an empty Optional, so both a missing
        // confirmation and a null flag give false.
        final boolean hasTotalChanged = Optional.ofNullable(confirmationData)
            .map(SlotConfirmationData::getHasTotalChanged)
            .orElse(false);
        // Unlike the other amounts, this total takes its tax mode from the confirmation's own
        // taxation field. dto.getConfirmationData() is the same object as confirmationData, which
        // is non-null inside this map.
        final TaxationMoney itemsTotalAfterPromo =
            Optional.ofNullable(confirmationData)
                .map(SlotConfirmationData::getItemPriceAfterPromos)
                .map(itemPriceAfterPromos -> new TaxationMoney(itemPriceAfterPromos,
                    toTaxMode(dto.getConfirmationData().getTaxation())))
                .orElse(null);
        final boolean hasRegionChanged = Optional.ofNullable(confirmationData)
            .map(SlotConfirmationData::getHasRegionChanged)
            .orElse(false);
        // This flag stays a nullable Boolean, so "unknown" (null) remains distinct from false,
        // unlike the two flags above.
        final Boolean otherCheckoutGroupsChanged = Optional.ofNullable(confirmationData)
            .map(SlotConfirmationData::getOtherCheckoutGroupsChanged)
            .orElse(null);

        // Argument order is the original threshold first, then the current one, then the changed
        // flag taken directly from the DTO.
        final BookSlotMinThreshold bookSlotMinThreshold =
            new BookSlotMinThreshold(
                new TaxationMoney(minimumCheckoutThresholdData.getOriginalMinimumCheckoutThreshold(),
                    taxMode),
                new TaxationMoney(minimumCheckoutThresholdData.getMinimumCheckoutThreshold(),
                    taxMode),
                minimumCheckoutThresholdData.getMinimumCheckoutThresholdChanged());

        return new BookSlotResponse(slot, unavailableItems, draftBasketId, originCartPropositionId,
            invalidVouchers, hasTotalChanged, itemsTotalAfterPromo, hasRegionChanged, otherCheckoutGroupsChanged,
            prevSlot, bookSlotMinThreshold);
    }

}
