/*
 * Opens the all-collections screen from a deep link, but only while the RECIPES feature flag is
 * enabled. handleDeepLink checks the flag first, then builds a UriMatcher with one entry taken
 * from a path string resource and matches the incoming uri. On a match it navigates through
 * RecipesNavigationHelper and returns true. A disabled flag or a non-matching uri returns false
 * with no navigation.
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

class AllCollectionsDeepLinkHandler @Inject constructor(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val recipesNavigationHelper: RecipesNavigationHelper,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, parameters: Map<String, String>): Boolean {
        // Runs before the matcher is built, so a disabled flag skips both the string lookup and
        // the match.
        if (!isFeatureEnabledUseCase.isEnabled(FeatureFlag.RECIPES)) {
            return false
        }

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // The host is the wildcard "*", so any host matches when the path fits the resource
            // pattern. Code 1 is the only registered code, and it is the only value the when below
            // treats as a match.
            addURI("*", activity.getString(R.string.recipes_deeplink_all_collections_path), 1)
        }

        return when (matcher.match(uri)) {
            1 -> {
                recipesNavigationHelper.navigateFromActivity(
                    activity,
                    RecipesDestinations.AllCollections,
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
