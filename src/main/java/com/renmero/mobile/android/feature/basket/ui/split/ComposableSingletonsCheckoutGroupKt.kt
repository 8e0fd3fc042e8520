/*
 * Holds eight composable lambdas, each built once as a field of an internal object, that render
 * fixed sample checkout data. Seven wrap their content in a LazyColumn. Five of these call
 * CheckoutGroups with a list of BasketSplitGroupUI values, a SnapshotStateMap of expanded flags,
 * the card config from checkoutGroupCardConfig and a summary-row callback that ignores its
 * argument; two call CheckoutGroupItem with one group. They differ in group count, in whether an
 * out-of-stock group is present, in which flags start true and in whether spacingTokenSlot = 2 is
 * passed. The last field is a plain LazyItemScope spacer.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupUI
import com.renmero.mobile.android.lib.product.ui.composables.PreviewProductUiModel

/**
 * Turns off detekt's MaxLineLength rule for this object. Each single-line expandedItemIds
 * initialiser below is far longer than a usual line limit.
 */
@Suppress("detekt:MaxLineLength")
internal object ComposableSingletonsCheckoutGroupKt {
    /**
     * This is the baseline list: three Regular groups with 3, 1 and 7 order items and ean lists of
     * the same lengths, then one OuOfStock group, with every expanded flag false. Only the second
     * group sets cutOffDaySlot, so the other two get whatever default Regular declares for it.
     */
    val checkoutGroupLambda2: @Composable () -> Unit =
        @Composable {
            // The config is resolved in the composable body, before LazyColumn, because the list's
            // builder lambda below is not a composable scope. The builder captures this value and
            // hands the same instance to CheckoutGroups.
            val checkoutCardConfig = checkoutGroupCardConfig()
            // LazyColumn's content lambda is a LazyListScope builder, not a composable.
            // CheckoutGroups therefore runs while the list's items are being declared. No item
            // keys are set at this level.
            LazyColumn {
                // The ean ids "1" to "11" are all different across the three Regular groups, and
                // the groupIds are 3, 5 and 10. Totals are passed as strings that are already
                // formatted and include the currency sign, so no number formatting happens here.
                // The third total is a very long amount string. The callback `{ _ -> }` takes one
                // argument and drops it, so tapping a summary row has no effect.
                CheckoutGroups(
                    checkoutGroups =
                        listOf(
                            BasketSplitGroupUI.Regular(
                                name = "This is the best group in the world",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("1"),
                                        PreviewProductUiModel("2"),
                                        PreviewProductUiModel("3"),
                                    ),
                                groupId = 3,
                                summaryLines = previewSummaryLines(),
                                groupTotal = summaryTotalPrice("40.00€"),
                                deliveryDetails = previewCheckoutUiData("a"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Hello there",
                                items = listOf(previewOrderItem()),
                                eanList = listOf(PreviewProductUiModel("4")),
                                groupId = 5,
                                groupTotal = summaryTotalPrice("4.04€"),
                                summaryLines = previewSummaryLines(),
                                cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                                deliveryDetails = previewCheckoutUiData("b"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Obi-Wan Kenobi",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("5"),
                                        PreviewProductUiModel("6"),
                                        PreviewProductUiModel("7"),
                                        PreviewProductUiModel("8"),
                                        PreviewProductUiModel("9"),
                                        PreviewProductUiModel("10"),
                                        PreviewProductUiModel("11"),
                                    ),
                                groupId = 10,
                                groupTotal = summaryTotalPrice("35600077.74€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("c"),
                            ),
                            BasketSplitGroupUI.OuOfStock(
                                identityKey = "Out of stock items",
                                outOfStockOrderItems =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                outOfStockEanList =
                                    listOf(
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                    ),
                                outOfStockTotalItemsCount = 5,
                            ),
                        ),
                    expandedItemIds = (SnapshotStateMap<String, Boolean>()).apply { putAll(mapOf("a" to false, "b" to false, "c" to false, "outOfStockKey" to false)) },
                    checkoutCardConfig = checkoutCardConfig,
                    onSummaryRowClick = { _ -> },
                )
            }
        }

    /**
     * Passes the same groups, flags, config and callback as checkoutGroupLambda2. The only change
     * is in the first group, where the named groupTotal and summaryLines arguments swap places.
     * Because they are named, each value still reaches the same parameter; Kotlin only evaluates
     * the two expressions in the order they are written.
     */
    val checkoutGroupLambda3: @Composable () -> Unit =
        @Composable {
            // Each lambda gets its own config from this call. No value is shared between the
            // fields of this object, so changing checkoutGroupCardConfig affects all of them the
            // same way.
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // The expanded map again holds four entries, "a", "b", "c" and "outOfStockKey",
                // all false. The starting state is therefore identical to checkoutGroupLambda2.
                CheckoutGroups(
                    checkoutGroups =
                        listOf(
                            BasketSplitGroupUI.Regular(
                                name = "This is the best group in the world",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("1"),
                                        PreviewProductUiModel("2"),
                                        PreviewProductUiModel("3"),
                                    ),
                                groupId = 3,
                                groupTotal = summaryTotalPrice("40.00€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("a"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Hello there",
                                items = listOf(previewOrderItem()),
                                eanList = listOf(PreviewProductUiModel("4")),
                                groupId = 5,
                                groupTotal = summaryTotalPrice("4.04€"),
                                summaryLines = previewSummaryLines(),
                                cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                                deliveryDetails = previewCheckoutUiData("b"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Obi-Wan Kenobi",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("5"),
                                        PreviewProductUiModel("6"),
                                        PreviewProductUiModel("7"),
                                        PreviewProductUiModel("8"),
                                        PreviewProductUiModel("9"),
                                        PreviewProductUiModel("10"),
                                        PreviewProductUiModel("11"),
                                    ),
                                groupId = 10,
                                groupTotal = summaryTotalPrice("35600077.74€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("c"),
                            ),
                            BasketSplitGroupUI.OuOfStock(
                                identityKey = "Out of stock items",
                                outOfStockOrderItems =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                outOfStockEanList =
                                    listOf(
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                    ),
                                outOfStockTotalItemsCount = 5,
                            ),
                        ),
                    expandedItemIds = (SnapshotStateMap<String, Boolean>()).apply { putAll(mapOf("a" to false, "b" to false, "c" to false, "outOfStockKey" to false)) },
                    checkoutCardConfig = checkoutCardConfig,
                    onSummaryRowClick = { _ -> },
                )
            }
        }

    /**
     * A reduced case with one Regular group and the OuOfStock group after it. The Regular group
     * has no cutOffDaySlot, so it uses the default. The map drops the "b" and "c" keys and keeps
     * only "a" and "outOfStockKey", both false, giving two entries for a two-group list.
     */
    val checkoutGroupLambda4: @Composable () -> Unit =
        @Composable {
            // Same config lookup as the other list lambdas. It is still needed even with a single
            // Regular group, because checkoutCardConfig is passed to CheckoutGroups on every call
            // here.
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // The Regular entry comes first and the out-of-stock entry last. This is the same
                // order as every other lambda in this object that includes an OuOfStock group.
                CheckoutGroups(
                    checkoutGroups =
                        listOf(
                            BasketSplitGroupUI.Regular(
                                name = "This is the single checkout group",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("1"),
                                        PreviewProductUiModel("2"),
                                        PreviewProductUiModel("3"),
                                    ),
                                groupId = 3,
                                groupTotal = summaryTotalPrice("40.00€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("a"),
                            ),
                            BasketSplitGroupUI.OuOfStock(
                                identityKey = "Out of stock items",
                                outOfStockOrderItems =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                outOfStockEanList =
                                    listOf(
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                    ),
                                outOfStockTotalItemsCount = 5,
                            ),
                        ),
                    expandedItemIds = (SnapshotStateMap<String, Boolean>()).apply { putAll(mapOf("a" to false, "outOfStockKey" to false)) },
                    checkoutCardConfig = checkoutCardConfig,
                    onSummaryRowClick = { _ -> },
                )
            }
        }

