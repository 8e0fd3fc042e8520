/*
 * Turns a basket that is split into checkout groups into keyed rows of a LazyColumn.
 * checkoutGroups is the entry point. It numbers the groups and reads each group's expansion flag
 * from a caller-owned SnapshotStateMap keyed by groupKey. It then sends each group through
 * checkoutGroupContent to either the collapsed builder or the expanded builder. Both builders
 * finish with expandedFooterCard, which adds a checkout or remove-out-of-stock button and a
 * divider. singleCheckoutGroupContent draws one regular group with no numbering, toggle or footer.
 * The rest are previews and the sample data they use.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.list.itemsAsGrid
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.core.ui.salt.divider.SaltDivider
import com.renmero.mobile.android.core.ui.utils.DynamicCard
import com.renmero.mobile.android.core.ui.utils.DynamicCardConfig
import com.renmero.mobile.android.core.ui.utils.DynamicTopCard
import com.renmero.mobile.android.core.ui.utils.dynamicCardBorders
import com.renmero.mobile.android.core.ui.utils.dynamicCardShape
import com.renmero.mobile.android.core.ui.utils.itemBottomCard
import com.renmero.mobile.android.core.ui.utils.itemCard
import com.renmero.mobile.android.core.ui.utils.itemTopCard
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.pronouncedOrNull
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupCheckoutButton
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupSummary
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupTitle
import com.renmero.mobile.android.feature.basket.ui.split.components.RemoveOutOfStockButton
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupUI
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.lib.product.ui.composables.ComposableProductCard
import com.renmero.mobile.android.lib.product.ui.composables.previewProductUiModel
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.ui.view.AlternativeProductsButton
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice
import com.renmero.mobile.android.lib.summarywidget.widget.AmountData
import com.renmero.mobile.android.lib.summarywidget.widget.LabelData
import com.renmero.mobile.feature.basket.R
import java.math.BigDecimal
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Horizontal divider with unit16 padding above and below. It is drawn above the group total in the
 * expanded layout and as the last lazy item of every group's footer.
 */
@Composable
private fun groupLineDivider() {
    SaltDivider(modifier = Modifier.padding(vertical = SaltTheme.spacing.unit16))
}

/**
 * Body of a collapsed group: the compact order item list, built with isScrollable = false so it
 * only shows the items inside the lazy row and does not scroll by itself.
 */
@Composable
private fun groupCollapsedContent(orderItems: List<OrderItemUiModel>) {
    OrderItems(orderItems, isScrollable = false)
}

/**
 * Adds the rows for every group, in list order. Expansion state is owned by the caller: a key
 * missing from isExpandedMap means collapsed, and each toggle writes the new value back before it
 * reports it through onGroupExpandClicked. Lazy item keys are built from shippingGroupType, so
 * each Regular group needs a distinct shippingGroupType, because LazyColumn rejects duplicate
 * keys. For the same reason, at most one non-Regular group can appear.
 */
