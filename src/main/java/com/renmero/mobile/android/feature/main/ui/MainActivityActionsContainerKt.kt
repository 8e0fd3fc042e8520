/*
 * Draws a themed row holding a product recommendation button and a back-to-top button. It reads
 * its state from two flows: the visibility controller's flow and the recommendation view model's
 * state flow. Both are collected with the lifecycle-aware collector, which by default collects
 * only while the lifecycle is at least STARTED. A tap on a recommendation sends that product's id
 * back to the view model as a query, and only when the state is a success.
 */
package com.renmero.mobile.android.feature.main.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.list.BackToTopButton
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.lib.product.recommend.RecommendProductButton
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState
import com.renmero.mobile.android.salt.theme.SaltTheme

//region MainContent
@Composable
fun MainActivityActionsContainer(
    visibilityController: ContentVisibilityController,
    viewModel: RecommendProductsViewModel,
    modifier: Modifier = Modifier,
) {
    // Both states are collected inside the theme content, so they are read in the same scope that
    // builds the row.
    OspTheme(content = {
        val isBackToTopVisible by visibilityController.visibility.collectAsStateWithLifecycle()
        val recommendProductsState by viewModel.state.collectAsStateWithLifecycle()

        Row(
            modifier = modifier.padding(SaltTheme.spacing.spacing48),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing48),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click lambda reads the delegated state when the tap happens, so it checks the
            // latest recommendation state rather than one captured earlier.
            RecommendProductButton(
                stateToShow = recommendProductsState,
                onRecommendationClick = {
                    // Only a loaded recommendation can be forwarded to the view model
                    (recommendProductsState as? RecommendProductsViewState.RecommendationsState.Success)
                        ?.let { viewModel.onQueryChanged(it.productItem.productId) }
                },
            )
            // Visibility comes from the controller's flow, and clicks go back to the same
            // controller through a method reference.
            BackToTopButton(isBackToTopVisible, visibilityController::onBackToTopClicked)
        }
    })
}
//endregion
