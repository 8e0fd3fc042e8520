/*
 * Turns a slot configuration DTO into a SlotConfiguration by keeping the display mode and mapping
 * each supported delivery method through DeliveryChannelMapper.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.feature.slot.data.dto.SlotConfigurationDto;
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryChannelMapper;

import java.util.stream.Collectors;
import javax.inject.Inject;

public final class ChannelsMapper {

    public static final int CHANNEL_COUNT = 8;

    @NonNull
    public final DeliveryChannelMapper channelMapper;

    @Inject
    public ChannelsMapper(@NonNull final DeliveryChannelMapper channelMapper) {
        this.channelMapper = channelMapper;
    }

    /**
     * The order of methods is preserved. An empty supported list gives an empty channel list, and
     * a null element is handed to the channel mapper as is.
     */
    @NonNull
    public final SlotConfiguration toDeliveryChannels(@NonNull final SlotConfigurationDto dto) {
        return new SlotConfiguration(dto.getSlotDisplayMode(),
            dto.getSupportedDeliveryMethods()
                .stream()
                .map(channelMapper::mapDeliveryChannel)
                .collect(Collectors.toList()));
    }

}
