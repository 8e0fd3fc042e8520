/*
 * Renders the order confirmation screen from a view model's LiveData state. It shows a loading
 * indicator, an error screen with retry, or a page laid out by ComposablePage, under an app bar
 * that holds a search button. The entry composable first registers a lifecycle observer that calls
 * into the view model. It then observes the view state and passes view model methods down as plain
 * callbacks. On success, each string component id in the page configuration is mapped to a widget;
 * "order-summary" is the floating component that can also open in a bottom sheet. The sample
 * composables at the end push fixed states through the same stateless OrderConfirmation path.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.renmero.mobile.android.core.common.ui.WindowSize
import com.renmero.mobile.android.core.ui.Loading
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.ReducedHeader
import com.renmero.mobile.android.core.ui.SaltAppBar
import com.renmero.mobile.android.core.ui.SaltAppBarSimple
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SaltSearchButton
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.OrderConfirmationViewState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.EditOrderScreen
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderDeliveryDetailsScreen
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.orderPlaced
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderReference
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderSummary
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderSummaryContent
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.PaymentMethodScreen
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationComposableViewModel
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import com.renmero.mobile.android.lib.composablepage.ui.BottomSheetConfig
import com.renmero.mobile.android.lib.composablepage.ui.ComposablePage

/**
 * Entry point that wires the view model into the stateless OrderConfirmation, so everything below
 * it depends only on state and callbacks.
 */
@Composable
internal fun OrderConfirmationComposableScreen(windowSize: WindowSize, viewModel: OrderConfirmationComposableViewModel) {
    // Emits no UI; it only attaches the lifecycle observer for as long as this screen stays in
    // composition.
    ListenToLifecycleEvents(viewModel)
    SaltTheme {
        // observeAsState starts from Loading, so the loading indicator shows until the LiveData
        // emits its first value.
        OrderConfirmation(
            windowSize = windowSize,
            orderConfirmationViewState = viewModel.viewState.observeAsState(OrderConfirmationViewState.Loading).value,
            onViewOrderClick = viewModel::onViewOrderClicked,
            onSearchClick = viewModel::onSearchRequested,
            onRetryClick = viewModel::retry,
            onEditOrderClick = viewModel::onEditOrderClicked,
            onSummaryToggled = viewModel::onSummaryToggled,
        )
    }
}

// Forwards ON_CREATE and ON_START of the hosting lifecycle to the view model
@Composable
private fun ListenToLifecycleEvents(viewModel: OrderConfirmationComposableViewModel) {
    // Used as the DisposableEffect key, so a new lifecycle owner removes the old observer and
    // registers a fresh one.
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the long-lived observer always call the latest method references
    // without being re-registered when the view model changes.
    val currentOnCreate by rememberUpdatedState(viewModel::onScreenShown)
    val currentOnStart by rememberUpdatedState(viewModel::onOrderIdReported)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // An observer added to a lifecycle already past STARTED is replayed ON_CREATE then
                // ON_START, and ON_START recurs after each stop, so onOrderIdReported can run
                // several times per screen.
                Lifecycle.Event.ON_START -> currentOnStart()
                Lifecycle.Event.ON_CREATE -> currentOnCreate()
                else -> Unit
            }
        }
        // Registration happens inside the effect, so it runs once per lifecycle owner rather than
        // on every recomposition.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the composable leaves composition stops callbacks into a view
        // model for a screen that is no longer shown.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Stateless screen body; the sample composables call it directly with hand-built states and no-op
 * callbacks.
 */
@Composable
private fun OrderConfirmation(
    windowSize: WindowSize,
    orderConfirmationViewState: OrderConfirmationViewState,
    onViewOrderClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRetryClick: () -> Unit,
    onEditOrderClick: () -> Unit,
    onSummaryToggled: (Boolean) -> Unit,
) {
    // The search app bar stays the same across all three states; only the content slot switches on
    // the sealed view state.
    Scaffold(
        topBar = { ReducedAppBar(onSearchClick = onSearchClick) },
        content = {
            when (orderConfirmationViewState) {
                is OrderConfirmationViewState.Loading -> Loading()
                is OrderConfirmationViewState.Error -> ErrorScreen(orderConfirmationViewState, onRetryClick)
                is OrderConfirmationViewState.Success -> SuccessScreen(windowSize, orderConfirmationViewState, onViewOrderClick, onEditOrderClick, onSummaryToggled)
            }
        },
    )
}

