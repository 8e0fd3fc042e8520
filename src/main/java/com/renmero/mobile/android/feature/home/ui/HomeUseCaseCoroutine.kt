/*
 * Suspending block that returns home sections from the view model's featured-products use case,
 * ignoring the scope it is given.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.CoroutineScope

class HomeUseCaseCoroutine(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> HomeSections {

    override suspend fun invoke(scope: CoroutineScope): HomeSections = viewModel.featuredProductsUseCase()
}
