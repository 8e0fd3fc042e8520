/*
 * Maps a nullable collection-point DTO to collection instructions: null stays null, the SUCCEEDED
 * state yields Success carrying the text, and every other state yields Failure.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.domain.model.CollectionInstructions

class CollectionPointDetailsDtoMapper {

    fun toCollectionInstructions(collectionPointDetails: CollectionPointDetailsDto?): CollectionInstructions? =
        if (collectionPointDetails == null) {
            null
        } else {
            when (collectionPointDetails.state) {
                // A missing text becomes an empty string, so Success never holds null.
                CollectionPointDetailsDto.State.SUCCEEDED -> CollectionInstructions.Success(collectionPointDetails.text ?: "")
                else -> CollectionInstructions.Failure
            }
        }
}
