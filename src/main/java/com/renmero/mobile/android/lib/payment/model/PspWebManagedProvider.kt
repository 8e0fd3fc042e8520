package com.renmero.mobile.android.lib.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for this single-name holder.
 */
@Parcelize
internal data class PspWebManagedProvider(val name: String) : Parcelable {
    // The provider's type name doubles as its id in test tags and labels.
    val id: String get() = name
}
