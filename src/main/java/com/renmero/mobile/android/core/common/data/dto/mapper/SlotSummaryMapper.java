/*
 * Flattens a delivery details DTO, whose options sit inside nested wrapper objects, into a
 * DeliveryDetails made of plain values. Any wrapper may be absent, and an absent wrapper becomes
 * null in the result rather than an error.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto;
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import org.joda.money.Money;
import javax.inject.Inject;

public final class SlotSummaryMapper {
    @Inject
    public SlotSummaryMapper() {
    }

    public static final int UNSET = 0;

    public final DeliveryDetails toSlotSummary(DeliveryDetailsDto dto) {
        // Holds the additional information text; stays null unless that wrapper is present.
        String str = null;
        DeliveryDetailsDto.DropOffOptionDto dropOffOption = dto.getDropOffOption();
        // Null-safe unwrap: a missing drop-off option gives null, not an exception.
        String value = dropOffOption == null ? null : dropOffOption.getValue();
        DeliveryDetailsDto.EntryInstructionDto entryInstruction = dto.getEntryInstruction();
        String value2 = entryInstruction == null ? null : entryInstruction.getValue();
        DeliveryDetailsDto.DeliveryAssetDto deliveryAsset = dto.getDeliveryAsset();
        // The delivery asset wrapper is read twice, once for its value as the name and once for
        // its price, and both are null when the asset is absent.
        String name = deliveryAsset == null ? null : deliveryAsset.getValue();
        DeliveryDetailsDto.DeliveryAssetDto deliveryAsset2 = dto.getDeliveryAsset();
        Money price = deliveryAsset2 == null ? null : deliveryAsset2.getPrice();
        DeliveryDetailsDto.AdditionalInformationDataDto additionalInformation = dto.getAdditionalInformation();
        if (additionalInformation != null) {
            str = additionalInformation.getValue();
        }
        // Argument order is drop-off, entry instruction, asset name, price, additional
        // information.
        return new DeliveryDetails(value, value2, name, price, str);
    }
}
