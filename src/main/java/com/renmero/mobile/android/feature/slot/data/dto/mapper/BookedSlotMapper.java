/*
 * Builds a BookedSlot from a booked-slot DTO, choosing the standard or on-demand variant by slot
 * type. Both branches share the same steps for times, address, region, id, delivery method,
 * external address and carrier info, and differ only in the time component. That component comes
 * from the slot window for standard slots and from the on-demand properties for on-demand slots.
 * When the needed part is missing, or the type is neither case, the method calls a reporting
 * helper and returns null instead of throwing.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.Region;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.util.TimeSlot;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.slot.data.dto.OnDemandDetailedPropertiesDto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotBookedV2Dto;

import java.time.ZonedDateTime;
import javax.inject.Inject;

@SuppressWarnings("java:S3776")
public final class BookedSlotMapper {
    /**
     * Bitwise OR of the constants of the mappers this class uses.
     */
    public static final int MAPPER_FLAGS = SlotInfoMapper.UNSET
        | SlotGroupMapper.UNSET
        | DeliveryAddressMapper.ADDRESS_MAPPER_FLAGS
        | TimeRangeMapper.UNSET
        | CollectionWindowMapper.VERSION;

    @NonNull
    public final DeliveryAddressMapper addressMapper;
    /**
     * Used to map the optional external address.
     */
    @NonNull
    public final SlotGroupMapper slotInfoMapper;
    /**
     * Used to map the optional carrier details into CarrierInfo.
     */
    @NonNull
    public final SlotInfoMapper slotCostMapper;
    @NonNull
    public final TimeRangeMapper windowMapper;
    /**
     * Maps the on-demand properties into the TimeSlot of an on-demand slot.
     */
    @NonNull
    public final CollectionWindowMapper onDemandMapper;

    @Inject
    public BookedSlotMapper(
        @NonNull final CollectionWindowMapper onDemandMapper,
        @NonNull final TimeRangeMapper windowMapper,
        @NonNull final DeliveryAddressMapper addressMapper,
        @NonNull final SlotGroupMapper slotInfoMapper,
        @NonNull final SlotInfoMapper slotCostMapper) {
        this.onDemandMapper = onDemandMapper;
        this.windowMapper = windowMapper;
        this.addressMapper = addressMapper;
        this.slotInfoMapper = slotInfoMapper;
        this.slotCostMapper = slotCostMapper;
    }

    /**
     * The given taxationMoney is stored on the resulting slot as passed. Callers pass the current
     * or the original minimum threshold here.
     */
    @Nullable
    public final BookedSlot toBookedSlot(@NonNull final SlotBookedV2Dto dto, @NonNull final TaxationMoney taxationMoney) {
        return switch (dto.getSlotType()) {
            case STANDARD -> {
                final TimeWindowDto timeWindowDto = dto.getSlotWindow();
                // A standard slot needs its window. Without one, a message goes to tk.a and the
                // switch yields null.
                if (timeWindowDto == null) {
                    tk.a("SlotWindow cannot be null for Standard slots!");
                    yield null;
                } else {
                    final TimeWindow timeWindow = windowMapper.toTimeRange(timeWindowDto);
                    final ZonedDateTime expiryTime = dto.getExpiryTime();
                    final ZonedDateTime latestEditableTime = dto.getLatestEditableTime();
                    // The address is passed straight to a mapper whose parameter is marked
                    // non-null, so the DTO is expected to always carry one.
                    final DeliveryAddress deliveryAddress = addressMapper.toDeliveryAddress(dto.getAddress());
                    final Region region = Region.RegionCompanion.fromDto(dto.getRegion());
                    final String slotId = dto.getSlotId();
                    final DeliveryMethod deliveryMethod = dto.getDeliveryMethod();
                    final ExternalAddressDto externalAddressDto = dto.getExternalAddress();
                    // External address and carrier info are optional and map to null when absent.
                    final ExternalAddress externalAddress = externalAddressDto != null
                        ? slotInfoMapper.toSlotGroup(externalAddressDto)
                        : null;
                    final CarrierDetailsDto carrierDetailsDto = dto.getCarrierInfo();
                    final CarrierInfo carrierInfo = carrierDetailsDto != null
                        ? slotCostMapper.toSlotInfo(carrierDetailsDto)
                        : null;

                    yield new BookedSlot.StandardSlot(expiryTime, latestEditableTime, deliveryAddress, taxationMoney,
                        region, slotId, deliveryMethod, externalAddress, carrierInfo, timeWindow);
                }
            }
            case ON_DEMAND -> {
                final OnDemandDetailedPropertiesDto onDemandPropertiesDto = dto.getOnDemandProperties();
                // The on-demand branch mirrors the standard one, but requires the on-demand
                // properties instead of a window.
                if (onDemandPropertiesDto == null) {
                    tk.a("OnDemandProperties cannot be null for OnDemand slots!");
                    yield null;
                } else {
                    final TimeSlot timeSlot = onDemandMapper.mapCollectionWindow(onDemandPropertiesDto);
                    final ZonedDateTime expiryTime = dto.getExpiryTime();
                    final ZonedDateTime latestEditableTime = dto.getLatestEditableTime();
                    final DeliveryAddress deliveryAddress = addressMapper.toDeliveryAddress(dto.getAddress());
                    final Region region = Region.RegionCompanion.fromDto(dto.getRegion());
                    final String slotId = dto.getSlotId();
                    final DeliveryMethod deliveryMethod = dto.getDeliveryMethod();
                    final ExternalAddressDto externalAddressDto = dto.getExternalAddress();
                    final ExternalAddress externalAddress = externalAddressDto != null
                        ? slotInfoMapper.toSlotGroup(externalAddressDto)
                        : null;
                    final CarrierDetailsDto carrierDetailsDto = dto.getCarrierInfo();
                    final CarrierInfo carrierInfo = carrierDetailsDto != null
                        ? slotCostMapper.toSlotInfo(carrierDetailsDto)
                        : null;

                    yield new BookedSlot.OnDemandSlot(expiryTime, latestEditableTime, deliveryAddress, taxationMoney,
                        region, slotId, deliveryMethod, externalAddress, carrierInfo, timeSlot);
                }
            }
            // Any slot type other than STANDARD or ON_DEMAND reaches here, calls si.a, and
            // produces a null slot.
            default -> {
                si.a();
                yield null;
            }
        };
    }
}
