/*
 * Opens the main screen on the recipes navigation item from a deep link, gated on the RECIPES
 * feature flag. Unlike the other recipe handlers, it navigates through MainNavigator rather than
 * RecipesNavigationHelper. It passes a bundle that selects a tab by index. It returns true after
 * navigating, and false when the flag is off or the uri doesn't match the recipes-tab path
 * resource.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

class RecipesTabDeepLinkHandler @Inject constructor(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val mainNavigator: MainNavigator,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, parameters: Map<String, String>): Boolean {
        if (!isFeatureEnabledUseCase.isEnabled(FeatureFlag.RECIPES)) {
            return false
        }

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // Registered under the wildcard host with code 1, so only the path decides the match.
            addURI("*", activity.getString(R.string.recipes_deeplink_recipes_tab_path), 1)
        }

        return when (matcher.match(uri)) {
            1 -> {
                // The bundle carries tabIndex set to 1. The item id is referenced by its fully
                // qualified R class, though it is the same R imported above. The trailing false is
                // passed straight through to navigateToMain.
                mainNavigator.navigateToMain(
                    activity,
                    com.renmero.mobile.android.core.R.id.navigation_item_recipes,
                    bundleOf(
                        "tabIndex" to 1,
                    ),
                    false,
                )
                true
            }

            else -> false
        }
    }

    private companion object
}
