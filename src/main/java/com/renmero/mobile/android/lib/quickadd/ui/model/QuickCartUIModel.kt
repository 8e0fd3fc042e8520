package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.money.Money

/**
 * The quick cart of a product as the quick-add sheet shows it: the quantity added, the prices, the
 * order it goes with, and why part of the quantity could not be added (null: all of it was).
 */
@Parcelize
data class QuickCartUIModel(
    val quickCartId: String,
    val cartId: String,
    val slotId: String,
    val ordersNumber: Int,
    val productQuantity: Int,
    val productPrice: Money?,
    val cartTotalPrice: Money,
    val order: OrderUIModel,
    val unsuccessfulQuantityChangeReason: UnavailableReason?,
) : Parcelable
