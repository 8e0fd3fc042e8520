/*
 * Clears all regulars in the repository, then returns a listing where former regular products are
 * moved into the other list.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.domain

import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.feature.regulars.mainscreen.model.RegularsListing

internal class ClearProductsUseCase(
    private val repository: RegularsRepository
) {

    suspend fun clearProducts(listing: RegularsListing): RegularsListing {
        // Runs before the copy, so the returned listing reflects a completed repository call.
        repository.removeAllRegulars()
        // Former regulars go first, e.g. regulars [A,B] and others [C] become others [A,B,C].
        return listing.copy(
            regularProducts = listOf(),
            otherProducts = listing.regularProducts + listing.otherProducts
        )
    }
}
