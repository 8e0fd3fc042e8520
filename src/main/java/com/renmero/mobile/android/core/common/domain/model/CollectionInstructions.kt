package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The collection point's instructions as loaded for a delivery: the text, or a failed load. */
sealed class CollectionInstructions : Parcelable {

    @Parcelize
    data class Success(
        val instructions: String
    ) : CollectionInstructions()

    @Parcelize
    data object Failure : CollectionInstructions()
}
