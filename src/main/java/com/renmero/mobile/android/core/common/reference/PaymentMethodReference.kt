package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved payment method's id; it reads as the id itself. */
@Parcelize
data class PaymentMethodReference(val value: String) : Parcelable {
    override fun toString(): String = value
}