@Suppress("LongParameterList")
internal fun LazyListScope.checkoutGroups(
    groups: List<BasketSplitGroupUI>,
    isExpandedMap: SnapshotStateMap<String, Boolean>,
    productCallbacks: ProductCallbacks? = null,
    expandedItemsColumnCount: Int = 1,
    removeOutOfStockLoading: Boolean = false,
    onEmptyOutOfStockClick: () -> Unit = {},
    cardConfig: DynamicCardConfig,
    onCheckoutClicked: (BasketSplitGroupUI) -> Unit = {},
    onGroupExpandClicked: (Boolean) -> Unit,
) {
    // Only non-out-of-stock groups count toward the total. GroupTitle and GroupCheckoutButton
    // receive this total, and the title shows numbers only when it is greater than 1.
    val amountOfCheckoutGroups = groups.count { it !is BasketSplitGroupUI.OuOfStock }
    // Group numbers are 1-based. For [Regular A, OuOfStock, Regular B], A gets 1, the out-of-stock
    // group gets its list position 2, and B gets the count of non-out-of-stock groups in the first
    // three entries, which is 2.
    groups.forEachIndexed { index, item ->
        val groupName = groupKey(item)
        // A group with no entry in the map is treated as collapsed, so new groups start closed
        // unless the caller seeds the map.
        val groupIsExpanded = isExpandedMap[groupName] ?: false
        // The onExpanded lambda ignores its Boolean argument. It reads the current map value
        // instead of the captured groupIsExpanded, so a second tap before recomposition still
        // flips the latest state and does not write back a stale value.
        checkoutGroupContent(
            checkoutGroup = item,
            isExpanded = groupIsExpanded,
            groupIndex = if (item is BasketSplitGroupUI.OuOfStock) {
                index + 1
            } else {
                // take(index + 1) includes the current group, which makes the count 1-based
                // without adding one.
                groups.take(index + 1).count { it !is BasketSplitGroupUI.OuOfStock }
            },
            amountOfCheckoutGroups = amountOfCheckoutGroups,
            productCallbacks = productCallbacks,
            onExpanded = {
                val newValue = !(isExpandedMap[groupName] ?: false)
                isExpandedMap[groupName] = newValue
                onGroupExpandClicked(newValue)
            },
            cardConfig = cardConfig,
            onCheckoutClicked = onCheckoutClicked,
            expandedItemsColumnCount = expandedItemsColumnCount,
            isOutOfStockButtonLoading = removeOutOfStockLoading,
            onEmptyOutOfStockClick = onEmptyOutOfStockClick,
        )
    }
}

/**
 * Key into the expansion map. A Regular group uses its shippingGroupType. Every other group shares
 * one constant key, so all non-Regular groups share a single expanded flag. Callers that seed or
 * read the map must use this function to get matching keys.
 */
internal fun groupKey(group: BasketSplitGroupUI): String {
    return if (group is BasketSplitGroupUI.Regular) {
        group.checkoutUiData.shippingGroupType
    } else {
        "outOfStockKey"
    }
}

/**
 * Picks the collapsed or expanded row builder for one group. It also derives the suffix used in
 * that group's lazy item keys.
 */
@Suppress("LongParameterList")
private fun LazyListScope.checkoutGroupContent(
    checkoutGroup: BasketSplitGroupUI,
    isExpanded: Boolean,
    groupIndex: Int,
    amountOfCheckoutGroups: Int,
    productCallbacks: ProductCallbacks?,
    onExpanded: (Boolean) -> Unit,
    cardConfig: DynamicCardConfig,
    onCheckoutClicked: (BasketSplitGroupUI) -> Unit,
    expandedItemsColumnCount: Int,
    isOutOfStockButtonLoading: Boolean,
    onEmptyOutOfStockClick: () -> Unit,
) {
    // This suffix exists only for lazy item keys. Its out-of-stock value differs from the one in
    // groupKey, but the two never meet: one names LazyColumn items, the other names entries in the
    // expansion map.
    val shippingGroupType = if (checkoutGroup is BasketSplitGroupUI.Regular) {
        checkoutGroup.checkoutUiData.shippingGroupType
    } else {
        "out_of_stock"
    }
    // The two branches emit items under different keys, so toggling removes one set of items and
    // adds the other instead of reusing them.
    if (isExpanded) {
        checkoutGroupContentExpanded(
            checkoutGroup = checkoutGroup,
            shippingGroupType = shippingGroupType,
            groupIndex = groupIndex,
            amountOfCheckoutGroups = amountOfCheckoutGroups,
            productCallbacks = productCallbacks,
            onExpanded = onExpanded,
            cardConfig = cardConfig,
            onCheckoutClicked = onCheckoutClicked,
            expandedItemsColumnCount = expandedItemsColumnCount,
            isOutOfStockButtonLoading = isOutOfStockButtonLoading,
            onEmptyOutOfStockClick = onEmptyOutOfStockClick,
        )
    } else {
        regularGroupCollapse(
            checkoutGroup = checkoutGroup,
            shippingGroupType = shippingGroupType,
            groupIndex = groupIndex,
            amountOfCheckoutGroups = amountOfCheckoutGroups,
            cardConfig = cardConfig,
            onExpanded = onExpanded,
            onCheckoutClicked = onCheckoutClicked,
            isOutOfStockButtonLoading = isOutOfStockButtonLoading,
            onEmptyOutOfStockClick = onEmptyOutOfStockClick,
        )
    }
}

