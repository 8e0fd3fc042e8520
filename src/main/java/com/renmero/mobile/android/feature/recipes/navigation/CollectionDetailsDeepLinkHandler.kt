/*
 * Opens a single collection's details from a deep link when the RECIPES feature flag is enabled.
 * The uri must match the collection-details path resource, whose entry is registered under any
 * host with code 1. The last path segment becomes the collection slug passed to
 * RecipesNavigationHelper. It returns true only after navigating, and false when the flag is off,
 * the path doesn't match or no slug can be read.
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

class CollectionDetailsDeepLinkHandler @Inject constructor(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val recipesNavigationHelper: RecipesNavigationHelper,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, parameters: Map<String, String>): Boolean {
        if (!isFeatureEnabledUseCase.isEnabled(FeatureFlag.RECIPES)) {
            return false
        }

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", activity.getString(R.string.recipes_deeplink_collection_details_path), 1)
        }

        return when (matcher.match(uri)) {
            1 -> {
                // lastPathSegment is null when the uri has no path segments, and then the handler
                // returns false. For segments [collections, summer], the slug is summer.
                val collectionSlug = uri.lastPathSegment
                    ?: return false

                // The second argument of CollectionDetails is always null from this handler.
                recipesNavigationHelper.navigateFromActivity(
                    activity,
                    RecipesDestinations.CollectionDetails(collectionSlug, null),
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
