package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A catalogue tag's (category's) id; it reads as the id itself. */
@Parcelize
data class CatalogueTagReference(val value: String) : Parcelable {
    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY = CatalogueTagReference("")
    }
}
