/*
 * Renders a product card: an optional error alert and substitute banner above a clickable Material
 * card whose row holds a left illustration side, an optional gradient spacer and a right details
 * side. The right side's measured height is written into a shared fopHeight state, which then
 * sizes the left side and the spacer so the columns line up; it starts at the controls-height
 * dimension for the container style. Actions from either side go to the nullable ProductCallbacks,
 * QuickAddCallbacks or RegularCallbacks with the product item, index and list analytics data. The
 * impression modifier reports a product impression through the same callbacks. Private helpers
 * pick border, elevation and right-side background, and previews render sample models singly and
 * in a grid.
 */
package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.R as SaltR
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.lib.product.domain.model.ControlsContainerStyle
import com.renmero.mobile.android.lib.product.ui.RegularCallbacks
import com.renmero.mobile.android.lib.product.ui.composables.helpers.computeCardIllustrationWidthWithPadding
import com.renmero.mobile.android.lib.product.ui.composables.helpers.computeContentPadding
import com.renmero.mobile.android.lib.product.ui.composables.helpers.rememberImpressionState
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.abema.compose.impression.impression
import java.util.UUID

@Composable
fun ComposableProductCard(
    modifier: Modifier = Modifier,
    uiModel: ProductUIModel,
    id: ProductId? = null,
    index: Int,
    callbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    regularCallbacks: RegularCallbacks? = null,
    list: AnalyticsProductList? = null,
    onClick: () -> Unit = {},
    withoutTopSpacing: Boolean = false,
    source: String? = null,
    checkoutWalkInfo: CheckoutWalkInfo? = null,
    optionalKey: String? = null,
    isImpressionEnabled: Boolean = false,
    uuidFlow: StateFlow<UUID?> = MutableStateFlow(null),
    onHeightChanged: ((Dp) -> Unit)? = null
) {
    // The collected UUID becomes part of the impression key, so emitting a new UUID gives the card
    // a new key; with the default flow the template prints null, e.g. index 3 gives
    // "product_card_item_key-3null".
    val impressionUUID = uuidFlow.collectAsState().value
    val isInView = rememberImpressionState()
    val cardContainer = uiModel.cardContainer
    val cardPaddings = cardContainer?.paddings
    val contentPadding = cardPaddings.computeContentPadding()
    // Minimum height for the controls area, picked by container style; since this when is an
    // expression it must cover every style, so a new style needs its own branch here.
    val minFopHeightDp = when (uiModel.controlsConfig.containerStyle) {
        ControlsContainerStyle.Default -> dimensionResource(SaltR.dimen.product_card_controls_height)
        ControlsContainerStyle.Small -> dimensionResource(SaltR.dimen.product_card_controls_height_small)
    }

    // Remembered without keys, so the style-based minimum is only the starting value from the
    // first composition; after that the right side's onSizeChanged overwrites it and a later style
    // change does not reset it.
    val fopHeight = remember { mutableStateOf(minFopHeightDp) }
    // Rebuilt on each recomposition and passed to the click, quick-add, selection, action and
    // regular callbacks, so they all report the same list and index.
    val analyticsProductListData = AnalyticsProductListData(
        list,
        index
    )
    // When withoutTopSpacing is true the padding is zero on every side, not only the top, because
    // a single value is passed for all edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(if (withoutTopSpacing) 0.dp else SaltTheme.spacing.small)
            .impression(
                "product_card_item_key-${index}${impressionUUID}",
                isInView.value,
            ) {
                // Runs when the impression modifier reports the item; the product item is mapped
                // to event data using the list's analytics name, then wrapped with source, index,
                // checkout walk info and optional key.
                val mapper = ProductItemEventMapper()
                val productInfo = ProductImpressionEvent
                    .createProductInfo(
                        mapper.map(
                            uiModel.productItem,
                            list?.analyticsName
                        ),
                        source,
                        index,
                        checkoutWalkInfo,
                        optionalKey,
                    )

                // isImpressionEnabled is passed through rather than checked here, so the callee
                // decides whether to send the event; with no callbacks nothing happens.
                callbacks?.onProductImpression(
                    productInfo,
                    isImpressionEnabled,
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val errorMessage = uiModel.statusInfo.errorMessage
        // The alert shows only when a message exists and showError is set, and the spacer under it
        // keeps it from touching the card.
        if (errorMessage != null && uiModel.statusInfo.showError) {
            AlertBanner(
                modifier = Modifier
                    .fillMaxWidth(),
                text = errorMessage,
                status = AlertBannerStatus.Error,
            )
            Spacer(Modifier.height(SaltTheme.spacing.small))
        }
        // Shown only when a substitute status is present.
        uiModel.statusInfo.substituteStatus?.let {
            ProductCardSubstituteStatusBanner(it)
        }
        // Marked as a traversal group so accessibility services read the card's contents together
        // under the model's description; with no card container, withBorder falls back to true,
        // and tapping the card reports onProductClicked.
        ComposableProductCardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .semantics {
                    isTraversalGroup = true
                    contentDescription = uiModel.contentDescription
                },
            withBorder = uiModel.cardContainer?.withBorder ?: true,
            borderWidth = uiModel.cardContainer?.border?.width?.dp,
            borderColor = uiModel.cardContainer?.border?.colorRes,
            onClick = {
                callbacks?.onProductClicked(uiModel.productItem, index, analyticsProductListData)
            }
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // The width comes from the illustration width helper, and the height follows
                    // fopHeight, so this side grows to match the right side's measured height.
                    ProductCardLeftSide(
                        modifier = Modifier
                            .width(uiModel.computeCardIllustrationWidthWithPadding())
                            .height(fopHeight.value)
                            .padding(uiModel.cardContainerLeft?.paddings.computeContentPadding()),
                        uiModel = uiModel,
                        callbacks = callbacks,
                        analyticsProductListData = analyticsProductListData,
                    )
                    // The gradient spacer appears only when FOP details are shown and uses the
                    // same shared height as the left side.
                    if (uiModel.showFopDetails) {
                        FopDetailsSpacer(fopHeight.value)
                    }
                    val localDensity = LocalDensity.current

                    val rightSideContentPadding = uiModel.cardContainerRight
                        ?.paddings.computeContentPadding()
                    // onSizeChanged sits after the padding in the chain, so it measures only the
                    // inner content, and the padding is added back below. onProductDetailsOpened
                    // and onProductTapped fire only when an id was given; every other action needs
                    // just its callback holder.
                    ProductCardRightSide(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(productCardRightSideBackgroundColor(uiModel))
                            .padding(rightSideContentPadding)
                            .onSizeChanged { size ->

                            fopHeight.value =
                                with(localDensity) {
                                    // Example: content measured at 100 px on a density-2 screen is
                                    // 50 dp; with 8 dp top and bottom padding fopHeight becomes 66
                                    // dp, which recomposes the left side and spacer at that
                                    // height.
                                    size.height.toDp() +
                                        rightSideContentPadding.calculateBottomPadding() +
                                        rightSideContentPadding.calculateTopPadding()
                                }
                            // Called on every size change with the same value just stored, so the
                            // caller sees the full right-side height including padding.
                            onHeightChanged?.invoke(fopHeight.value)
                        },
                        uiModel = uiModel,
                        onProductDetailsOpened = {
                            id?.let { callbacks?.onProductDetailsOpened(uiModel.productItem, index, it) }
                        },
                        onProductTapped = {
                            id?.let { callbacks?.onProductTapped(uiModel.productItem, index, it) }
                        },
                        onProductRemoved = {
                            callbacks?.onProductRemoved(uiModel.productItem, index)
                        },
                        onQuickAdd = {
                            quickAddCallbacks?.onQuickAdd(
                                uiModel.productItem,
                                analyticsProductListData
                            )
                        },
                        onProductSelected = {
                            callbacks?.onProductSelected(
                                uiModel.productItem,
                                analyticsProductListData = analyticsProductListData
                            )
                        },
                        onProductActionClicked = {
                            callbacks?.onProductActionClicked(
                                uiModel.productItem,
                                analyticsProductListData = analyticsProductListData
                            )
                        },
                        onDismissed = {
                            callbacks?.onDismissed()
                        },
                        onPromotionClicked = {
                            callbacks?.onPromotionClicked(
                                uiModel.productItem,
                                it.reference,
                                index,
                                list?.analyticsName ?: "",
                                it.description,
                            )
                        },
                        onShowToast = { callbacks?.onShowToast(it) },
                        onClick = onClick,
                        onRegularAdded = {
                            regularCallbacks?.onRegularAdded(uiModel.productItem, analyticsProductListData)
                        },
                        onRegularChanged = { quantity ->
                            regularCallbacks?.onRegularChanged(
                                uiModel.productItem,
                                quantity,
                                analyticsProductListData
                            )
                        },
                        onRegularRemoved = {
                            regularCallbacks?.onRegularRemoved(uiModel.productItem, analyticsProductListData)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Wraps the Material clickable Card, an experimental API at this level, hence the opt-in. A border
 * stroke is drawn only when both width and color resource are given. withBorder does not draw
 * anything itself; it only switches between the with-border and plain elevation dimensions. Corner
 * radius and background come from theme resources, and the caller's modifier and content are
 * passed through unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ComposableProductCardContainer(
    modifier: Modifier = Modifier,
    withBorder: Boolean = false,
    borderWidth: Dp?,
    borderColor: Int?,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(SaltR.dimen.product_card_corner_radius)),
        backgroundColor = colorResource(SaltR.color.product_card_background),
        border = if (borderWidth != null && borderColor != null) {
            BorderStroke(width = borderWidth, color = colorResource(id = borderColor))
        } else {
            null
        },
        elevation = if (withBorder) {
            dimensionResource(SaltR.dimen.product_card_elevation_with_border)
        } else {
            dimensionResource(SaltR.dimen.product_card_elevation)
        },
        content = content,
    )
}

// Highlighted background only when the product has a non-zero quantity and the right side allows it
@Composable
private fun productCardRightSideBackgroundColor(uiModel: ProductUIModel): Color =
    if (uiModel.productItem.basketInfo.quantity != 0 &&
        uiModel.cardContainerRight?.useBasketBackground != false
    ) {
        // A missing right container or a null useBasketBackground counts as allowed because the
        // check is != false. For example, quantity 2 with no right container gives the in-basket
        // color, while quantity 0 always gives the plain right-side color.
        colorResource(SaltR.color.product_card_in_basket_background)
    } else {
        colorResource(SaltR.color.product_card_right_side_background)
    }

/**
 * Fills the gap between the two sides with a left-to-right gradient from transparent to the end
 * color, sized to the shared card height and a fixed width resource.
 */
@Composable
private fun FopDetailsSpacer(
    fopHeight: Dp,
) {
    Box(
        modifier = Modifier
            .height(fopHeight)
            .width(dimensionResource(SaltR.dimen.fop_details_spacer_width))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color.Transparent,
                        colorResource(id = SaltR.color.fop_details_spacer_gradient_end),
                    ),
                ),
            ),
    )
}

