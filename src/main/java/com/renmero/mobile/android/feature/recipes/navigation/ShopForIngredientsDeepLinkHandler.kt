/*
 * Opens the shop-for-ingredients screen from a deep link when the RECIPES feature flag is enabled.
 * The path pattern comes from an orders string resource rather than a recipes one, and any host is
 * accepted. On a match the order id is read from the uri's path segments and passed to
 * RecipesNavigationHelper as a ShopForIngredients destination. The method returns true after
 * navigating, and false when the flag is off or the uri doesn't match.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import javax.inject.Inject

class ShopForIngredientsDeepLinkHandler @Inject constructor(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val recipesNavigationHelper: RecipesNavigationHelper,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, parameters: Map<String, String>): Boolean {
        if (!isFeatureEnabledUseCase.isEnabled(FeatureFlag.RECIPES)) {
            return false
        }

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", activity.getString(R.string.orders_deeplink_shop_for_recipe_path), 1)
        }

        return when (matcher.match(uri)) {
            1 -> {
                // The id is the second-to-last path segment.
                val orderId = uri.pathSegments[uri.pathSegments.size - 2]
                    ?: return false

                recipesNavigationHelper.navigateFromActivity(
                    activity,
                    RecipesDestinations.ShopForIngredients(orderId),
                )
                true
            }

            else -> false
        }
    }

    private companion object {
        val DEFAULT_FLAGS: Int = RecipesNavigationHelper.DEFAULT_FLAGS
    }
}
