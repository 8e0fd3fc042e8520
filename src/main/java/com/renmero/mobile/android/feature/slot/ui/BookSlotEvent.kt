/*
 * Defines the one-off events the slot booking screen can emit; the objects carry no data, while
 * loaded channels and ad banner deep links carry their payloads.
 */
package com.renmero.mobile.android.feature.slot.ui

import android.net.Uri
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import java.util.UUID

public sealed class BookSlotEvent {

    public object ReturnToBasket : BookSlotEvent()

    public object DeliveryChannelSelected : BookSlotEvent()

    public object CollectionChannelSelected : BookSlotEvent()

    public data class ChannelsLoaded(val availableChannels: List<DeliveryChannelOverview>) : BookSlotEvent()

    public data class LaunchAdBannerDeepLink(val uri: Uri, val sourceEventId: UUID?, val title: String) : BookSlotEvent()
}
