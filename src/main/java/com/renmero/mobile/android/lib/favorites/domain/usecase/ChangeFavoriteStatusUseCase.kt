package com.renmero.mobile.android.lib.favorites.domain.usecase

import com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository
import javax.inject.Inject

/**
 * Toggles one product's favourite status. Callers pass the status from before the tap: a favourite is
 * removed, anything else is added. Once the server has taken the change, the new status goes out on the
 * repository's favourites flow, which the product screens update their cards from; a failed request throws
 * and sends nothing.
 */
class ChangeFavoriteStatusUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) : UpdateFavorite {

    override suspend fun updateFavorite(id: String?, favorite: Boolean): Any {
        val productId = requireNotNull(id)
        if (favorite) repository.removeFavorite(productId) else repository.addFavorite(productId)
        repository.updateLocalFavorite(productId, !favorite)
        return Unit
    }
}