/**
 * Builds the configurable page for a loaded order. Each component's content is produced lazily by
 * ComposablePage through the lambdas below.
 */
@Composable
private fun SuccessScreen(
    windowSize: WindowSize,
    success: OrderConfirmationViewState.Success,
    onViewOrderClick: () -> Unit,
    onEditOrderClick: () -> Unit,
    onSummaryToggled: (Boolean) -> Unit,
) {
    // The lambdas read successUiModel.value, so even if ComposablePage holds earlier lambda
    // instances they still see the newest Success state.
    val successUiModel = rememberUpdatedState(success)
    // Top padding depends on titleInContent: true gives small spacing, false gives medium. The
    // isFloating predicate marks only "order-summary" as floating.
    ComposablePage(
        modifier = Modifier
            .fillMaxSize(),
        values = PaddingValues(
            start = SaltTheme.spacing.large,
            end = SaltTheme.spacing.large,
            top = if (success.titleInContent) SaltTheme.spacing.small else SaltTheme.spacing.medium,
            bottom = SaltTheme.spacing.medium,
        ),
        spacing = SaltTheme.spacing.medium,
        windowSize = windowSize,
        pageConfigurations = success.pageConfigurations,
        isFloating = { _, componentId -> componentId == "order-summary" },
        floatingHeader = {
            if (successUiModel.value.titleInContent) {
                // The placed-order heading is drawn in the floating header only when
                // titleInContent is set; otherwise the header slot stays empty.
                ReducedHeader(text = stringResource(id = R.string.title_your_order_has_been_placed_after_delivery))
            }
        },
        bottomSheetContent = { componentId, bottomSheetConfig ->
            BottomSheetPageComponent(componentId, successUiModel.value, bottomSheetConfig, onSummaryToggled)
        },
        buildComponent = { id, bottomSheetConfig ->
            PageComponent(id, successUiModel.value, bottomSheetConfig, onEditOrderClick, onViewOrderClick, onSummaryToggled)
        },
    )
}

/**
 * Content for the bottom sheet that ComposablePage opens for a component.
 */
@Composable
private fun BottomSheetPageComponent(
    componentId: String,
    successUiModel: OrderConfirmationViewState.Success,
    bottomSheetConfig: BottomSheetConfig,
    onSummaryToggled: (Boolean) -> Unit,
) {
    // Only "order-summary" has sheet content; any other id leaves the sheet empty.
    if (componentId == "order-summary") {
        // The sheet's action reports false to onSummaryToggled, while the in-page summary reports
        // true, so the view model receives both the open and the close of the sheet.
        OrderSummaryContent(
            uiModel = successUiModel.summary,
            bottomSheetConfig = bottomSheetConfig,
            onActionClick = { onSummaryToggled(false) },
        )
    }
}

/**
 * Maps a layout component id to its widget. An id with no matching branch, or a branch whose model
 * is null, draws nothing for that slot.
 */
@Composable
private fun PageComponent(
    componentId: String,
    successUiModel: OrderConfirmationViewState.Success,
    bottomSheetConfig: BottomSheetConfig,
    onEditOrderClick: () -> Unit,
    onViewOrderClick: () -> Unit,
    onSummaryToggled: (Boolean) -> Unit,
) {
    // The ids here must match the strings used in the page configurations, for example
    // "order-items" and "edit-order"; a mismatch silently drops the component.
    when (componentId) {
        "order-placed" -> orderPlaced(
            modifier = Modifier.fillMaxWidth(),
        )
        "order-reference" -> OrderReference(
            modifier = Modifier.fillMaxWidth(),
            orderReference = successUiModel.orderReference,
        )
        "order-items" -> successUiModel.orderItemsUiModel
            ?.let {
                // Items are shown read-only here, with no expand listener and a click handler that
                // does nothing.
                OrderItems(
                    modifier = Modifier.fillMaxWidth(),
                    state = it,
                    onExpandedStateChangeListener = null,
                    onItemClick = {},
                )
            }
        "edit-order" -> {
            // The early return leaves the slot empty when there is no edit cut-out, so
            // EditOrderScreen only ever receives a non-null model.
            if (successUiModel.editOrderCutOut == null) return
            EditOrderScreen(
                uiModel = successUiModel.editOrderCutOut,
                modifier = Modifier
                    .fillMaxWidth(),
                onActionClick = onEditOrderClick,
            )
        }
        "order-summary" -> OrderSummary(
            uiModel = successUiModel.summary,
            bottomSheetConfig = bottomSheetConfig,
            summaryInPageComponent = true,
            checkoutLabel = successUiModel.checkoutDetails.label,
            onCheckoutClick = onViewOrderClick,
            onSummaryToggled = { onSummaryToggled(true) },
        )
        "payment-method" -> successUiModel.paymentMethodInfo
            ?.let {
                // WAON title and drawable are passed as null when waonPoints is absent, while the
                // payment method itself must be present for anything to show.
                PaymentMethodScreen(
                    title = it.title,
                    titleContentDescription = it.titleContentDescription,
                    iconId = it.iconId,
                    iconContentDescriptionId = it.iconContentDescriptionId,
                    modifier = Modifier.fillMaxWidth(),
                    waonTitle = successUiModel.waonPoints?.title,
                    waonTitleDrawableId = successUiModel.waonPoints?.drawableId,
                )
            }
        "delivery-details" -> successUiModel.deliveryDetails
            ?.let {
                // The age restriction label is passed alongside the delivery model and may itself
                // be absent.
                OrderDeliveryDetailsScreen(
                    modifier = Modifier.fillMaxWidth(),
                    uiModel = it,
                    ageRestrictionLabel = successUiModel.ageRestrictionLabel,
                )
            }
    }
}

