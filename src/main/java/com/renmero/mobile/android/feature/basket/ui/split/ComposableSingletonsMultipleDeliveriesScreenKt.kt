/*
 * Holds two composable lambdas, each built once as a field of an internal object, that call
 * MultipleDeliveries with the same three literal BasketSplitGroupSimpleUI groups. Both pass only
 * deliveries, so every other MultipleDeliveries parameter, if there are any, takes its default.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI

@Suppress("detekt:MaxLineLength")
internal object ComposableSingletonsMultipleDeliveriesScreenKt {
    /**
     * The groupIds are 100, 50 and 3, and the groups hold three, two and one order items. Item
     * count drops by one from each group to the next, and the ids are listed in descending order.
     */
    val multipleDeliveriesLambda1: @Composable () -> Unit =
        @Composable {
            // Each group's order list is built from separate previewOrderItem() calls. Three calls
            // give three list entries, even if the returned items compare equal.
            MultipleDeliveries(
                deliveries =
                    listOf(
                        BasketSplitGroupSimpleUI(
                            name = "This is the best group in the world",
                            orderItems =
                                listOf(
                                    previewOrderItem(),
                                    previewOrderItem(),
                                    previewOrderItem(),
                                ),
                            groupId = 100,
                        ),
                        BasketSplitGroupSimpleUI(
                            name = "Hello there",
                            orderItems =
                                listOf(
                                    previewOrderItem(),
                                    previewOrderItem(),
                                ),
                            groupId = 50,
                        ),
                        BasketSplitGroupSimpleUI(
                            name = "Obi-Wan Kenobi",
                            orderItems = listOf(previewOrderItem()),
                            groupId = 3,
                        ),
                    ),
            )
        }

    /**
     * Passes the same names, groupIds and item counts as multipleDeliveriesLambda1. The two fields
     * are separate objects, so each holds its own lambda instance and neither one reads the other.
     */
    val multipleDeliveriesLambda2: @Composable () -> Unit =
        @Composable {
            MultipleDeliveries(
                deliveries =
                    listOf(
                        BasketSplitGroupSimpleUI(
                            name = "This is the best group in the world",
                            orderItems =
                                listOf(
                                    previewOrderItem(),
                                    previewOrderItem(),
                                    previewOrderItem(),
                                ),
                            groupId = 100,
                        ),
                        BasketSplitGroupSimpleUI(
                            name = "Hello there",
                            orderItems =
                                listOf(
                                    previewOrderItem(),
                                    previewOrderItem(),
                                ),
                            groupId = 50,
                        ),
                        BasketSplitGroupSimpleUI(
                            name = "Obi-Wan Kenobi",
                            orderItems = listOf(previewOrderItem()),
                            groupId = 3,
                        ),
                    ),
            )
        }
}
