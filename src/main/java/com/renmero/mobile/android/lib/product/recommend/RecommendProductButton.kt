/*
 * Draws the recommendations button as a secondary SaltButton inside an animated show and hide.
 * Whether it is shown and whether it spins both come only from the RecommendationsState passed in,
 * normally RecommendProductsViewState.stateToShow. The click callback is passed to the button
 * unchanged. Callers therefore change the button's look by changing that state, not by adding
 * flags here.
 */
package com.renmero.mobile.android.lib.product.recommend

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.enterTransition
import com.renmero.mobile.android.core.ui.exitTransition
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewState.RecommendationsState
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.elevationShadow3

@Composable
internal fun RecommendProductButton(
    stateToShow: RecommendationsState,
    onRecommendationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Empty hides the button with the exit animation; Loading and Success both keep it shown.
    AnimatedVisibility(
        visible = stateToShow != RecommendationsState.Empty,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // The caller's modifier is extended with a shadow and the test tag
        // "recommend_product_button", so UI tests can find the button by that tag.
        SaltButton(
            style = ButtonStyle2.Secondary,
            onClick = onRecommendationClick,
            modifier = modifier.elevationShadow3().testTag("recommend_product_button"),
            text = stringResource(ResourceIds.recommend_product_button_label),
            size = ButtonSize.M,
            isLoading = stateToShow is RecommendationsState.Loading,
            leadingIcon = painterResource(DrawableIds.recommend_product_button_icon)
        )
    }
}
