package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A delivery slot's id; it reads as the id itself. */
@Parcelize
data class SlotReference(val value: String) : Parcelable {
    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY = SlotReference("")
    }
}
