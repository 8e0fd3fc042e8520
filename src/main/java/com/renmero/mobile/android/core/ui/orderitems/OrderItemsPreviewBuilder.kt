/*
 * Adds preview variants of the order items section to a lazy list, one list item each. The
 * variants are the base model, copies with the carousel off, the accordion off or both off, and
 * copies capped at five items. The expand icon comes last, on its own. Each OrderItemsContent call
 * passes onClick = null.
 */
package com.renmero.mobile.android.core.ui.orderitems

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.SaltTheme

// Fills the preview list with the order items section in its different configurations.
private class OrderItemsPreviewBuilder(
    private val model: OrderItemsUiModel,
    private val list: List<OrderItemUiModel<*>>,
) : (LazyListScope) -> Unit {

    /**
     * Delegates to buildList, so the builder can be passed wherever a LazyListScope lambda is
     * expected.
     */
    override fun invoke(lazyListScope: LazyListScope) = buildList(lazyListScope)

    private fun buildList(lazyListScope: LazyListScope) {

        with(lazyListScope) {
            // Only this first variant sets a modifier, filling the available size with the theme's
            // content padding; the later ones use the default.
            item {
                OrderItemsContent(
                    modifier = Modifier.fillMaxSize().padding(SaltTheme.spacing.contentPadding),
                    model = model,
                    onClick = null,
                )
            }

            // copy keeps every other field of model and overrides only the named ones.
            item {
                OrderItemsContent(
                    model = model.copy(
                        showCarousel = false,
                    ),
                    onClick = null,
                )
            }

            item {
                OrderItemsContent(
                    model = model.copy(
                        accordionEnabled = false,
                    ),
                    onClick = null,
                )
            }

            item {
                OrderItemsContent(
                    model = model.copy(
                        showCarousel = false,
                        accordionEnabled = false,
                    ),
                    onClick = null,
                )
            }

            // take(5) keeps at most the first five entries, so a shorter list is passed whole and
            // an empty one gives an empty itemList.
            item {
                OrderItemsContent(
                    model = model.copy(
                        itemList = list.take(5),
                    ),
                    onClick = null,
                )
            }

            item {
                OrderItemsContent(
                    model = model.copy(
                        itemList = list.take(5),
                    ),
                    onClick = null,
                )
            }

            // Shows the icon alone, with the unchanged model and null as its second argument.
            item {
                ExpandIcon(
                    model = model,
                    null,
                )
            }
        }
    }
}
