package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A promotion's id; it reads as the id itself. */
@Parcelize
data class PromotionReference(val value: String) : Parcelable {
    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY = PromotionReference("")

        @JvmField
        val SAMPLE = PromotionReference("sample")
    }
}