/**
 * Collapsed layout for any group. Title, order item thumbnails and, for Regular groups, the total
 * sit together in one lazy item, so they scroll and recompose as a unit. The footer is still added
 * afterwards as separate items, so the checkout button stays visible when collapsed.
 */
@Suppress("LongParameterList")
private fun LazyListScope.regularGroupCollapse(
    checkoutGroup: BasketSplitGroupUI,
    shippingGroupType: String,
    groupIndex: Int,
    amountOfCheckoutGroups: Int,
    cardConfig: DynamicCardConfig,
    onExpanded: (Boolean) -> Unit,
    onCheckoutClicked: (BasketSplitGroupUI) -> Unit,
    isOutOfStockButtonLoading: Boolean,
    onEmptyOutOfStockClick: () -> Unit,
) {
    // This key is used only by the collapsed layout, so it does not collide with the expanded
    // layout's group_title_ key for the same group.
    item(key = "group_$shippingGroupType") {
        // The expand label is passed to collapsibleCustomBehavior together with the toggle
        // callback, and the merged node gets its semantics from there.
        val title = stringResource(R.string.checkout_group_expand)
        // The semantics lambda is remembered and rebuilt only when the label or the callback
        // instance changes.
        val customSemantics: SemanticsPropertyReceiver.() -> Unit = remember(title, onExpanded) {
            {
                collapsibleCustomBehavior(
                    title = title,
                    onExpanded = onExpanded,
                )
            }
        }
        // mergeDescendants = true gives accessibility services one node for the whole collapsed
        // card instead of one per child.
        Column(
            modifier = Modifier
                .semantics(
                    mergeDescendants = true,
                    properties = customSemantics,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isExpanded = false tells GroupTitle to draw its collapsed state. The same onExpanded
            // is passed so the title's own control can toggle too.
            DynamicTopCard(
                config = cardConfig,
                content = {
                    GroupTitle(
                        title = checkoutGroup.groupDisplayName,
                        shouldDisplayNumber = amountOfCheckoutGroups > 1,
                        itemsAmount = checkoutGroup.itemsQuantity,
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.unit16),
                        orderNumber = groupIndex,
                        amountOfCheckoutGroups = amountOfCheckoutGroups,
                        isExpanded = false,
                        onExpanded = onExpanded,
                    )
                },
            )
            // clearAndSetSemantics with an empty block removes the thumbnails from the
            // accessibility tree, so the merged node does not read out every order item.
            DynamicCard(
                config = cardConfig,
                modifier = Modifier
                    .clearAndSetSemantics {},
                content = {
                    groupCollapsedContent(checkoutGroup.orderItems)
                },
            )
            // Only Regular groups carry a totalPrice, so out-of-stock groups show no total when
            // collapsed.
            if (checkoutGroup is BasketSplitGroupUI.Regular) {
                DynamicCard(
                    config = cardConfig,
                    content = {
                        GroupSummary(summaryPrice = checkoutGroup.totalPrice)
                    },
                )
            }
        }
    }
    // The footer is added outside the item block above, as its own lazy items keyed by the group.
    expandedFooterCard(
        checkoutGroup = checkoutGroup,
        shippingGroupType = shippingGroupType,
        groupIndex = groupIndex,
        amountOfCheckoutGroups = amountOfCheckoutGroups,
        cardConfig = cardConfig,
        onCheckoutClicked = onCheckoutClicked,
        isOutOfStockButtonLoading = isOutOfStockButtonLoading,
        onEmptyOutOfStockClick = onEmptyOutOfStockClick,
    )
}

