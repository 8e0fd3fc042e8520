/*
 * Lists the two navigation outcomes of the all-collections screen: opening one collection's
 * details by id, or launching a deep link URI with extra parameters.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections

import android.net.Uri

internal sealed interface AllCollectionsDestination {
    data class NavigateToCollectionDetails(
        val collectionId: String,
        val sourceEventId: String?,
    ) : AllCollectionsDestination

    data class LaunchDeeplink(
        val uri: Uri,
        val extraParameters: Map<String, Any?>
    ) : AllCollectionsDestination
}
