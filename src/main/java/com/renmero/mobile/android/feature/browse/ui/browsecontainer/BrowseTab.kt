package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import androidx.annotation.StringRes
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.feature.browse.analytics.ContainerTabEventType

/**
 * A tab of the browse container: its route in the container's NavHost, its title, the page event
 * sent when it is clicked and the location named by its navigation event.
 */
sealed class BrowseTab(
    val route: String,
    @StringRes val titleRes: Int,
    val eventType: ContainerTabEventType,
    val location: ComponentLocation,
) {
    data object Products : BrowseTab(
        "products", R.string.browse_tab_products, ContainerTabEventType.PRODUCTS, ComponentLocation.Browse,
    )

    data object Recipes : BrowseTab(
        "recipes", R.string.browse_tab_recipes, ContainerTabEventType.RECIPES, ComponentLocation.Recipes,
    )
}
