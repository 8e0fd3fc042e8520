/*
 * Sealed set of destinations the book-slot flow can lead to; every case uses @Parcelize, so a
 * destination can be written to a Parcel.
 */
package com.renmero.mobile.android.core.common.ui.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

sealed class BookSlotDestination : Parcelable {
    @Parcelize
    data object Home : BookSlotDestination()

    /**
     * The source id is nullable, so a walk can start without one.
     */
    @Parcelize
    data class CheckoutWalk(val analyticsSourceId: UUID?) : BookSlotDestination()

    @Parcelize
    data class Basket(val withoutSlotNotifications: Boolean) : BookSlotDestination()

    @Parcelize
    data object EditOrder : BookSlotDestination()

    @Parcelize
    data object CheckoutSummary : BookSlotDestination()
}
