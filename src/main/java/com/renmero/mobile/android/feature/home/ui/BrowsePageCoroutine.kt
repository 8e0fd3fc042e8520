/*
 * Wraps one paged browse request in a suspending block that the view model can launch in a
 * coroutine scope, turning the outcome into a Result.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class BrowsePageCoroutine(
    private val viewModel: HomeViewModel,
    private val categoryId: String,
    private val nextPageToken: String,
    private val sortOptionId: String,
    private val filters: List<FilterGroup>,
) : suspend (CoroutineScope) -> Result<CategoryData> {

    // Cancellation is rethrown; any other failure is returned as a failed Result.
    override suspend fun invoke(scope: CoroutineScope): Result<CategoryData> = try {
        // The request uses the category, page token, sort option and filters captured when this
        // object was built, so a new instance is needed for each page.
        Result.success(viewModel.promotionsProductsUseCase.execute(categoryId, nextPageToken, sortOptionId, filters))
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; if it were caught below it would become
        // a failed Result and the cancelled caller would go on.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