@Preview
@Composable
private fun ComposableProductCardPreview() {
    // Default card with the sample model at index 0, inside the theme so resources and spacing
    // resolve.
    SaltTheme {
        ComposableProductCard(uiModel = previewProductUIModel(), index = 0)
    }
}

@Preview
@Composable
private fun ComposableProductCardAddToRegularsPreview() {
    // Renders the same sample model and index as the default preview, so it shows the same card.
    SaltTheme {
        ComposableProductCard(uiModel = previewProductUIModel(), index = 0)
    }
}

@Preview
@Composable
private fun ComposableProductCardRegularsPreview() {
    // Also identical in inputs to the default preview.
    SaltTheme {
        ComposableProductCard(uiModel = previewProductUIModel(), index = 0)
    }
}

@Preview
@Composable
private fun ComposableProductCardGridPreview() {
    // Four sample models are laid out through gridItems with three per row, so the second row
    // holds the leftover card; every card uses index 0.
    val models = listOf(
        previewProductUIModel(),
        previewProductUIModel(),
        previewProductUIModel(),
        previewProductUIModel(),
    )
    SaltTheme {
        LazyColumn {
            gridItems(
                models,
                3,
                modifier = Modifier.wrapContentHeight(),
                fillRows = true,
            ) { model ->
                ComposableProductCard(uiModel = model, index = 0)
            }
        }
    }
}
