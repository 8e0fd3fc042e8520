/*
 * Models a collection outcome as either Success, which carries instruction text, or Failure, which
 * carries no data, with both parcelled through Parcelize.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CollectionResult : Parcelable {

    @Parcelize
    data class Success(
        val collectionInstructions: String
    ) : CollectionResult()

    @Parcelize
    data object Failure : CollectionResult()
}
