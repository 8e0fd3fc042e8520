/*
 * Builds the DTO for updating delivery options from its domain model. The drop-off option, entry
 * instruction and delivery asset are each optional, and each is reduced to its id wrapped in the
 * matching DTO, staying null when absent. Additional information is always sent, with its value
 * unwrapped into its own DTO.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.feature.slot.data.dto.UpdateDeliveryOptionsDto;
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions;
import javax.inject.Inject;

public final class SlotRequestMapper {
    @Inject
    public SlotRequestMapper() {
    }

    public static final int MAPPER_FLAGS = 0;

    @NonNull
    public final UpdateDeliveryOptionsDto toSlotRequest(@NonNull final UpdateDeliveryOptions updateDeliveryOptions) {
        final UpdateDeliveryOptions.DropOffOption dropOffOption = updateDeliveryOptions.getDropOffOption();
        // Only the id of the chosen option is sent. A null option gives a null DTO, not a DTO
        // holding a null id.
        final UpdateDeliveryOptionsDto.DropOffOptionDto dropOffOptionDto = dropOffOption != null
            ? new UpdateDeliveryOptionsDto.DropOffOptionDto(dropOffOption.getId())
            : null;

        final UpdateDeliveryOptions.EntryInstruction entryInstruction = updateDeliveryOptions.getEntryInstruction();
        final UpdateDeliveryOptionsDto.EntryInstructionDto entryInstructionDto = entryInstruction != null
            ? new UpdateDeliveryOptionsDto.EntryInstructionDto(entryInstruction.getId())
            : null;

        final UpdateDeliveryOptions.DeliveryAsset deliveryAsset = updateDeliveryOptions.getDeliveryAsset();
        final UpdateDeliveryOptionsDto.DeliveryAssetDto deliveryAssetDto = deliveryAsset != null
            ? new UpdateDeliveryOptionsDto.DeliveryAssetDto(deliveryAsset.getId())
            : null;

        // getValue is called without a null check, so the domain model must always carry
        // additional information. Its wrapped value is sent even when that value is empty.
        final UpdateDeliveryOptionsDto.AdditionalInformationDto additionalInformationDto =
            new UpdateDeliveryOptionsDto.AdditionalInformationDto(updateDeliveryOptions.getAdditionalInformation()
                .getValue());

        return new UpdateDeliveryOptionsDto(dropOffOptionDto, entryInstructionDto, deliveryAssetDto, additionalInformationDto);
    }
}