/**
 * Expanded layout, added as separate lazy items in a fixed order. The order is: title card, slot
 * text, product grid, summary lines, then a divider with the total for Regular groups, then the
 * shared footer. Changing this order changes the visual stacking of the card pieces.
 */
@Suppress("LongParameterList")
private fun LazyListScope.checkoutGroupContentExpanded(
    checkoutGroup: BasketSplitGroupUI,
    shippingGroupType: String,
    groupIndex: Int,
    amountOfCheckoutGroups: Int,
    productCallbacks: ProductCallbacks?,
    onExpanded: (Boolean) -> Unit,
    cardConfig: DynamicCardConfig,
    onCheckoutClicked: (BasketSplitGroupUI) -> Unit,
    expandedItemsColumnCount: Int,
    isOutOfStockButtonLoading: Boolean,
    onEmptyOutOfStockClick: () -> Unit,
) {
    // isExpanded = true draws the title in its open state. Tapping it calls onExpanded, which
    // collapses the group through the map.
    itemTopCard(cardConfig, "group_title_$shippingGroupType") {
        GroupTitle(
            title = checkoutGroup.groupDisplayName,
            shouldDisplayNumber = amountOfCheckoutGroups > 1,
            itemsAmount = checkoutGroup.itemsQuantity,
            modifier = Modifier.padding(bottom = SaltTheme.spacing.unit16),
            orderNumber = groupIndex,
            amountOfCheckoutGroups = amountOfCheckoutGroups,
            isExpanded = true,
            onExpanded = onExpanded,
        )
    }

    // For a non-Regular group, slot text is null and the summary lines list is empty. Such a group
    // gets only the top spacer and the product grid from this call.
    expandedRegularContentCard(
        slotInformation = if (checkoutGroup is BasketSplitGroupUI.Regular) {
            checkoutGroup.slotInformation
        } else {
            null
        },
        expandedItemsColumnCount = expandedItemsColumnCount,
        itemsDetailed = checkoutGroup.itemsDetailed,
        summaryLines = if (checkoutGroup is BasketSplitGroupUI.Regular) {
            checkoutGroup.summaryLines
        } else {
            emptyList()
        },
        shippingGroupType = shippingGroupType,
        productCallbacks = productCallbacks,
        cardConfig = cardConfig,
    )

    // The total is skipped for out-of-stock groups because only Regular carries totalPrice.
    if (checkoutGroup is BasketSplitGroupUI.Regular) {
        itemCard(cardConfig, "checkout_group_summary_$shippingGroupType") {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                groupLineDivider()
                GroupSummary(checkoutGroup.totalPrice)
            }
        }
    }

    expandedFooterCard(
        checkoutGroup = checkoutGroup,
        shippingGroupType = shippingGroupType,
        groupIndex = groupIndex,
        amountOfCheckoutGroups = amountOfCheckoutGroups,
        cardConfig = cardConfig,
        onCheckoutClicked = onCheckoutClicked,
        isOutOfStockButtonLoading = isOutOfStockButtonLoading,
        onEmptyOutOfStockClick = onEmptyOutOfStockClick,
    )
}

