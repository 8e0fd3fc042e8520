/*
 * Shows a grid of product tiles, each with a missing-quantity badge, that opens a detail popup
 * when tapped. MissingItemsScreen is the entry point: it collects the view model's flows, passes
 * one-shot events to the navigator, tracks a page view on each resume, and hands the state and
 * callbacks to Content. Content draws optional banners above a lazy grid of MissingItem tiles, and
 * each tile keeps its own popup flag and draws PopupItem when that flag is set. Products with
 * shouldBlur set are blurred in both the tile and the popup, and the popup's details are wrapped
 * in a block box wired to the age-verification callback.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R as CoreUiR
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBox
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBox
import com.renmero.mobile.android.core.ui.utils.KeyedContent
import com.renmero.mobile.android.core.ui.utils.trackImpression
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPrices
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTitle
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardUnitPrice
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImage
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Holds no state of its own: everything drawn comes from MissingItemsState, and every user action
 * goes out through the lambdas, so the layout can be driven without the view model.
 */
@Composable
internal fun Content(
    state: MissingItemsState,
    onContinueClicked: () -> Unit,
    onProductImpression: (ProductItem, Int) -> Unit,
    onAlcoholAgeVerificationClicked: () -> Unit
) {
    Scaffold(
        bottomBar = {
            SaltBox {
                SaltButton(
                    style = ButtonStyle.Primary,
                    onClick = onContinueClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("continue_button"),
                    text = stringResource(CoreUiR.string.osp_continue_shopping)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(
                    top = SaltTheme.spacing.spacingDouble,
                    start = SaltTheme.spacing.screenMargin,
                    end = SaltTheme.spacing.screenMargin
                )
                .fillMaxSize()
        ) {
            // Each banner appears only when its message is non-null; if both are set, they stack
            // with the error banner first.
            state.errorMessage?.let {
                SaltAlertBanner(
                    text = it,
                    state = AlertBannerState.Visible().copy(false)
                )
            }
            state.itemsAddedMessage?.let {
                SaltAlertBanner(
                    text = it,
                    type = AlertBannerType.Action,
                    state = AlertBannerState.Visible().copy(false)
                )
            }
            // The bottom content padding lets the last grid row scroll clear of the column's
            // bottom edge.
            val bottomPadding = SaltTheme.spacing.spacingUnit
            // Resolved here, outside the grid, because stringResource is composable and the
            // semantics block below is not.
            val ageRestrictedDescription =
                stringResource(CoreUiR.string.age_restricted_product_content_description)
            // Adaptive columns fit as many cells as the available width allows at the minimum cell
            // width, then share out the leftover space; for example, 360dp of width with a 100dp
            // minimum gives 3 columns of 120dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(dimensionResource(CoreUiR.dimen.missing_item_min_cell_width)),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    bottom = bottomPadding
                )
            ) {
                // Items are keyed by productId, so remembered per-item state such as the popup
                // flag follows the product if the list changes order; Compose requires these keys
                // to be unique, so two entries with the same productId would fail.
                itemsIndexed(
                    items = state.uiModels,
                    key = { _, item -> item.productUIModel.product.productId }
                ) { index, item ->
                    MissingItem(
                        item = item,
                        index = index,
                        onImpression = {
                            onProductImpression(item.productUIModel.product, index)
                        },
                        onAlcoholAgeVerificationClicked = onAlcoholAgeVerificationClicked,
                        modifier = Modifier
                            .testTag(MissingItemsSuffixes.INSTANCE.withSuffix("$index"))
                            .semantics {
                                // Restricted products are not described by their own text
                                contentDescription = if (item.productUIModel.shouldBlur) {
                                    // Blurred products get the shared age-restricted description,
                                    // so their own details are not read out.
                                    ageRestrictedDescription
                                } else {
                                    // The test tag above uses the list index, while this
                                    // description comes from the item's own model.
                                    item.contentDescription
                                }
                            }
                    )
                }
            }
        }
    }
}

