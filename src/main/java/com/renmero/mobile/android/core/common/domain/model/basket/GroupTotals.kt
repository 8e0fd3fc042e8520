/*
 * Carries one group's final price, its post-promotion item price and optional taxation as a
 * Parcelable value.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.Taxation
import kotlinx.parcelize.Parcelize
import org.joda.money.Money

@Parcelize
data class GroupTotals(
    val finalPrice: Money,
    val itemPriceAfterPromos: Money,
    val taxation: Taxation?
) : Parcelable
