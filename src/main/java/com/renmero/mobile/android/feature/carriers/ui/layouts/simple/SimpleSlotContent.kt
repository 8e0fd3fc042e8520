/*
 * Adds the simple layout to a lazy list as a single item: the address, the slot's title, price and
 * optional description, and a change-address button wired to the callbacks.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.core.ui.SaltTheme

/**
 * The simple layout as list items, in its plainest form: the address, the slot (title, price and description) and
 * the change-address action.
 */
internal fun LazyListScope.simpleSlotContent(data: SimpleSlotContentData) {
    val state = data.state
    // Without an address no item is added, so this layout shows nothing in the list.
    val address = state.address ?: return
    // The fixed key gives the single item a stable identity across recompositions.
    item(key = "simple-slot") {
        Column(Modifier.fillMaxWidth().padding(SaltTheme.spacing.medium)) {
            Text(text = address.deliveryLocationAddress.address, style = SaltTheme.typography.body)
            // Screen readers read titleAccessibility instead of the visible title.
            Text(
                text = state.title,
                style = SaltTheme.typography.body,
                modifier = Modifier.semantics { contentDescription = state.titleAccessibility },
            )
            Text(text = state.price, style = SaltTheme.typography.body)
            state.description?.let { Text(text = it, style = SaltTheme.typography.body) }
            TextButton(onClick = data.callbacks::onAddressChangeClicked) {
                // The label comes from data.resources rather than a composable resource lookup.
                Text(data.resources.getString(R.string.change_address))
            }
        }
    }
}
