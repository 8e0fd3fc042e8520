/*
 * Describes a search grid cell that shows all favourites, holding the limited favourites count,
 * the search term and click and impression callbacks.
 */
package com.renmero.mobile.android.lib.search.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent

data class ShowAllFavoritesContent(
    override val key: String,
    val limitedFavoritesCount: Int,
    val searchTerm: String,
    val onClick: () -> Unit,
    val onImpression: () -> Unit,
) : GridContent {

    @Composable
    override fun getComponentPadding(): PaddingValues {
        // The single-value constructor applies half the component spacing to all four sides.
        return PaddingValues(
            dimensionResource(id = DimenIds.componentSpacing) / 2,
        )
    }
}
