/*
 * Suspending block that loads home sections from the view model's featured-products use case; the
 * scope argument is not used.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.CoroutineScope

class HomeRefreshCoroutine(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> HomeSections {

    override suspend fun invoke(scope: CoroutineScope): HomeSections = viewModel.featuredProductsUseCase()
}