/**
 * Emits three kinds of items: a slot information row (always present, even when the text is
 * empty), the product grid, and one card per summary line. Every key ends with shippingGroupType
 * so items from different groups stay distinct in the same LazyColumn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
private fun LazyListScope.expandedRegularContentCard(
    slotInformation: CharSequence?,
    expandedItemsColumnCount: Int,
    itemsDetailed: List<ProductUIModel>,
    summaryLines: List<Pair<LabelData, AmountData>>,
    shippingGroupType: String,
    productCallbacks: ProductCallbacks?,
    cardConfig: DynamicCardConfig,
) {
    itemCard(cardConfig, "slot_information_$shippingGroupType") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty or null slot text produces no Text at all; only the spacer below remains.
            if (!slotInformation.isNullOrEmpty()) {
                val selectedTimeTextStyle = SaltTheme.typography.bodyRegularHighEmphasisDefault
                // When pronouncedOrNull returns a value, it becomes the contentDescription. Screen
                // readers then announce that value instead of the displayed text, which is still
                // shown as is.
                val pronounced = slotInformation.pronouncedOrNull()
                Text(
                    text = slotInformation.toString(),
                    modifier = Modifier
                        .then(
                            pronounced?.let {
                                Modifier.semantics {
                                    this.contentDescription = pronounced.toString()
                                }
                            } ?: Modifier,
                        )
                        .fillMaxWidth(),
                    style = selectedTimeTextStyle,
                )
            }
            // The gap below the slot row depends on whether text is present. With text, it uses
            // the full horizontalPadding. Without text, it uses the smaller of unit8 and
            // horizontalPadding minus unit16. For example, with horizontalPadding 20.dp, unit16
            // 16.dp and unit8 8.dp, the gap is min(8, 4) = 4.dp. The subtraction assumes
            // horizontalPadding is not below unit16.
            val bottomPaddingParam =
                if (slotInformation.isNullOrEmpty()) {
                    minOf(
                        SaltTheme.spacing.unit8,
                        cardConfig.horizontalPadding - SaltTheme.spacing.unit16,
                    )
                } else {
                    cardConfig.horizontalPadding
                }
            // fillMaxWidth fixes the width first, so size only sets the height here, and the
            // spacer works as a vertical gap.
            Spacer(modifier = Modifier.fillMaxWidth().size(bottomPaddingParam))
        }
    }
    // Grid rows are separated by the same amount as the card's side padding.
    val verticalArrangement = Arrangement.spacedBy(cardConfig.horizontalPadding)
    // Grid rows get the card background, the border and shape helpers with the card's width and
    // colour, and the card's side inset. This makes them line up with the card items above and
    // below.
    val gridModifier = Modifier
        .background(cardConfig.backgroundColor)
        .dynamicCardBorders(cardConfig.borderWidth, cardConfig.borderColor)
        .dynamicCardShape(cardConfig.borderWidth, cardConfig.borderColor)
        .padding(horizontal = cardConfig.horizontalPadding)
    // Products are keyed by id in the grid, and the grid index is passed to each card as its
    // position.
    itemsAsGrid(
        itemsDetailed,
        expandedItemsColumnCount,
        verticalArrangement,
        { it.id },
        true,
        gridModifier,
        true,
    ) { index, product ->
        ComposableProductCard(
            uiModel = product,
            position = index,
            callbacks = productCallbacks,
        )
    }
    // Each summary line is its own DynamicCard item. Keys combine the group suffix with the line
    // index, so removing a line shifts the keys of all lines after it. animateItemPlacement
    // animates the moves that follow.
    if (summaryLines.isNotEmpty()) {
        itemsIndexed(
            items = summaryLines,
            key = { index, _ -> "summary_line_${shippingGroupType}_$index" },
        ) { index, (label, amount) ->
            DynamicCard(
                config = cardConfig,
                modifier = Modifier.animateItemPlacement(),
                content = {
                    groupSummaryLineContent(
                        index = index,
                        labelData = label,
                        amountData = amount,
                    )
                },
            )
        }
    }
}

/**
 * Footer shared by the collapsed and expanded layouts. A Regular group gets a numbered checkout
 * button that passes that group to onCheckoutClicked and shows the group's own loading flag. Any
 * other group gets the remove-out-of-stock button, driven by the single list-wide loading flag.
 * Both cases end with a divider item.
 */
