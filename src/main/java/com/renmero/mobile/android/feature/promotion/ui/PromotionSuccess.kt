/*
 * Renders the success state as one lazy column. The column's width decides the grid column count,
 * which is written back into gridSpanCount for the caller, and the header reports its measured
 * height through headerHeight. Products in all groups share one running index, so each group's
 * grid continues from where the previous group ended. Every product card uses the same analytics
 * list, chosen once from the promotion type.
 */
package com.renmero.mobile.android.feature.promotion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.productgrid.mapToGridItems
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposable
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import java.util.UUID

/**
 * The loaded promotion: its header, the sort button, each item group's products as a grid (a
 * combination's groups under their titles, with a divider between groups) and the add all button.
 */
@Composable
internal fun PromotionSuccess(
    state: PromotionViewState.State.Success,
    pageViewIdState: State<UUID?>,
    listState: LazyListState,
    gridSpanCount: MutableIntState,
    headerHeight: MutableState<Dp>,
    callbacks: PromotionItemHolder,
    quantityCalculator: PromotionProgressMapper,
    pageCallbacks: PromotionPageCallbacks,
    productCardDelegate: ProductCardContract,
    onAddAllClicked: () -> Unit,
) {
    val promotion = state.promotion
    val resources = LocalContext.current.resources
    // Remembered per resources object, so the mapper is rebuilt only when the resources change.
    val titleMapper = remember(resources) { ComboPromotionPresentationMapper(resources) }
    // Created once and kept across recompositions.
    val gridMapper = remember { IngridModuleGridMapper() }
    val density = LocalDensity.current
    val isCombination = promotion.promotionPageType == PromotionPageType.Combination
    // Coupon pages report their products as coupon details, every other promotion as offers.
    val analyticsList = AnalyticsProductListImpl.Sectioned(
        if (promotion.promotionType == PromotionType.COUPON) ImpressionScreenName.COUPON_DETAILS else ImpressionScreenName.OFFERS,
        ImpressionScreenSection.OTHER,
    )
    val addAllLabel = stringResource(R.string.addAllLabel)
    // Read outside the LazyColumn because the grid call below runs in the list's non-composable
    // builder scope, where dimensionResource cannot be called.
    val spacing = dimensionResource(R.dimen.item_spacing)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Column count is the number of minimum widths that fit, at least one. For example, 360dp
        // with a 160dp minimum gives 2.25, truncated to 2; a width below the minimum still gives
        // 1.
        gridSpanCount.intValue = (maxWidth / dimensionResource(R.dimen.grid_min_width)).toInt().coerceAtLeast(1)
        val columns = gridSpanCount.intValue
        LazyColumn(modifier = Modifier.testTag("Promotion_Success"), state = listState) {
            item {
                // Each time the header is positioned, its measured pixel height is converted to dp
                // and stored in headerHeight.
                PromotionHeaderViewKt.PromotionHeaderViewCompose(
                    promotion.shortDescription,
                    promotion.longDescription,
                    promotion.promotionType.iconRes,
                    androidx.compose.ui.r.of(Modifier.onGloballyPositioned { headerHeight.value = with(density) { it.size.height.toDp() } }),
                    r.of(currentComposer),
                    0,
                    0,
                )
            }
            if (state.sortAndFilterState.showSortOptions) {
                item { SortAndFilterComposable(state = state.sortAndFilterState, callbacks = pageCallbacks) }
            }
            // Running count of the items in earlier groups, passed as each grid's start index. For
            // example, groups of 3 and 4 items start at 0 and 3.
            var startIndex = 0
            promotion.itemGroups.forEachIndexed { groupIndex, group ->
                if (isCombination) {
                    // Only combination pages get a title above each group.
                    item { PromotionGroupTitleKt.PromotionGroupTitle(titleMapper.buildTitleForGroup(group), r.of(currentComposer), 0) }
                }
                // Each group is built into its own grid, using the column count measured above.
                val gridItems = mapToGridItems(gridMapper.buildGrid(emptyList(), group.items, columns, emptyList(), true, false)) { null }
                // Mask 53953 leaves the modifier, padding, spacing, checkout walk, labels and slots at
                // their defaults; quick add follows the promotion's eligibility.
                ProductGridBuilder.`productGrid_TCVpFMg$default`(
                    callbacks.productGridBuilder, q0.of(this), null, gridItems.toMutableList(), columns, startIndex,
                    state.isQuickAddEnabled, k.of(Arrangement.spacedBy(spacing)), null, 0f, state.isQuickAddEnabled, null,
                    pageViewIdState.value, { _: Int -> analyticsList }, null, productCardDelegate, null, null, 53953, null,
                )
                // Advances by this group's item count, so the next group's first card continues
                // the numbering.
                startIndex += group.items.size
                // Dividers go between combination groups only, never after the last group.
                if (isCombination && groupIndex < promotion.itemGroups.lastIndex) {
                    q0.e(this, null, null, PromotionSuccessComposables.dividerContent, 3, null)
                }
            }
            // The button needs an available promotion with at least one item; an available
            // promotion whose groups are all empty shows no button.
            if (promotion.available && promotion.itemGroups.any { it.items.isNotEmpty() }) {
                item {
                    // onClick is the caller's handler as given; this composable does nothing else
                    // on the click.
                    SaltButton(
                        style = ButtonStyle2.Primary,
                        onClick = onAddAllClicked,
                        modifier = Modifier.fillMaxWidth().testTag("Promotion_AddAll"),
                        text = addAllLabel,
                    )
                }
            }
        }
    }
}
