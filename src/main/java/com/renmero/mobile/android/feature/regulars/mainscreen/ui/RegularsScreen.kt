/*
 * Draws the regulars screen in Compose. The outer RegularsScreen collects events, UI state and the
 * impression UUID from the view model, maps the state through screenModelMapper, and passes values
 * and callbacks to the inner RegularsScreen. The inner one walks the ordered screen model items
 * and emits a LazyColumn entry for each, or grid rows for product lists. Card controls report
 * through a RegularsProductListener to view model methods, and each call carries analytics data
 * built from a shared section and screen base plus the card's position.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.util.fastForEach
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen
import com.renmero.mobile.android.core.analytics.events.AnalyticsSection
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.InlineIcon
import com.renmero.mobile.android.core.ui.InlineIconText
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.ImpressionTracking
import com.renmero.mobile.android.core.util.extensions.heading
import com.renmero.mobile.android.feature.regulars.RegularsDestinations
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsScreenModel.Item
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.card.ui.controls.CustomControls
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * Binds the view model to the stateless screen. fragmentManagerProvider is called at each use, so
 * each call gets the fragment it returns at that moment, not one captured at first composition.
 */
@Composable
internal fun RegularsScreen(
    viewModel: RegularsScreenState = hiltViewModel(),
    onEvent: (RegularsDestinations) -> Unit,
    fragmentManagerProvider: () -> Fragment,
) {
    OspTheme {
        // Runs on every ON_RESUME, including the first one and each return to this screen;
        // onResume receives the fragment before onRefresh is called.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onResume(fragmentManagerProvider())
            viewModel.onRefresh()
        }
        val event by viewModel.events.collectAsStateWithLifecycle()
        // An event is handled only when getContentIfNotHandled returns non-null; the handler
        // receives regularAdded as its callback and the current fragment.
        event.getContentIfNotHandled()?.let { uiEvent ->
            viewModel.eventHandler.handle(uiEvent, viewModel::regularAdded, fragmentManagerProvider())
        }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Kept as a State rather than a delegated value, so the lambda given to
        // ProductCardEventEffect and the cards read uuidState.value when they run and see the
        // latest UUID.
        val uuidState = viewModel.uuid.collectAsStateWithLifecycle()
        ProductCardEventEffect(fragmentManagerProvider, viewModel.productCardDelegate) { uuidState.value }

        // The overlay shows only while userOperationState equals LOADING; every other state hides
        // it.
        val showUserOperationOverlay = uiState.userOperationState == RegularsScreenState.UserOperationState.LOADING
        // Mapped again on each recomposition of this scope; the resulting items list alone decides
        // what the LazyColumn shows.
        val screenModel = viewModel.screenModelMapper.map(uiState)
        RegularsScreen(
            screenModel = screenModel,
            showUserOperationOverlay = showUserOperationOverlay,
            onRemoveAll = viewModel::onRemoveAllRequested,
            cardGroup = viewModel.productCardDelegate,
            onAddToRegulars = viewModel::addToRegularsButtonClick,
            onQuantityChange = viewModel::onQuantityChange,
            onFrequencyChange = viewModel::onFrequencyChange,
            onRetry = viewModel::onRetryClicked,
            onLoadMore = viewModel::onLoadMoreRequested,
            onStartShopping = { onEvent(RegularsDestinations.StartShopping) },
            uuidState = uuidState,
        )
    }
}

/**
 * Draws a screen model with no view model. columnCount defaults to CompactGridCalculator's count
 * for the current context and sets both the product grids and the header layout, so the two line
 * up; modifier applies only to the LazyColumn.
 */
