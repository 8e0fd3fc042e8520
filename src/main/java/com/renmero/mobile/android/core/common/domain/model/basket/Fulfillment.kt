/*
 * Links a basket to an address id, an optional nickname and external address, an optional expiry
 * time and the chosen delivery option. It is Parcelable, so it can be passed between Android
 * components in bundles.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class Fulfillment(
    val addressId: String,
    val addressNickname: String?,
    val externalAddress: ExternalAddress?,
    val expiryTime: ZonedDateTime?,
    val slot: DeliveryOption
) : Parcelable
