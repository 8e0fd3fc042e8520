package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product's id at the retailer; it reads as the id itself. */
@Parcelize
data class RetailerProductReference(val value: String) : Parcelable {
    override fun toString(): String = value

    companion object {
        /** The reference whose text form ([toString]) is [value]. */
        @JvmStatic
        fun deserialize(value: String): RetailerProductReference = RetailerProductReference(value)
    }
}