@Suppress("LongParameterList")
private fun LazyListScope.expandedFooterCard(
    checkoutGroup: BasketSplitGroupUI,
    shippingGroupType: String,
    groupIndex: Int,
    amountOfCheckoutGroups: Int,
    cardConfig: DynamicCardConfig,
    onCheckoutClicked: (BasketSplitGroupUI) -> Unit,
    isOutOfStockButtonLoading: Boolean,
    onEmptyOutOfStockClick: () -> Unit,
) {
    // The button key uses checkoutUiData.shippingGroupType, which for a Regular group is the same
    // suffix the caller passes in.
    if (checkoutGroup is BasketSplitGroupUI.Regular) {
        itemBottomCard(
            cardConfig,
            "checkout_group_checkout_button_${checkoutGroup.checkoutUiData.shippingGroupType}",
        ) {
            GroupCheckoutButton(
                groupIndex = groupIndex,
                amountOfCheckoutGroups = amountOfCheckoutGroups,
                isLoading = checkoutGroup.isLoading,
                onCheckoutClicked = {
                    onCheckoutClicked(checkoutGroup)
                },
            )
        }
    } else {
        // This key is constant, which is why only one non-Regular group can be in the list.
        itemBottomCard(cardConfig, "remove_out_of_stock_button") {
            RemoveOutOfStockButton(
                isLoading = isOutOfStockButtonLoading,
                onEmptyOutOfStockClick = onEmptyOutOfStockClick,
            )
        }
    }
    // Bottom divider separating this group from the next. It is keyed per group so each group has
    // its own divider item.
    item(
        key = "group_bottom_divider_$shippingGroupType",
        content = {
            groupLineDivider()
        },
    )
}

/**
 * Layout for a basket with only one Regular group. The title is unnumbered and has a no-op toggle,
 * and the slot text is shown plainly. The grid uses equal item heights and cards that fill their
 * cell. It adds no summary lines, total or footer. Its title key matches the expanded layout's, so
 * the same group must not be passed to both this function and checkoutGroups in one list.
 */
internal fun LazyListScope.singleCheckoutGroupContent(
    group: BasketSplitGroupUI.Regular,
    productCallbacks: ProductCallbacks? = null,
    cardConfig: DynamicCardConfig,
    expandedItemsColumnCount: Int = 1,
) {
    val slotInformation = group.slotInformation
    item(key = "group_title_${group.checkoutUiData.shippingGroupType}") {
        SaltBox {
            Column {
                GroupTitle(
                    title = group.groupDisplayName,
                    shouldDisplayNumber = false,
                    itemsAmount = group.itemsQuantity,
                    modifier = Modifier.padding(bottom = SaltTheme.spacing.unit16),
                    orderNumber = 1,
                    amountOfCheckoutGroups = 1,
                    isExpanded = true,
                    onExpanded = {},
                )
                // Unlike the expanded layout, the slot text here gets no separate spoken form and
                // no spacer.
                if (!slotInformation.isNullOrEmpty()) {
                    Text(text = slotInformation.toString())
                }
            }
        }
    }
    // No gridModifier is passed here, so rows get no card background, borders or side inset.
    itemsAsGrid(
        group.itemsDetailed,
        expandedItemsColumnCount,
        Arrangement.spacedBy(cardConfig.horizontalPadding),
        { it.id },
        true,
        equalItemHeights = true,
    ) { index, product ->
        ComposableProductCard(
            uiModel = product,
            position = index,
            callbacks = productCallbacks,
            isCardFillingItemWidth = true,
        )
    }
}

/**
 * Preview of two expanded-capable Regular groups. The map is seeded with keys "1" to "10", but
 * groupKey returns "type1" and "type2" for these groups, so neither key matches and both groups
 * render collapsed.
 */