@Composable
internal fun RegularsScreen(
    screenModel: RegularsScreenModel,
    showUserOperationOverlay: Boolean,
    onRemoveAll: () -> Unit,
    cardGroup: ProductCardContract,
    onAddToRegulars: (ProductItem, AnalyticsProductListData) -> Unit,
    onQuantityChange: (ProductItem, Int, AnalyticsProductListData) -> Unit,
    onFrequencyChange: (ProductItem, Regular.Frequency, AnalyticsProductListData) -> Unit,
    onRetry: () -> Unit,
    onStartShopping: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    uuidState: State<UUID>,
    columnCount: Int = CompactGridCalculator.columnCount(LocalContext.current),
) {
    ImpressionTracking(uuidState) {
        // rememberSaveable keeps the dialog open across configuration changes; the header's
        // remove-all button sets this flag and onDismiss clears it.
        var showRemoveAllDialog by rememberSaveable { mutableStateOf(false) }
        if (showRemoveAllDialog) {
            RemoveAllRegularsDialog(
                onDismiss = { showRemoveAllDialog = false },
                onConfirm = { onRemoveAll() },
            )
        }
        // Only forwards card actions to the three callbacks.
        val listener: ProductListener = RegularsProductListener(onAddToRegulars, onQuantityChange, onFrequencyChange)
        if (showUserOperationOverlay) {
            // Its onDismissRequest does nothing, so it stays until showUserOperationOverlay turns
            // false.
            UserOperationOverlayDialog()
        }
        // Every card shares this one base; AnalyticsProductListData pairs it with each card's
        // position, so position is what tells cards apart in analytics.
        val analyticsBase = AnalyticsProductListBase.Standard(AnalyticsSection.REGULARS, AnalyticsScreen.REGULARS)
        val gridSpacing = dimensionResource(R.dimen.grid_spacing)
        // Vertical padding reuses grid_spacing, the same gap used between grid columns and rows.
        LazyColumn(
            modifier = modifier.testTag("regulars_list"),
            contentPadding = PaddingValues(
                horizontal = SaltTheme.spacing.resolve(SaltSpacing.Screen),
                vertical = gridSpacing,
            ),
        ) {
            // Entries appear in the order of screenModel.items. Item.RegularsProducts and
            // Item.OtherProducts each become rows of columnCount cards keyed by SKU, and every
            // other item becomes a single entry.
            screenModel.items.fastForEach { screenItem ->
                when (screenItem) {
                    Item.MainError -> item { ErrorScreen(onRetry = { onRetry() }) }
                    Item.MainLoading -> item {
                        // fillParentMaxSize makes the box as large as the list viewport, so the
                        // spinner sits in the middle of the screen; the MoreLoading spinner only
                        // spans the width.
                        Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    // The section's button calls onStartShopping, which the outer composable turns
                    // into RegularsDestinations.StartShopping.
                    Item.NoRegularsSection -> item { NoRegularsSection(onAction = { onStartShopping() }) }
                    Item.ListError -> item { ErrorInList(onRetry = { onRetry() }) }
                    // The header's button only opens the confirmation dialog; onRemoveAll runs
                    // when that dialog confirms.
                    Item.RegularProductsHeader -> item {
                        RegularsProductsHeader(
                            columnCount = columnCount,
                            onRemoveAll = { showRemoveAllDialog = true },
                        )
                    }
                    is Item.RegularsProducts -> gridItems(
                        items = screenItem.products,
                        columns = columnCount,
                        horizontalArrangement = Arrangement.spacedBy(gridSpacing),
                        key = { _, product -> "item_" + product.product.product.sku },
                        rowModifier = Modifier.padding(bottom = gridSpacing),
                    ) { _, _, product ->
                        RegularProduct(product, analyticsBase, listener, cardGroup, uuidState.value)
                    }
                    is Item.OtherProducts -> gridItems(
                        items = screenItem.products,
                        columns = columnCount,
                        horizontalArrangement = Arrangement.spacedBy(gridSpacing),
                        key = { _, product -> "item_" + product.product.product.sku },
                        rowModifier = Modifier.padding(bottom = gridSpacing),
                    ) { _, _, product ->
                        OtherProduct(product, cardGroup, analyticsBase, uuidState.value, listener)
                    }
                    Item.OtherProductsHeader -> item { OtherProductsHeader() }
                    Item.MoreLoading -> item {
                        // A centred, full-width spinner below the loaded rows while another page
                        // loads.
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    // onLoadMore runs when LazyColumn composes this entry as it scrolls into view.
                    Item.MoreLoadTrigger -> item { MoreLoadTrigger(loadMoreAction = { onLoadMore() }) }
                }
            }
        }
    }
}

/**
 * Card for a product that is not a regular. Its controls show the not-regular state and offer only
 * the add action, which sends analytics data built from analyticsBase and the card's position.
 * cardTag receives "other_" and "_" plus the position, so position 3 gives "_3".
 */
@Composable
private fun OtherProduct(
    item: RegularsScreenModel.OtherProduct,
    cardGroup: ProductCardContract,
    analyticsBase: AnalyticsProductListBase.Standard,
    uuid: UUID,
    listener: ProductListener,
) {
    ProductCard(
        position = item.position,
        product = item.product,
        modifier = Modifier
            .fillMaxHeight()
            .testTag(ProductCardTags.cardTag("other_", "_" + item.position)),
        cardContract = cardGroup,
        analyticsBase = analyticsBase,
        impressionId = uuid,
        customControls = CustomControls(
            content = { _ ->
                RegularControls(
                    isRegular = false,
                    onAddToRegularsClick = {
                        listener.onAddToRegulars(
                            item.product.product,
                            AnalyticsProductListData(analyticsBase, item.position),
                        )
                    },
                )
            },
        ),
    )
}

/**
 * Card for a product already in regulars. Its controls show the regular's isRegular flag,
 * quantity, maxQuantity and frequency, and they report quantity or frequency changes through the
 * listener.
 */
@Composable
private fun RegularProduct(
    item: RegularsScreenModel.RegularProduct,
    analyticsBase: AnalyticsProductListBase.Standard,
    listener: ProductListener,
    cardGroup: ProductCardContract,
    uuid: UUID,
) {
    val regular = item.regular
    // Built once per composition and shared by both change callbacks, so both report the same
    // position.
    val analyticsData = AnalyticsProductListData(analyticsBase, item.position)
    val controls = CustomControls(
        content = { _ ->
            RegularControls(
                isRegular = regular.isRegular,
                maxQuantity = regular.maxQuantity,
                quantity = regular.quantity,
                frequency = regular.frequency,
                onQuantityChange = { quantity ->
                    listener.onQuantityChange(item.product.product, quantity, analyticsData)
                },
                onFrequencyChange = { frequency ->
                    listener.onFrequencyChange(item.product.product, frequency, analyticsData)
                },
            )
        },
    )
    // Set up like OtherProduct, except for the "regular_" tag prefix and the regular controls.
    ProductCard(
        position = item.position,
        product = item.product,
        modifier = Modifier
            .fillMaxHeight()
            .testTag(ProductCardTags.cardTag("regular_", "_" + item.position)),
        cardContract = cardGroup,
        analyticsBase = analyticsBase,
        impressionId = uuid,
        customControls = controls,
    )
}

// Blocks the screen while a regulars operation is in progress
@Composable
private fun UserOperationOverlayDialog() {
    // A back press or an outside tap does nothing here, and the transparent container leaves only
    // the spinner visible.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        text = { CircularProgressIndicator() },
        containerColor = SaltTheme.colors.transparent,
    )
}

// Requests the next page as soon as it is composed
@Composable
private fun MoreLoadTrigger(loadMoreAction: () -> Unit) {
    Box(modifier = Modifier.testTag("load_more_trigger").fillMaxWidth()) {
        // Keyed on Unit, so the call runs once each time this entry enters composition; if it
        // scrolls away and then comes back, onLoadMore runs again.
        LaunchedEffect(Unit) {
            loadMoreAction()
        }
    }
}

@Composable
private fun RegularsProductsHeader(columnCount: Int, onRemoveAll: () -> Unit) {
    Row(
        modifier = Modifier.padding(bottom = SaltTheme.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.grid_spacing)),
    ) {
        // Weight 1f, together with columnCount - 1 weighted spacers, splits the row into
        // columnCount equal parts separated by grid_spacing. With columnCount 3, the button takes
        // a third of the width left after the two gaps; with columnCount 1, no spacer is added and
        // the button spans the row.
        SaltButton(
            ButtonStyle.Secondary,
            onRemoveAll,
            Modifier.testTag("remove_all_regulars").weight(1f),
            stringResource(R.string.regulars_remove_all),
            icon = painterResource(R.drawable.ic_regulars),
        )
        // Keeps the button one grid column wide
        repeat(columnCount - 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
private fun OtherProductsHeader() {
    // The divider and a large gap separate the other-products title from the regulars entries
    // above it.
    Column(modifier = Modifier.padding(vertical = SaltTheme.spacing.large)) {
        SaltDivider()
        Spacer(Modifier.height(SaltTheme.spacing.large))
        Text(stringResource(R.string.regulars_other_products_header))
    }
}

@Composable
private fun NoRegularsSection(onAction: () -> Unit) {
    Column(
        modifier = Modifier
            .semantics { testTag = "no_regulars_section" }
            .fillMaxWidth()
            .padding(vertical = SaltTheme.spacing.large),
    ) {
        InlineIconText(
            inlineIcon = InlineIcon(R.drawable.ic_regulars),
            text = stringResource(R.string.no_regulars_title),
            style = SaltTheme.typography.title,
            modifier = Modifier.heading(),
        )
        Spacer(Modifier.height(SaltTheme.spacing.large).fillMaxWidth())
        Text(
            text = stringResource(R.string.no_regulars_description),
            style = SaltTheme.typography.body,
            modifier = Modifier.padding(vertical = SaltTheme.spacing.small),
        )
        Spacer(Modifier.height(SaltTheme.spacing.large).fillMaxWidth())
        // Full-width primary button; on this screen onAction is the start-shopping callback.
        SaltButton(
            ButtonStyle.Primary,
            onAction,
            Modifier.fillMaxWidth(),
            stringResource(R.string.no_regulars_action),
        )
    }
}

/**
 * Full-screen variant used for Item.MainError, when the list shows nothing else.
 */
@Composable
private fun ErrorScreen(onRetry: () -> Unit) {
    EmptyOrErrorScreen(
        title = stringResource(R.string.error_title),
        description = stringResource(R.string.error_description),
        iconRes = R.drawable.ic_error,
        buttonText = stringResource(R.string.error_retry),
        onButtonClick = onRetry,
    )
}

/**
 * Padded inline variant used for Item.ListError among the other list entries; it has the same
 * texts, icon and retry action as ErrorScreen.
 */
@Composable
private fun ErrorInList(onRetry: () -> Unit) {
    EmptyOrError(
        title = stringResource(R.string.error_title),
        description = stringResource(R.string.error_description),
        iconRes = R.drawable.ic_error,
        buttonText = stringResource(R.string.error_retry),
        modifier = Modifier.padding(SaltTheme.spacing.medium),
        onButtonClick = onRetry,
    )
}
