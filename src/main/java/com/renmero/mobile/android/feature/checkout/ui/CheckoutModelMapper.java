/*
 * Converts a completed-checkout delivery DTO into a CheckedOutDeliveryInfo, handing the status and
 * three optional sub-objects to the four injected mappers. map returns null when a required field
 * is absent, so callers get either a built info or null.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper;
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;
import javax.inject.Inject;

public final class CheckoutModelMapper implements com.renmero.mobile.android.lib.checkout.ui.CheckoutModelMapper {

    public final SlotGroupMapper slotMapper;
    public final SlotSummaryMapper slotDtoMapper;
    public final OrderStatusMapper networkMapper;
    public final SlotInfoMapper dtoMapper;

    /**
     * Bitwise OR of one constant taken from each of the four mapper classes.
     */
    public static final int MAPPER_FLAGS =
        OrderStatusMapper.VERSION | SlotGroupMapper.UNSET | SlotInfoMapper.UNSET | SlotSummaryMapper.UNSET;

    @Inject
    public CheckoutModelMapper(
        OrderStatusMapper networkMapper,
        SlotGroupMapper slotMapper,
        SlotInfoMapper dtoMapper,
        SlotSummaryMapper slotDtoMapper
    ) {
        this.networkMapper = networkMapper;
        this.slotMapper = slotMapper;
        this.dtoMapper = dtoMapper;
        this.slotDtoMapper = slotDtoMapper;
    }

    @Override
    public CheckedOutDeliveryInfo map(CheckoutCompleteDto.DeliveryDto dto) {
        final var startTime = dto.getStartTime();
        final var endTime = dto.getEndTime();

        final var addressDto = dto.getAddress();
        // A null address makes both name and line null, which the check below turns into a null
        // result.
        final var name = addressDto != null ? addressDto.getAddressNickname() : null;
        final var line = addressDto != null ? addressDto.getDetails() : null;

        final var method = dto.getDeliveryMethod();
        final var slotType = dto.getSlotType();

        // Delivery method is not part of this check and is passed on even when null. Example: a
        // DTO with start, end and slot type set but an address lacking details returns null.
        if (slotType == null || startTime == null || endTime == null || name == null || line == null) {
            return null;
        }

        final var timeWindow = new TimeWindow(startTime, endTime);
        // Additional info is optional and becomes an empty string rather than null.
        final var description = addressDto.getAdditionalInfo();

        return new CheckedOutDeliveryInfo(
            name,
            description != null ? description : "",
            line,
            networkMapper.toDomainStatus(dto.getCollectionPointDetails()),
            timeWindow,
            method,
            slotType,
            dto.getExternalAddress() != null ? slotMapper.toSlotGroup(dto.getExternalAddress()) : null,
            dto.getCarrierDetails() != null ? dtoMapper.toSlotInfo(dto.getCarrierDetails()) : null,
            dto.getDeliveryDetails() != null ? slotDtoMapper.toSlotSummary(dto.getDeliveryDetails()) : null
        );
    }
}