@Preview
@Composable
internal fun checkoutGroupsPreview() {
    SaltTheme {
        val expandButton = true
        val isExpandedMap: SnapshotStateMap<String, Boolean> = remember {
            (1..10).associate { "$it" to expandButton }.toMutableStateMap()
        }
        val cardConfig = checkoutGroupCardConfig()

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.unit16),
        ) {
            checkoutGroups(
                groups = listOf(
                    BasketSplitGroupUI.Regular(
                        checkoutUiData = previewCheckoutUiData("type1"),
                        totalPrice = summaryTotalPrice("102.00\u20ac"),
                        groupDisplayName = "Group type 1",
                        itemsQuantity = 2,
                        summaryLines = previewSummaryLines(),
                        slotInformation = "Today, 12:00 - 13:00",
                    ),
                    BasketSplitGroupUI.Regular(
                        checkoutUiData = previewCheckoutUiData("type2"),
                        totalPrice = summaryTotalPrice("202.00\u20ac"),
                        groupDisplayName = "Group type 2",
                        itemsQuantity = 2,
                        summaryLines = previewSummaryLines(),
                        slotInformation = "Tomorrow. 08:00 -09:00",
                    ),
                ),
                isExpandedMap = isExpandedMap,
                onGroupExpandClicked = {},
                cardConfig = cardConfig,
            )
        }
    }
}

/**
 * Wraps checkoutGroupsPreview in another SaltTheme and renders the same content under its own
 * preview entry.
 */
@Preview
@Composable
internal fun checkoutGroupsPreviewTablet() {
    SaltTheme {
        checkoutGroupsPreview()
    }
}

/**
 * Same content as checkoutGroupsPreview, listed as a separate preview entry.
 */
@Preview
@Composable
internal fun checkoutGroupsPreviewSmallScreen() {
    SaltTheme {
        checkoutGroupsPreview()
    }
}

/**
 * Single-group layout with the default one-column grid. The group has no slot information, so no
 * slot text appears.
 */
@Preview
@Composable
internal fun singleCheckoutGroupPreview() {
    SaltTheme {
        val cardConfig = checkoutGroupCardConfig()
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.unit16),
        ) {
            singleCheckoutGroupContent(
                group = BasketSplitGroupUI.Regular(
                    checkoutUiData = previewCheckoutUiData("type1"),
                    totalPrice = summaryTotalPrice("102.00\u20ac"),
                    groupDisplayName = "Group type 1",
                    itemsQuantity = 2,
                    summaryLines = previewSummaryLines(),
                ),
                cardConfig = cardConfig,
            )
        }
    }
}

/**
 * Renders the same group and config as singleCheckoutGroupPreview.
 */
@Preview
@Composable
internal fun singleCheckoutGroupScreenPreview() {
    SaltTheme {
        val cardConfig = checkoutGroupCardConfig()
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.unit16),
        ) {
            singleCheckoutGroupContent(
                group = BasketSplitGroupUI.Regular(
                    checkoutUiData = previewCheckoutUiData("type1"),
                    totalPrice = summaryTotalPrice("102.00\u20ac"),
                    groupDisplayName = "Group type 1",
                    itemsQuantity = 2,
                    summaryLines = previewSummaryLines(),
                ),
                cardConfig = cardConfig,
            )
        }
    }
}

/**
 * Same single group laid out in two product columns.
 */
@Preview
@Composable
internal fun singleCheckoutGroupScreenPreviewTablet() {
    SaltTheme {
        val cardConfig = checkoutGroupCardConfig()
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.unit16),
        ) {
            singleCheckoutGroupContent(
                group = BasketSplitGroupUI.Regular(
                    checkoutUiData = previewCheckoutUiData("type1"),
                    totalPrice = summaryTotalPrice("102.00\u20ac"),
                    groupDisplayName = "Group type 1",
                    itemsQuantity = 2,
                    summaryLines = previewSummaryLines(),
                ),
                cardConfig = cardConfig,
                expandedItemsColumnCount = 2,
            )
        }
    }
}

/**
 * Reuses checkoutGroupsPreview. Expansion still depends on that preview's map seeding.
 */
