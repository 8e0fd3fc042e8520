/*
 * Wraps ActionButtonsComponent.ProductDetailsActionButtons for Kotlin callers, passing the
 * modifier through androidx.compose.ui.r.of, the current composer through r.of, and two zero ints.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.Regular

/**
 * The Kotlin entry of ActionButtonsComponent.ProductDetailsActionButtons (compiled form): the favourite, list,
 * regular (when [isRegularEnabled]) and share buttons of the product.
 */
@Composable
internal fun ActionButtons(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    isProductInList: Boolean,
    onFavoriteClick: () -> Unit,
    onListClick: () -> Unit,
    regular: Regular?,
    onRegularClick: () -> Unit,
    isRegularEnabled: Boolean,
    onShareClick: () -> Unit,
    isCompact: Boolean,
) {
    // The callee takes regular right after isProductInList, ahead of the callbacks. The four
    // callbacks all have the type () -> Unit, so a misplaced one still compiles and wires a button
    // to another button's action.
    ActionButtonsComponent.ProductDetailsActionButtons(
        androidx.compose.ui.r.of(modifier), isFavorite, isProductInList, regular, onFavoriteClick, onListClick,
        onRegularClick, isRegularEnabled, onShareClick, isCompact, r.of(currentComposer), 0, 0,
    )
}
