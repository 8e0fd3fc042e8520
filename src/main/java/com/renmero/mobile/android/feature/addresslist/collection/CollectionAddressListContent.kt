/*
 * Turns a collection-picker view state into lazy list items. Callers bundle the state, column
 * count, spacing and callbacks into CollectionAddressListContentData and call
 * collectionAddressListContent inside a lazy list. The function adds an optional title item and
 * then, depending on the load state, rows of locations, one error item or one spinner. Any other
 * state adds nothing after the title. Item keys are fixed strings, or are built from a row's first
 * address id, so each item keeps its identity across recompositions.
 */
package com.renmero.mobile.android.feature.addresslist.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListCallbacks
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListViewState

/** What the collection address list shows: its state, the locations a row, the spacing and its actions. */
data class CollectionAddressListContentData(
    val state: CollectionAddressListViewState,
    val columns: Int,
    val spacing: Dp,
    val callbacks: AddressListCallbacks,
)

/**
 * The collection locations as list items, in its plainest form over the picker's state: the title, then while they
 * load a spinner, once loaded a row of [CollectionAddressListContentData.columns] locations at a time (a tapped
 * location is selected), and a failed load its error.
 */
fun LazyListScope.collectionAddressListContent(data: CollectionAddressListContentData) {
    val state = data.state
    /**
     * No title item is added when the title is null.
     */
    state.collectionLocationsTitle?.let { title ->
        item(key = "collection-locations-title") {
            Text(text = title, style = SaltTheme.typography.heading, modifier = Modifier.padding(data.spacing))
        }
    }
    /**
     * For a success state, elements that are not DeliveryLocation are dropped and the rest are
     * chunked into rows. With columns 2 and five locations, the rows hold 2, 2 and 1. A column
     * count of zero or less is chunked as 1.
     */
    when (val locations = state.collectionLocations) {
        is LoadState.SuccessState -> {
            (locations.data as List<*>).filterIsInstance<DeliveryLocation>().chunked(data.columns.coerceAtLeast(1)).forEach { row ->
                item(key = "collection-locations-${row.first().deliveryLocationAddress.addressId}") {
                    // Each row fills the width, with the same spacing used as side padding and as
                    // the gap between cells.
                    Row(Modifier.fillMaxWidth().padding(horizontal = data.spacing), horizontalArrangement = Arrangement.spacedBy(data.spacing)) {
                        // Every cell gets equal weight; a tap reports the location with false for
                        // the default-address match.
                        row.forEach { location ->
                            Column(
                                Modifier
                                    .weight(1f)
                                    .clickable { data.callbacks.onLocationSelected(location, false) }
                                    .padding(vertical = data.spacing),
                            ) {
                                // The nickname line appears only when one is set; the address line
                                // always appears.
                                location.deliveryLocationAddress.nickname?.let { Text(text = it, style = SaltTheme.typography.body) }
                                Text(text = location.deliveryLocationAddress.address, style = SaltTheme.typography.body)
                            }
                        }
                        // Pads a short last row so its cells keep the same width: with columns 3
                        // and one location left, two spacers follow it. A zero or negative count
                        // adds none.
                        repeat(data.columns - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }

        is LoadState.ErrorState -> item(key = "collection-locations-error") {
            // The error value is used as a string resource id.
            EmptyOrError(title = stringResource(locations.error as Int), modifier = Modifier.padding(data.spacing))
        }

        // While loading, a single centred spinner is the only item after the title.
        LoadState.LoadingState -> item(key = "collection-locations-loading") {
            Column(Modifier.fillMaxWidth().padding(data.spacing), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }
        }

        else -> {}
    }
}
