package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A promotion's id at the retailer; it reads as the id itself. */
@Parcelize
data class RetailerPromotionReference(val value: String) : Parcelable {
    override fun toString(): String = value

}