/**
 * Failure state: shows the view state's message as the description and wires the retry button to
 * onRetryClick.
 */
@Composable
private fun ErrorScreen(
    error: OrderConfirmationViewState.Error,
    onRetryClick: () -> Unit,
) {
    // Title, illustration and button text come from shared resources; only the description varies
    // with the error.
    EmptyOrErrorScreen(
        title = stringResource(id = R.string.title_sorry_failed_load_page),
        image = R.drawable.ic_realistic_neck_service_illustration_desktop,
        description = error.message,
        buttonText = stringResource(id = R.string.action_try_again),
        onButtonClick = onRetryClick,
    )
}

/**
 * Stacks a simple titled app bar above a full-size search bar. The extra actions go to the app
 * bar, not the search bar.
 */
@Composable
fun AppBarWithSearch(
    title: String,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchLabel: String? = null,
    actions: (@Composable () -> Unit)? = null,
) = Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Title row first, so the search bar always sits below it inside the Column.
    SaltAppBarSimple(title = title, actions = actions)
    // The search bar is not reduced here, so it gets the same padding on all four sides.
    SearchBar(onClick = onSearchClick, searchLabel = searchLabel)
}

/**
 * Single-row app bar whose title slot is taken by a reduced search bar instead of text.
 */
@Composable
fun ReducedAppBar(
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchLabel: String? = null,
    actions: (@Composable () -> Unit)? = null,
) {
    // The modifier and actions go to the app bar, while the search bar inside uses its own default
    // modifier.
    SaltAppBar(
        title = {
            SearchBar(
                onClick = onSearchClick,
                searchLabel = searchLabel,
                isReduced = true,
            )
        },
        modifier = modifier,
        actions = actions,
    )
}

/**
 * Search button with a secondary background. When searchLabel is null it falls back to a default
 * search prompt.
 */
@Composable
fun SearchBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchLabel: String? = null,
    isReduced: Boolean = false,
) {
    // One fixed dimension drives both the top and the bottom padding.
    val verticalPadding = dimensionResource(id = R.dimen.spaceCompactSmallFixed)
    // Non-reduced pads every side by verticalPadding. Reduced pads top and bottom by it and the
    // end by small spacing, with no start padding, so it lines up inside the app bar title slot.
    val searchPadding = if (!isReduced) {
        Modifier.padding(verticalPadding)
    } else {
        Modifier.padding(top = verticalPadding, end = SaltTheme.spacing.small, bottom = verticalPadding)
    }
    // The background is applied before the padding, so the padded area is also coloured. The hint
    // is left empty, so only the label text is shown.
    SaltSearchButton(
        modifier = modifier
            .background(color = colorResource(R.color.colorURLabelSecondary1))
            .then(searchPadding),
        label = searchLabel ?: stringResource(id = R.string.action_search_for_product),
        hint = "",
        onClick = onClick,
    )
}

/**
 * Built on first access. TABLET uses a fixed-width row whose columns have relative widths 2 and 1,
 * so the details column takes two thirds and the summary column one third. MOBILE stacks every
 * component in one full-width column.
 */
