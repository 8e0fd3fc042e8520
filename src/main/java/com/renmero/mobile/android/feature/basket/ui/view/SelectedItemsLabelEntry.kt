/*
 * Lets Kotlin callers draw the selected-items label, with a default modifier.
 */
package com.renmero.mobile.android.feature.basket.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities

/** The Kotlin entry of SelectedItemsLabelKt.SelectedItemsLabel (compiled form): the selected-items label. */
@Composable
internal fun SelectedItemsLabel(selectedQuantities: SelectedQuantities, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier, which is a plain Modifier by default, and the click callback go
    // straight through. The quantities are passed as given.
    SelectedItemsLabelKt.SelectedItemsLabel(selectedQuantities, androidx.compose.ui.r.of(modifier), onClick, r.of(currentComposer), 0, 0)
}
