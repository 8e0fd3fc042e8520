/*
 * Shows a focusable popup card for a product picked in a basket grid, placed next to the card that
 * was tapped. GridProductPopup checks the selection state and shows nothing for None. For Selected
 * it hands off to SelectedProductPopup, which works out the window offset with
 * calculatePopupOffset, builds one analytics record from the selection's position and wraps the
 * product card in a themed Surface. Each card callback is a remembered lambda that forwards to the
 * ProductListener or the caller's callback, and most of them carry that analytics record.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState
import com.renmero.mobile.android.feature.basket.ui.view.composables.composeBasketPopupProductCard
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsEvents
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Whether the popup exists depends only on state, so the caller must set the state back to None
 * inside onDismiss; the popup stays on screen for as long as a Selected state is composed here.
 */
@Composable
fun GridProductPopup(
    state: ProductSelectionState,
    onDismiss: () -> Unit,
    listener: ProductListener,
    popupOffset: IntOffset,
    isParcelShop: Boolean,
    addToCartOrRemoveProductFromCart: (ProductItem, AnalyticsProductListData) -> Unit,
    removeFromCartWithoutAnimation: Boolean,
) {
    // The None branch emits no composable, so no popup window is created and nothing is measured.
    when (state) {
        is ProductSelectionState.None -> Unit
        is ProductSelectionState.Selected -> SelectedProductPopup(
            selected = state,
            popupOffset = popupOffset,
            onDismiss = onDismiss,
            listener = listener,
            isParcelShop = isParcelShop,
            addToCartOrRemoveProductFromCart = addToCartOrRemoveProductFromCart,
            removeFromCartWithoutAnimation = removeFromCartWithoutAnimation,
        )
    }
}

/**
 * Takes the same arguments as GridProductPopup except that the state is already narrowed to
 * Selected. Every dismissal path ends in the caller's onDismiss.
 */
@Composable
fun SelectedProductPopup(
    selected: ProductSelectionState.Selected,
    popupOffset: IntOffset,
    onDismiss: () -> Unit,
    listener: ProductListener,
    isParcelShop: Boolean,
    addToCartOrRemoveProductFromCart: (ProductItem, AnalyticsProductListData) -> Unit,
    removeFromCartWithoutAnimation: Boolean,
) {
    // Recomputed when the card's width/position pair or popupOffset changes.
    // Example: width 200, position (500.7, 300), offset (10, 20) gives
    // IntOffset(500 - 100 - 10, 300 - 20) = (390, 280). The float x is truncated, and integer
    // halving turns an odd width of 201 into 100.
    val offset = remember(selected.cardWidthAndPosition, popupOffset) {
        calculatePopupOffset(selected.cardWidthAndPosition, popupOffset.x, popupOffset.y)
    }
    // The only key is the position, because the record holds just the fixed list name and that
    // position. If a different product is selected at the same position, the existing record is
    // reused unchanged.
    val analyticsData = remember(selected.position) {
        AnalyticsProductListData(
            analyticsProductList = BasketAnalyticsEvents.otherEvent,
            position = selected.position,
        )
    }
    // focusable is true, which lets the popup receive back presses. A back press or a tap outside
    // calls onDismissRequest, which here is the caller's onDismiss.
    Popup(
        offset = offset,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // The Surface supplies the rounded shape and the elevation, while the card's own modifier
        // paints the app background inside it.
        Surface(
            shape = SaltTheme.shapes.default,
            elevation = SaltTheme.elevation.level1,
        ) {
            // Reads the product from the selection, so each recomposition shows the product held
            // by the current state.
            val productUiModel = selected.product

            // Each callback is remembered with keys that match exactly the values it captures. The
            // card therefore gets the same lambda instances across recompositions, and a new
            // listener or analytics record rebuilds them. updateQuantity passes only the list name
            // from the record, not the position. maxQuantity and removeAlternatives are method
            // references bound to the current listener.
            composeBasketPopupProductCard(
                modifier = Modifier.background(SaltTheme.colors.appBackground),
                productUiModel = productUiModel,
                position = selected.position,
                addToBasket = remember(listener, analyticsData) {
                    { product: ProductItem, quantity: Int ->
                        listener.addToBasket(product, quantity, analyticsData)
                    }
                },
                onClose = onDismiss,
                removeProduct = remember(listener, analyticsData) {
                    { product: ProductItem, quantity: Int ->
                        listener.onProductAdded(product, quantity, analyticsData)
                    }
                },
                onProductDetails = remember(listener, analyticsData) {
                    { product: ProductItem, quantity: Int ->
                        listener.onProductCartChanged(product, quantity, analyticsData)
                    }
                },
                productInfo = remember(listener, analyticsData) {
                    { itemPromotion: ItemPromotion, product: ProductItem, quantity: Int ->
                        listener.onProductPromoClicked(itemPromotion, product, quantity, analyticsData)
                    }
                },
                maxQuantity = remember(listener) { listener::onMaxQuantity },
                onSearchQuery = remember(listener) {
                    { query: String ->
                        listener.onQueryChanged(query)
                    }
                },
                removeAlternatives = remember(listener) { listener::onAlternativesRemoveOnly },
                onAlternativeClick = remember(listener) {
                    { item: AddToBasketNotificationModel ->
                        listener.onFilterSelected(item)
                    }
                },
                nameBankItems = null,
                onCloseAlternatives = remember(onDismiss, listener, analyticsData) {
                    { item: ProductItem ->
                        onDismiss()
                        // onDismiss runs before the listener is told about the item, so the popup
                        // is asked to close first.
                        listener.onProductLongPressed(item, analyticsData)
                    }
                },
                isParcelShop = isParcelShop,
                addToCartOrRemoveProductFromCart = remember(addToCartOrRemoveProductFromCart, analyticsData) {
                    { item: ProductItem ->
                        addToCartOrRemoveProductFromCart(item, analyticsData)
                    }
                },
                updateQuantity = remember(listener, analyticsData) {
                    { item: ProductItem, quantity: Int ->
                        listener.onProductListImpression(item, quantity, analyticsData.analyticsProductList)
                    }
                },
                onAlternativeRemove = remember(listener) {
                    { item: ProductItem, index: Int ->
                        listener.onProductDismissed(item, index)
                    }
                },
                removeFromCartWithoutAnimation = removeFromCartWithoutAnimation,
                onDismiss = remember(onDismiss, listener) {
                    {
                        // Unlike the onClose parameter, which only calls onDismiss, this path also
                        // calls listener.onClose. Of the two close callbacks, only this one
                        // notifies the listener.
                        onDismiss()
                        listener.onClose()
                    }
                },
            )
        }
    }
}

// Centres the popup horizontally over the card (first = card width, second = card position),
// then shifts it by the given offset.
fun calculatePopupOffset(cardWidthAndPosition: Pair<Int, Offset>, offsetX: Int, offsetY: Int): IntOffset =
    IntOffset(
        cardWidthAndPosition.second.x.toInt() - cardWidthAndPosition.first / 2 - offsetX,
        cardWidthAndPosition.second.y.toInt() - offsetY,
    )
