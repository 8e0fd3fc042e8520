/*
 * Maps a next-available-slot response into an AvailableSlot. The slot's type decides whether a
 * standard time range or an on-demand result is built, and the delivery address goes through
 * DeliveryAddressMapper. If the data the chosen type needs is missing, tk.a is called and the
 * service type is null.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto;
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper;
import com.renmero.mobile.android.core.common.domain.model.ServiceType;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.feature.slot.data.dto.NextAvailableSlotResponseDto;
import com.renmero.mobile.android.feature.slot.data.dto.SlotV2Dto;
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class SlotDomainMapper {
    /**
     * ORs together the flag constants of the three mapper collaborators.
     */
    public static final int FLAGS = ResultMapper.UNSET | TimeRangeMapper.UNSET | DeliveryAddressMapper.ADDRESS_MAPPER_FLAGS;

    @NotNull
    public final DeliveryAddressMapper channelMapper;

    @NotNull
    public final TimeRangeMapper dtoWindowMapper;

    @NotNull
    public final ResultMapper dtoOnDemandMapper;

    @Inject
    public SlotDomainMapper(@NotNull final DeliveryAddressMapper channelMapper, @NotNull final TimeRangeMapper dtoWindowMapper, @NotNull final ResultMapper dtoOnDemandMapper) {
        super();
        this.channelMapper = channelMapper;
        this.dtoWindowMapper = dtoWindowMapper;
        this.dtoOnDemandMapper = dtoOnDemandMapper;
    }

    /**
     * Maps the window first, then the delivery address. The response's delivery must be non-null
     * because its address is read directly, and a null service type is still wrapped into the
     * AvailableSlot.
     */
    @NotNull
    public final AvailableSlot mapSlot(@NotNull final NextAvailableSlotResponseDto slotResponse) {
        final ServiceType timeSlot = this.mapWindow(slotResponse.getSlot());
        return new AvailableSlot(timeSlot, this.channelMapper.toDeliveryAddress(slotResponse.getDelivery().getAddress()));
    }

    public final ServiceType mapWindow(SlotV2Dto slotV2Dto) {
        ServiceType serviceType;
        final SlotType type = slotV2Dto.getType();
        // Switching on the enum throws NullPointerException if the type is null. STANDARD needs a
        // slot window and ON_DEMAND needs on-demand properties.
        switch(type) {
            case STANDARD: {
                final TimeWindowDto slotWindow = slotV2Dto.getSlotWindow();
                if(slotWindow == null) {
                    tk.a("SlotWindow cannot be null for Standard slots!");
                    serviceType = null;
                }
                else {
                    // The window is converted by TimeRangeMapper.toTimeRange and wrapped in
                    // ServiceType.Standard, while on-demand data goes through
                    // ResultMapper.toResult.
                    serviceType = new ServiceType.Standard(this.dtoWindowMapper.toTimeRange(slotWindow));
                }
                return serviceType;
            }
            case ON_DEMAND: {
                final OnDemandPropertiesDto onDemandProperties = slotV2Dto.getOnDemandProperties();
                if(onDemandProperties == null) {
                    tk.a("OnDemandProperties cannot be ");
                    serviceType = null;
                }
                else {
                    serviceType = new ServiceType.OnDemand(this.dtoOnDemandMapper.toResult(onDemandProperties));
                }
                return serviceType;
            }
            // Any other SlotType calls si.a and returns null.
            default: {
                si.a();
                return null;
            }
        }
    }
}
