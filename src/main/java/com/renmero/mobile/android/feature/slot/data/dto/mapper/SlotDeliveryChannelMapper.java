/*
 * Converts a delivery channel DTO into a DeliveryChannelOverview holding its delivery method,
 * title and subtext.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryChannelMapper;
import javax.inject.Inject;

public final class SlotDeliveryChannelMapper implements DeliveryChannelMapper {
    @Inject
    public SlotDeliveryChannelMapper() {
    }

    @Override
    public DeliveryChannelOverview mapDeliveryChannel(DeliveryChannelDto deliveryChannelDto) {
        // A null title or subtext becomes an empty string, so the overview never carries null
        // text; the delivery method is passed through without a null check.
        String title = deliveryChannelDto.getTitle();
        if(title == null) {
            title = "";
        }
        String subtext = deliveryChannelDto.getSubtext();
        if(subtext == null) {
            subtext = "";
        }
        return new DeliveryChannelOverview(deliveryChannelDto.getDeliveryMethod(), title, subtext);
    }
}