@Composable
private fun MissingItem(
    item: MissingItemUiModel,
    index: Int,
    onImpression: () -> Unit,
    onAlcoholAgeVerificationClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Local to each tile and kept only while the tile is composed, so it resets to false once the
    // tile is disposed, for example after scrolling far out of view.
    var showPopup by remember { mutableStateOf(false) }
    // The impression key combines productId and index, so the same product shown at a different
    // position is tracked as a separate impression.
    Box(
        modifier = modifier
            .clickable { showPopup = true }
            .trackImpression("missing_item_key_${item.productUIModel.product.productId}_$index") {
                onImpression()
            }
    ) {
        // The square aspect ratio sizes the tile height from the column width, so all tiles in a
        // row share one size whatever the image.
        ProductRestrictionBlurBox(
            item.productUIModel.shouldBlur,
            Modifier
                .aspectRatio(1f)
                .padding(SaltTheme.spacing.spacingUnit)
        ) {
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = SaltTheme.shapes.card
            ) {
                // imageSize is a plain number that is turned into dp here, unlike the popup, which
                // uses a dimension resource.
                ProductImage(
                    item.productUIModel.imageUIModel.imageUrl,
                    item.productUIModel.imageUIModel.imageSize.dp,
                    Modifier.padding(SaltTheme.spacing.spacingUnit),
                    null,
                    overlay = item.productUIModel.imageUIModel.imageOverlayRes
                )
            }
        }
        // Drawn after the blur box, so the badge sits on top at the top-end corner and is not
        // blurred with the image.
        SaltQuantityBadge(
            item.missingQuantity,
            QuantityBadgeStyle.Secondary,
            Modifier.align(Alignment.TopEnd)
        )
        // The popup closes only through onDismissRequest, which clears the flag; tapping the tile
        // again sets it and reopens the popup.
        if (showPopup) {
            Popup(
                alignment = Alignment.TopCenter,
                onDismissRequest = { showPopup = false }
            ) {
                PopupItem(item, onAlcoholAgeVerificationClicked)
            }
        }
    }
}

@Composable
private fun PopupItem(
    item: MissingItemUiModel,
    onAlcoholAgeVerificationClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed width from a dimension resource, so the popup does not depend on the grid cell size.
    Card(
        modifier = modifier.width(dimensionResource(CoreUiR.dimen.missing_item_popup_width)),
        shape = SaltTheme.shapes.card,
        elevation = CardDefaults.cardElevation(defaultElevation = SaltTheme.elevation.shadow1)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(CoreUiR.dimen.missing_item_popup_padding)),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingUnit)
        ) {
            // The same shouldBlur flag as the tile keeps the popup image blurred for restricted
            // products.
            ProductRestrictionBlurBox(
                item.productUIModel.shouldBlur,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(dimensionResource(CoreUiR.dimen.missing_item_popup_image_size))
            ) {
                ProductImage(
                    item.productUIModel.imageUIModel.imageUrl,
                    dimensionResource(CoreUiR.dimen.missing_item_popup_image_size),
                    Modifier.padding(SaltTheme.spacing.spacingUnit),
                    null,
                    overlay = item.productUIModel.imageUIModel.imageOverlayRes
                )
            }
            // Receives shouldBlur and the age-verification callback; the title, prices and reason
            // are passed in as its content.
            ProductRestrictionBlockBox(
                item.productUIModel.shouldBlur,
                onAlcoholAgeVerificationClicked
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingUnit)
                ) {
                    ProductCardTitle(uiModel = item.productUIModel.titleUIModel)
                    ProductCardPrices(uiModel = item.productUIModel.price)
                    ProductCardUnitPrice(uiModel = item.productUIModel.price)
                    // Always shown in the popup, with the item's unavailableReason as its text.
                    SaltAlertBanner(
                        text = item.unavailableReason,
                        state = AlertBannerState.Visible().copy(false)
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to Content and to navigation; resolveFragment is called lazily, so the
 * fragment is looked up only when an event needs it.
 */
@Composable
internal fun MissingItemsScreen(
    resolveFragment: () -> Fragment,
    missingItemsScreenNavigation: MissingItemsNavigator,
    viewModel: MissingItemsViewModel = hiltViewModel()
) {
    OspTheme {
        // Despite its name, this state carries the one-shot navigation events handled below.
        val events by viewModel.snackbarState.collectAsStateWithLifecycle()

        // Re-runs whenever a new event wrapper is emitted; getContentIfNotHandled gates
        // navigation, so it fires only when the wrapper yields content.
        LaunchedEffect(events) {
            events.getContentIfNotHandled()?.let { event ->
                missingItemsScreenNavigation.navigate(resolveFragment(), event)
            }
        }

        // Runs on every ON_RESUME, so coming back to this screen from another one records another
        // page view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.trackPageView()
        }

        // Kept as a State object rather than a delegated value, so the lambda below reads the
        // current value each time it runs instead of one captured when it was built.
        val uiState = viewModel.pageViewIds.collectAsStateWithLifecycle()
        val state by viewModel.state.collectAsStateWithLifecycle()

        ProductCardEventEffect(resolveFragment, viewModel.productCardDelegate) {
            uiState.value
        }

        // Content is keyed on the collected UUID state
        KeyedContent(uiState) {
            // Continue calls updateUnavailableState; impressions and age verification go to the
            // view model and its product card delegate.
            Content(
                state = state,
                onContinueClicked = viewModel::updateUnavailableState,
                onProductImpression = viewModel::onProductImpression,
                onAlcoholAgeVerificationClicked = viewModel.productCardDelegate::onAlcoholAgeVerificationClicked
            )
        }
    }
}