    /**
     * Uses the same three Regular groups as checkoutGroupLambda2 but leaves out the OuOfStock
     * entry. Flags "a" and "c" are true and "b" is false, so the first and third groups start with
     * the opposite flag from the baseline while the second keeps its value. The map has no
     * "outOfStockKey" entry, which fits the absence of that group.
     */
    val checkoutGroupLambda5: @Composable () -> Unit =
        @Composable {
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // The map is a SnapshotStateMap, so any write to it during use is seen by the
                // composables that read it. It is created inline rather than inside remember, so
                // each recomposition of this lambda rebuilds it from the literal flags.
                CheckoutGroups(
                    checkoutGroups =
                        listOf(
                            BasketSplitGroupUI.Regular(
                                name = "This is the best group in the world",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("1"),
                                        PreviewProductUiModel("2"),
                                        PreviewProductUiModel("3"),
                                    ),
                                groupId = 3,
                                groupTotal = summaryTotalPrice("40.00€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("a"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Hello there",
                                items = listOf(previewOrderItem()),
                                eanList = listOf(PreviewProductUiModel("4")),
                                groupId = 5,
                                groupTotal = summaryTotalPrice("4.04€"),
                                summaryLines = previewSummaryLines(),
                                cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                                deliveryDetails = previewCheckoutUiData("b"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Obi-Wan Kenobi",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("5"),
                                        PreviewProductUiModel("6"),
                                        PreviewProductUiModel("7"),
                                        PreviewProductUiModel("8"),
                                        PreviewProductUiModel("9"),
                                        PreviewProductUiModel("10"),
                                        PreviewProductUiModel("11"),
                                    ),
                                groupId = 10,
                                groupTotal = summaryTotalPrice("35600077.74€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("c"),
                            ),
                        ),
                    expandedItemIds = (SnapshotStateMap<String, Boolean>()).apply { putAll(mapOf("a" to true, "b" to false, "c" to true)) },
                    checkoutCardConfig = checkoutCardConfig,
                    onSummaryRowClick = { _ -> },
                )
            }
        }

