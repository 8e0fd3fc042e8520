package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An address's id; it reads as the id itself. */
@Parcelize
data class AddressReference(val value: String) : Parcelable {
    override fun toString(): String = value
}