private val TEST_PAGE_CONFIGURATION by lazy {
    // In the mobile list "edit-order" sits before "payment-method", while on tablet it sits under
    // the summary.
    PageConfigurations(
        listOf(
            PageConfig(
                layout = PageLayout(
                    width = WidthType.FIXED,
                    child = LayoutItem.Column(
                        relativeWidth = 1,
                        children = listOf(
                            LayoutItem.Component("order-placed"),
                            LayoutItem.Row(
                                children = listOf(
                                    LayoutItem.Column(
                                        relativeWidth = 2,
                                        children = listOf(
                                            LayoutItem.Component("order-reference"),
                                            LayoutItem.Component("order-items"),
                                            LayoutItem.Component("delivery-details"),
                                            LayoutItem.Component("payment-method"),
                                        ),
                                    ),
                                    LayoutItem.Column(
                                        relativeWidth = 1,
                                        children = listOf(
                                            LayoutItem.Component("order-summary"),
                                            LayoutItem.Component("edit-order"),
                                        ),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
                size = ConfigSize.TABLET,
            ),
            PageConfig(
                layout = PageLayout(
                    width = WidthType.FULL,
                    child = LayoutItem.Column(
                        relativeWidth = 1,
                        children = listOf(
                            LayoutItem.Component("order-placed"),
                            LayoutItem.Component("order-reference"),
                            LayoutItem.Component("order-items"),
                            LayoutItem.Component("delivery-details"),
                            LayoutItem.Component("edit-order"),
                            LayoutItem.Component("payment-method"),
                            LayoutItem.Component("order-summary"),
                        ),
                    ),
                ),
                size = ConfigSize.MOBILE,
            ),
        ),
    )
}

/**
 * Three read-only items with quantities 1, 2 and 3 and empty unit sizes, used only by the sample
 * screens.
 */
private val TEST_ORDER_ITEMS by lazy {
    // isEditable is false, which matches the read-only OrderItems call in PageComponent.
    OrderItemsUiModel(
        header = "Trolley Overview",
        items = listOf(
            OrderItemUiModel(name = "Test item 1", quantity = 1, unitSize = ""),
            OrderItemUiModel(name = "Test item 2", quantity = 2, unitSize = ""),
            OrderItemUiModel(name = "Test item 3", quantity = 3, unitSize = ""),
        ),
        isEditable = false,
    )
}

/**
 * Sample success screen at Medium window size. Only pageConfigurations and order items are set,
 * and every other Success field keeps its default.
 */
@Composable
fun OrderConfirmationPhone() {
    SaltTheme {
        OrderConfirmation(
            windowSize = WindowSize.Medium,
            orderConfirmationViewState = OrderConfirmationViewState.Success(
                pageConfigurations = TEST_PAGE_CONFIGURATION,
                orderItemsUiModel = TEST_ORDER_ITEMS,
            ),
            onViewOrderClick = { },
            onSearchClick = { },
            onRetryClick = { },
            onEditOrderClick = { },
            onSummaryToggled = {},
        )
    }
}

/**
 * Same success state as the phone sample, but at Expanded window size, so ComposablePage receives
 * a different window size with the same configurations.
 */
@Composable
fun OrderConfirmationTablet() {
    SaltTheme {
        OrderConfirmation(
            windowSize = WindowSize.Expanded,
            orderConfirmationViewState = OrderConfirmationViewState.Success(
                pageConfigurations = TEST_PAGE_CONFIGURATION,
                orderItemsUiModel = TEST_ORDER_ITEMS,
            ),
            onViewOrderClick = { },
            onSearchClick = { },
            onRetryClick = { },
            onEditOrderClick = { },
            onSummaryToggled = {},
        )
    }
}

/**
 * Sample failure state whose description reads "Error".
 */
@Composable
fun OrderConfirmationError() {
    SaltTheme {
        OrderConfirmation(
            windowSize = WindowSize.Medium,
            orderConfirmationViewState = OrderConfirmationViewState.Error("Error"),
            onViewOrderClick = { },
            onSearchClick = { },
            onRetryClick = { },
            onEditOrderClick = { },
            onSummaryToggled = {},
        )
    }
}

/**
 * Sample loading state, showing only the app bar and the loading indicator.
 */
@Composable
fun OrderConfirmationLoading() {
    SaltTheme {
        OrderConfirmation(
            windowSize = WindowSize.Medium,
            orderConfirmationViewState = OrderConfirmationViewState.Loading,
            onViewOrderClick = { },
            onSearchClick = { },
            onRetryClick = { },
            onEditOrderClick = { },
            onSummaryToggled = {},
        )
    }
}
