package com.renmero.mobile.android.feature.recipes.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao

/** Past recipe searches that contain the term, newest first, read from the search-history database. */
internal class GetRecipeSearchHistoryUseCase @Inject constructor(private val dao: RecipeSearchDao) {

    suspend fun execute(searchTerm: String): List<String> =
        dao.findPage(searchTerm, ObserveSearchHistoryUseCase.DEFAULT_PAGE_SIZE).map { it.query }
}
