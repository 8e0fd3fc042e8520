/*
 * Maps a delivery options DTO into the domain DeliveryOptions model, one section at a time.
 * mapSlotDetails calls one mapper per section. The three option sections share one shape: selected
 * and fallback ids are copied and every option is mapped one to one. Additional information is a
 * simple pair of hint and value. Each section mapper turns a null DTO into a null section, so any
 * section can be absent from the result.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.AdditionalInformationDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.DeliveryAssetDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.DeliveryAssetDto.DeliveryAssetOptionDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.DropOffOptionsDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.DropOffOptionsDto.DropOffOptionDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.EntryInstructionsDto;
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto.EntryInstructionsDto.EntryInstructionDto;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.AdditionalInformation;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset.DeliveryAssetOption;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions.DropOffOption;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions.EntryInstruction;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class SlotDetailsMapper {
    @Inject
    public SlotDetailsMapper() {
    }

    public static final int VERSION = 0;

    /**
     * Copies the default hint and the value into AdditionalInformation; a null DTO gives null.
     */
    @Nullable
    public final AdditionalInformation mapSlotLimit(@Nullable final AdditionalInformationDto additionalInformationDto) {
        AdditionalInformation additionalInformation;
        if(additionalInformationDto == null) {
            additionalInformation = null;
        }
        else {
            additionalInformation = new AdditionalInformation(additionalInformationDto.getDefaultHint(), additionalInformationDto.getValue());
        }
        return additionalInformation;
    }

    /**
     * Copies the id, display value, price, drop-off assignment and description of one delivery
     * asset option, with no null handling of its own.
     */
    public final DeliveryAssetOption mapSlotItem(DeliveryAssetOptionDto deliveryAssetOptionDto) {
        return new DeliveryAssetOption(deliveryAssetOptionDto.getId(), deliveryAssetOptionDto.getDisplayValue(), deliveryAssetOptionDto.getPrice(), deliveryAssetOptionDto.getDropOffAssignment(), deliveryAssetOptionDto.getDescription());
    }

    /**
     * A null DTO gives a null asset. Otherwise the selected and fallback ids are kept and each
     * option goes through mapSlotItem, so an empty option list gives an asset with no options.
     */
    public final DeliveryAsset mapSlotGroup(DeliveryAssetDto deliveryAssetDto) {
        DeliveryAsset deliveryAsset;
        if(deliveryAssetDto == null) {
            deliveryAsset = null;
        }
        else {
            // Both ids are passed through as they are, with no check that the selected id names
            // one of the options.
            final String selectedId = deliveryAssetDto.getSelectedId();
            final String fallbackId = deliveryAssetDto.getFallbackId();
            // The target list is presized from the options' size, or 10 if they are not a
            // Collection, before mapping.
            final Iterable iterable = (Iterable)deliveryAssetDto.getOptions();
            final ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for(final Object item : iterable) {
                options.add(this.mapSlotItem(((DeliveryAssetOptionDto)item)));
            }
            deliveryAsset = new DeliveryAsset(selectedId, fallbackId, options);
        }
        return deliveryAsset;
    }

    /**
     * Copies one drop-off option's id, display value, handover type and
     * entry-instructions-required flag.
     */
    public final DropOffOption mapSlotOption(DropOffOptionDto dropOffOptionDto) {
        return new DropOffOption(dropOffOptionDto.getId(), dropOffOptionDto.getDisplayValue(), dropOffOptionDto.getHandoverType(), dropOffOptionDto.getEntryInstructionsRequired());
    }

    /**
     * Copies one entry instruction's id, display value, additional-information hint, required flag
     * and drop-off assignment.
     */
    public final EntryInstruction mapSlotPrice(EntryInstructionDto entryInstructionDto) {
        return new EntryInstruction(entryInstructionDto.getId(), entryInstructionDto.getDisplayValue(), entryInstructionDto.getAdditionalInformationHint(), entryInstructionDto.getAdditionalInformationRequired(), entryInstructionDto.getDropOffAssignment());
    }

    /**
     * Builds DeliveryOptions in constructor order: drop-off, entry instructions, additional
     * information, delivery asset. For example, a DTO with only drop-off set yields options whose
     * other three sections are null.
     */
    @NotNull
    public final DeliveryOptions mapSlotDetails(@NotNull final DeliveryOptionsDto details) {
        return new DeliveryOptions(this.mapSlotSection(details.getDropOff()), this.mapSlotRange(details.getEntryInstructions()), this.mapSlotLimit(details.getAdditionalInformation()), this.mapSlotGroup(details.getDeliveryAsset()));
    }

    /**
     * Entry instructions follow the same pattern as mapSlotGroup: null gives null, the ids are
     * copied, and each option is mapped by mapSlotPrice in order.
     */
    public final EntryInstructions mapSlotRange(EntryInstructionsDto entryInstructionsDto) {
        EntryInstructions entryInstructions;
        if(entryInstructionsDto == null) {
            entryInstructions = null;
        }
        else {
            final String selectedId = entryInstructionsDto.getSelectedId();
            final String fallbackId = entryInstructionsDto.getFallbackId();
            final Iterable iterable = (Iterable)entryInstructionsDto.getOptions();
            final ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for(final Object item : iterable) {
                options.add(this.mapSlotPrice(((EntryInstructionDto)item)));
            }
            entryInstructions = new EntryInstructions(selectedId, fallbackId, options);
        }
        return entryInstructions;
    }

    /**
     * Drop-off options follow the same pattern, with each option mapped through mapSlotOption; the
     * option list's size and order carry over unchanged.
     */
    public final DropOffOptions mapSlotSection(DropOffOptionsDto dropOffOptionsDto) {
        DropOffOptions dropOff;
        if(dropOffOptionsDto == null) {
            dropOff = null;
        }
        else {
            final String selectedId = dropOffOptionsDto.getSelectedId();
            final String fallbackId = dropOffOptionsDto.getFallbackId();
            final Iterable iterable = (Iterable)dropOffOptionsDto.getOptions();
            final ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for(final Object item : iterable) {
                options.add(this.mapSlotOption(((DropOffOptionDto)item)));
            }
            dropOff = new DropOffOptions(selectedId, fallbackId, options);
        }
        return dropOff;
    }
}