    /**
     * Renders one group through CheckoutGroupItem instead of CheckoutGroups. It passes the group
     * by position and supplies no expanded map and no callback. spacingTokenSlot is omitted, so
     * its default applies here, unlike in checkoutGroupLambda7.
     */
    val checkoutGroupLambda6: @Composable () -> Unit =
        @Composable {
            // The config is looked up outside the LazyColumn builder, just as in the list lambdas,
            // because that builder is not composable.
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // The ean ids here run from "101" to "103", separate from the "1" to "11" used by
                // the list lambdas. This group sets cutOffDaySlot, which the first group in the
                // list lambdas does not.
                CheckoutGroupItem(
                    BasketSplitGroupUI.Regular(
                        name = "This is the best group in the world",
                        items =
                            listOf(
                                previewOrderItem(),
                                previewOrderItem(),
                                previewOrderItem(),
                            ),
                        eanList =
                            listOf(
                                PreviewProductUiModel("101"),
                                PreviewProductUiModel("102"),
                                PreviewProductUiModel("103"),
                            ),
                        groupId = 3,
                        groupTotal = summaryTotalPrice("40.00€"),
                        summaryLines = previewSummaryLines(),
                        cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                        deliveryDetails = previewCheckoutUiData("a"),
                    ),
                    checkoutCardConfig = checkoutCardConfig,
                )
            }
        }

    /**
     * Identical to checkoutGroupLambda6 except that spacingTokenSlot = 2 is passed. Comparing the
     * two isolates the effect of that one argument on a single group.
     */
    val checkoutGroupLambda7: @Composable () -> Unit =
        @Composable {
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // CheckoutGroupItem is also called inside the LazyListScope builder, so it runs
                // while the list's items are declared, just as CheckoutGroups does in the other
                // lambdas.
                CheckoutGroupItem(
                    BasketSplitGroupUI.Regular(
                        name = "This is the best group in the world",
                        items =
                            listOf(
                                previewOrderItem(),
                                previewOrderItem(),
                                previewOrderItem(),
                            ),
                        eanList =
                            listOf(
                                PreviewProductUiModel("101"),
                                PreviewProductUiModel("102"),
                                PreviewProductUiModel("103"),
                            ),
                        groupId = 3,
                        groupTotal = summaryTotalPrice("40.00€"),
                        summaryLines = previewSummaryLines(),
                        cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                        deliveryDetails = previewCheckoutUiData("a"),
                    ),
                    checkoutCardConfig = checkoutCardConfig,
                    spacingTokenSlot = 2,
                )
            }
        }

    /**
     * The baseline four-group list from checkoutGroupLambda2 with spacingTokenSlot = 2 added. It
     * is the list-level counterpart of checkoutGroupLambda7. spacingTokenSlot is written before
     * checkoutCardConfig, but being named it still reaches the same parameter.
     */
    val checkoutGroupLambda8: @Composable () -> Unit =
        @Composable {
            val checkoutCardConfig = checkoutGroupCardConfig()
            LazyColumn {
                // The groups, flags and no-op callback are unchanged from the baseline. Any
                // difference in output from checkoutGroupLambda2 therefore comes only from
                // spacingTokenSlot.
                CheckoutGroups(
                    checkoutGroups =
                        listOf(
                            BasketSplitGroupUI.Regular(
                                name = "This is the best group in the world",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("1"),
                                        PreviewProductUiModel("2"),
                                        PreviewProductUiModel("3"),
                                    ),
                                groupId = 3,
                                groupTotal = summaryTotalPrice("40.00€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("a"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Hello there",
                                items = listOf(previewOrderItem()),
                                eanList = listOf(PreviewProductUiModel("4")),
                                groupId = 5,
                                groupTotal = summaryTotalPrice("4.04€"),
                                summaryLines = previewSummaryLines(),
                                cutOffDaySlot = "First available slot: Sun 07 Feb 5:30 - 6:30 BST",
                                deliveryDetails = previewCheckoutUiData("b"),
                            ),
                            BasketSplitGroupUI.Regular(
                                name = "Obi-Wan Kenobi",
                                items =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                eanList =
                                    listOf(
                                        PreviewProductUiModel("5"),
                                        PreviewProductUiModel("6"),
                                        PreviewProductUiModel("7"),
                                        PreviewProductUiModel("8"),
                                        PreviewProductUiModel("9"),
                                        PreviewProductUiModel("10"),
                                        PreviewProductUiModel("11"),
                                    ),
                                groupId = 10,
                                groupTotal = summaryTotalPrice("35600077.74€"),
                                summaryLines = previewSummaryLines(),
                                deliveryDetails = previewCheckoutUiData("c"),
                            ),
                            BasketSplitGroupUI.OuOfStock(
                                identityKey = "Out of stock items",
                                outOfStockOrderItems =
                                    listOf(
                                        previewOrderItem(),
                                        previewOrderItem(),
                                        previewOrderItem(),
                                    ),
                                outOfStockEanList =
                                    listOf(
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                        previewProductModelAlias(),
                                    ),
                                outOfStockTotalItemsCount = 5,
                            ),
                        ),
                    expandedItemIds = (SnapshotStateMap<String, Boolean>()).apply { putAll(mapOf("a" to false, "b" to false, "c" to false, "outOfStockKey" to false)) },
                    spacingTokenSlot = 2,
                    checkoutCardConfig = checkoutCardConfig,
                    onSummaryRowClick = { _ -> },
                )
            }
        }

    /**
     * A fixed 16.dp square spacer for use inside a lazy list item. Unlike the spacer in
     * ComposableSingletonsBasketSplitScreenKt, it does not read a theme spacing token.
     * animateItemPlacement is experimental, hence the opt-in, and it animates position changes
     * only for items given stable keys.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val checkoutGroupLambda1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .size(16.dp)
                        .animateItemPlacement(),
            )
        }
}
