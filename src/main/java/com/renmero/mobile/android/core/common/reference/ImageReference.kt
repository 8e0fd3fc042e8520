package com.renmero.mobile.android.core.common.reference

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product image's id; it reads as the id itself, which is also its serialized form. */
@Parcelize
data class ImageReference(val id: String) : Parcelable {
    override fun toString(): String = id

    companion object {
        @JvmStatic
        fun deserialize(value: String): ImageReference = ImageReference(value)
    }
}
