/*
 * Maps a DeliveryMethod to a DeliveryType: only CUSTOMER_COLLECTION gives CLICK_AND_COLLECT, and
 * every other method gives HOME_DELIVERY.
 */
@file:JvmName("DeliveryMethodKt")

package com.renmero.mobile.android.core.common.domain.model

fun DeliveryMethod.toDeliveryType(): DeliveryType =
    when (this) {
        DeliveryMethod.CUSTOMER_COLLECTION -> DeliveryType.CLICK_AND_COLLECT
        else -> DeliveryType.HOME_DELIVERY
    }