@Preview
@Composable
internal fun checkoutGroupsPreviewExpanded() {
    SaltTheme {
        checkoutGroupsPreview()
    }
}

/**
 * Card styling shared by the groups. It must be called from composition because it reads colour
 * and dimension resources. horizontalPadding here also sets grid row spacing and the slot spacer
 * height in expandedRegularContentCard.
 */
@Composable
internal fun checkoutGroupCardConfig(): DynamicCardConfig =
    DynamicCardConfig(
        backgroundColor = colorResource(R.color.checkout_group_background),
        cornerRadius = dimensionResource(R.dimen.checkout_group_corner_radius),
        borderColor = SaltTheme.colors.bgPrimary,
        horizontalPadding = dimensionResource(R.dimen.checkout_group_horizontal_padding),
        borderWidth = SaltTheme.spacing.unit24,
    )

/**
 * Sample summary lines covering several cases: with and without info text, high, low and default
 * emphasis, positive and negative amounts, and long titles that wrap.
 */
internal fun previewSummaryLines(): List<Pair<LabelData, AmountData>> =
    listOf(
        Pair(
            LabelData(
                titleText = "1. Example label",
                infoTextValue = "(extra note)",
                isAmountTextHighEmphasis = true,
            ),
            AmountData(
                amount = "+357.74\u20ac",
                isHighEmphasis = true,
            ),
        ),
        Pair(
            LabelData(
                titleText = "2. Example label",
            ),
            AmountData(
                amount = "-357.74\u20ac",
                isHighEmphasis = false,
            ),
        ),
        Pair(
            LabelData(
                titleText = "3. Example label",
            ),
            AmountData(
                amount = "-357.74\u20ac",
            ),
        ),
        Pair(
            LabelData(
                titleText = "5. Extra long label with super extra long text",
            ),
            AmountData(
                amount = "357.74\u20ac",
            ),
        ),
        Pair(
            LabelData(
                titleText = "6. Extra long label with super extra long text",
                infoTextValue = "(and note)",
            ),
            AmountData(
                amount = "357.74\u20ac",
            ),
        ),
    )

/**
 * Builds a preview total whose extra-charges note has a separate spoken form for screen readers.
 */
internal fun summaryTotalPrice(price: String): SummaryWidgetTotalPrice =
    SummaryWidgetTotalPrice(
        totalPrice = price,
        zeroVatInfo = AlternatePronunciationString(
            value = "(excl. additional charges)",
            contentDescription = "(excluding additional charges)",
        ),
    )

/**
 * Placeholder checkout data for previews. Only groupType varies, and it becomes shippingGroupType,
 * which drives both the lazy keys and groupKey.
 */
internal fun previewCheckoutUiData(
    groupType: String,
) = CheckoutUiData(
    orderId = OrderReference(""),
    basketAboveThreshold = true,
    minimumCheckoutThreshold = TaxationMoney(
        Money.of(CurrencyUnit.GBP, BigDecimal.ONE),
        Taxation.TAX_EXCLUDED,
    ),
    remainingAmountToThreshold = Money.of(CurrencyUnit.GBP, BigDecimal.ONE),
    shippingGroupType = groupType,
    isCheckedOut = false,
    shippingGroupName = "",
    groupItemsIds = emptyList(),
)

/**
 * Order item with empty id and image and zero quantity, for previews of collapsed content.
 */
internal fun previewOrderItem(): OrderItemUiModel = OrderItemUiModel(
    id = "",
    quantity = 0,
    image = "",
)

/**
 * Copies the base preview product and replaces its alternative button with an enabled one in the
 * NO_ALTERNATIVES state.
 */
private fun previewProductModel(): ProductUIModel = previewProductUiModel().copy(
    alternativeButton = ProductAlternativeUIModel(
        enabled = true,
        buttonViewState = AlternativeProductsButton.ViewState.NO_ALTERNATIVES,
        buttonText = "NO ALTERNATIVES",
    ),
)
