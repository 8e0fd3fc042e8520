/*
 * Synchronous contract converting a network DeliveryChannelDto into a domain
 * DeliveryChannelOverview.
 */
package com.renmero.mobile.android.lib.slot.mapper;

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview;

public interface DeliveryChannelMapper {
    DeliveryChannelOverview mapDeliveryChannel(DeliveryChannelDto dto);
}
