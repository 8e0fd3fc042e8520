/*
 * Renders the slot-booking screen as a lazy list whose contents follow the state of the
 * delivery-channel resource in the book-slot view state, with bottom sheets and a loading overlay
 * composed after the list. When the resource succeeds, the list is built in order: order items, a
 * sticky channel tab row, alert banners, then either a slot grid or an address list, then an
 * advertisement banner and a closing spacer. The selected channel's isCustomerCollection flag
 * decides whether the collection or the delivery state and callbacks are used, both in the list
 * and in the sheets. The composable holds no state of its own and reports every user action
 * through the callbacks passed in. The previews at the end drive it with fixed states and no-op
 * callback objects.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.common.ui.subscription.Subscription
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerState
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.addresslist.collection.CollectionAddressListCallback
import com.renmero.mobile.android.feature.addresslist.collection.CollectionAddressListContent
import com.renmero.mobile.android.feature.addresslist.collection.CollectionAddressListViewState
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListContent
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListViewState
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.ui.addresschanged.AddressChangedAffectInfoBottomSheet
import com.renmero.mobile.android.feature.slot.ui.addresschanged.AddressSelectionBottomSheet
import com.renmero.mobile.android.feature.slot.ui.addresschanged.AddressTabRow
import com.renmero.mobile.android.feature.slot.ui.slot.GridSlotContentCallbacks
import com.renmero.mobile.android.feature.slot.ui.slot.GridSlotContent
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState

/**
 * Holds a dimension resource id, not a dp value, so each use resolves it with dimensionResource
 * inside an item. advertisementBanner receives it as its own Int parameter of the same name.
 */
private val contentPadding = R.dimen.content_padding_horizontal

/**
 * Any state passed as null only switches off the part of the screen that reads it. A null
 * bookSlotViewState leaves the list empty, but the overlays below are still evaluated. The caller
 * owns every state object and receives all events through the lambdas and callback interfaces.
 */
@Composable
internal fun BookSlotContent(
    bookSlotViewState: BookSlotViewState?,
    deliveryAddressListViewState: DeliveryAddressListViewState?,
    deliverySlotViewState: SlotViewState?,
    collectionAddressListViewState: CollectionAddressListViewState?,
    collectionSlotViewState: SlotViewState?,
    collectionAddressListContentPadding: Int,
    onDeliveryPassActionClick: (Subscription) -> Unit,
    onDeliveryChannelSelected: (DeliveryChannelOverview) -> Unit,
    onReturnToBasketClick: (DeliveryReference?) -> Unit,
    deliveryChannelCallback: DeliveryAddressListCallback,
    collectionChannelCallback: CollectionAddressListCallback,
    collectionsSlotsCallbacks: GridSlotContentCallbacks,
    deliverySlotsCallbacks: GridSlotContentCallbacks,
    onDeliveryConfirmSlotClick: () -> Unit,
    onDeliveryCancelSlotClick: () -> Unit,
    onCollectionConfirmSlotClick: () -> Unit,
    onCollectionCancelSlotClick: () -> Unit,
    horizontalBannerCallbacks: HorizontalBannerCallbacks,
    onOrderItemsExpandClick: (Boolean) -> Unit,
) {
    // The LazyColumn builder lambda is not composable and cannot read composition locals, so the
    // context is captured here. Its resources are then handed to DeliveryAddressListContent.
    val context = LocalContext.current
    // Read outside the builder so the same value can be passed to both address list helpers.
    val spacing = SaltTheme.spacing.contentSpacing
    // Each branch below only adds items to this list. The overlays after it are composed whatever
    // the resource state is.
    LazyColumn {
        // channel is null both when bookSlotViewState is null and when its deliveryChannel is
        // null, and both cases fall into the null branch. A Success channel therefore implies a
        // non-null bookSlotViewState, which is why the Success branch reads its fields without
        // safe calls.
        when (val channel = bookSlotViewState?.deliveryChannel) {
            is Resource.Error -> emptyOrError(channel.error)
            // The loading state shows a single item that fills the list viewport and nothing else,
            // so no tabs or banners appear until the channels arrive.
            Resource.Loading -> loading()
            is Resource.Success -> {
                // The order items section is added only when the view state carries one. Otherwise
                // the tab row is the first item.
                bookSlotViewState.orderItemsState?.let {
                    orderItems(
                        orderItemsUiModel = it,
                        onOrderItemsExpandClick = onOrderItemsExpandClick,
                    )
                }
                // Tabs come from the loaded channel overview list. addressRowTab adds them only
                // when there is more than one channel.
                addressRowTab(
                    channels = channel.data.overview,
                    selectedChannel = bookSlotViewState.selectedChannel,
                    onDeliveryChannelSelected = onDeliveryChannelSelected,
                )
                // The subscription comes from the loaded channel data, not from the banner state.
                // The delivery-pass action fires only when that subscription is present.
                banners(
                    deliveryPassBannerState = bookSlotViewState.deliveryPassBannerState,
                    bookedSlotBannerState = bookSlotViewState.bookedSlotInfoBannerState,
                    subscription = channel.data.subscription,
                    onDeliveryPassActionClick = onDeliveryPassActionClick,
                )
                // A null selectedChannel fails the == true test and takes the delivery branch. For
                // example, a loaded state whose selectedChannel is null shows the delivery address
                // list or the delivery slot grid.
                if (bookSlotViewState.selectedChannel?.isCustomerCollection == true) {
                    // The grid replaces the address list once the slot state has a selected
                    // address. With a null slot state or no selected address, the collection
                    // address list is shown, even when its own view state is null.
                    if (collectionSlotViewState?.selectedAddress != null) {
                        GridSlotContent(
                            viewState = collectionSlotViewState,
                            callbacks = collectionsSlotsCallbacks,
                        )
                    } else {
                        CollectionAddressListContent(
                            viewState = collectionAddressListViewState,
                            contentPadding = collectionAddressListContentPadding,
                            spacing = spacing,
                            callback = collectionChannelCallback,
                        )
                    }
                } else {
                    // Mirrors the collection branch, using the delivery slot state and the
                    // delivery slot callbacks.
                    if (deliverySlotViewState?.selectedAddress != null) {
                        GridSlotContent(
                            viewState = deliverySlotViewState,
                            callbacks = deliverySlotsCallbacks,
                        )
                    } else {
                        // The delivery list also uses collectionAddressListContentPadding, so one
                        // padding value sets the horizontal inset of both address lists.
                        DeliveryAddressListContent(
                            viewState = deliveryAddressListViewState,
                            contentPadding = collectionAddressListContentPadding,
                            spacing = spacing,
                            resource = context.resources,
                            callback = deliveryChannelCallback,
                        )
                    }
                }
                // The banner is only shown once the addresses and the slots of the selected channel are ready.
                val showHorizontalBanner = if (bookSlotViewState.selectedChannel?.isCustomerCollection == true) {
                    // Any null state along the chain makes the result false, because each safe
                    // call is compared with true. Example: collection selected, delivery locations
                    // successful, address selection closed, and a collection slot state that is
                    // successful but empty gives false, so no advert is added.
                    deliveryAddressListViewState?.deliveryLocations?.isSuccess == true &&
                        deliveryAddressListViewState.showAddressSelection.not() &&
                        collectionSlotViewState?.isSuccess == true &&
                        collectionSlotViewState.isError.not() &&
                        collectionSlotViewState.isEmpty.not()
                } else {
                    // The delivery branch applies the same address checks and swaps in the
                    // delivery slot state. If deliverySlotViewState is null, the result is false.
                    deliveryAddressListViewState?.deliveryLocations?.isSuccess == true &&
                        deliveryAddressListViewState.showAddressSelection.not() &&
                        deliverySlotViewState?.isSuccess == true &&
                        deliverySlotViewState.isError.not() &&
                        deliverySlotViewState.isEmpty.not()
                }
                // This is called even when showHorizontalBanner is false, because it also appends
                // the closing spacer to the list.
                advertisementBanner(
                    horizontalBannerUIState = bookSlotViewState.horizontalBannerUIState,
                    needToShowBanner = showHorizontalBanner,
                    contentPadding = contentPadding,
                    callbacks = horizontalBannerCallbacks,
                )
            }
            // With no channel resource, the list stays empty. The sheets and loader below can
            // still appear if their own states ask for them.
            null -> Unit
        }
    }
    // The address-changed sheet follows the same channel choice as the list. Only the selected
    // channel's slot state can open it, so a flag set on the other channel's state is ignored.
    if (bookSlotViewState?.selectedChannel?.isCustomerCollection == true) {
        if (collectionSlotViewState?.showAddressChangedInfo == true) {
            // The return-to-basket action passes the selected address's delivery reference. That
            // value is null when the slot state has no selected address.
            AddressChangedAffectInfoBottomSheet(
                onReturnToBasketClick = {
                    onReturnToBasketClick(collectionSlotViewState.selectedAddress?.deliveryReference)
                },
            )
        }
    } else {
        if (deliverySlotViewState?.showAddressChangedInfo == true) {
            AddressChangedAffectInfoBottomSheet(
                onReturnToBasketClick = {
                    onReturnToBasketClick(deliverySlotViewState.selectedAddress?.deliveryReference)
                },
            )
        }
    }
    // Unlike the other sheets, address selection does not depend on the selected channel. It is
    // driven only by the delivery address list state and always reports through
    // deliveryChannelCallback.
    if (deliveryAddressListViewState?.showAddressSelection == true) {
        AddressSelectionBottomSheet(
            state = deliveryAddressListViewState.deliveryLocations,
            addFutureAddress = deliveryAddressListViewState.selectedLocation,
            callback = deliveryChannelCallback,
        )
    }
    // The slot-change confirmation is shown for the selected channel only. Confirm and cancel go
    // to that channel's own pair of handlers.
    if (bookSlotViewState?.selectedChannel?.isCustomerCollection == true) {
        if (collectionSlotViewState?.showSlotChangeConfirmation == true) {
            SlotChangeBottomSheet(
                onConfirmClick = onCollectionConfirmSlotClick,
                onCancelClick = onCollectionCancelSlotClick,
            )
        }
    } else {
        if (deliverySlotViewState?.showSlotChangeConfirmation == true) {
            SlotChangeBottomSheet(
                onConfirmClick = onDeliveryConfirmSlotClick,
                onCancelClick = onDeliveryCancelSlotClick,
            )
        }
    }
    // The full-screen loader checks both slot states regardless of the selected channel. For
    // example, with collection selected and the delivery slots still loading, the loader still
    // covers the screen.
    if (deliverySlotViewState?.isLoading == true || collectionSlotViewState?.isLoading == true) {
        LoadingScreen(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Shows the error or empty message as a single item. stringRes is the string resource id carried
 * by Resource.Error and is resolved inside the item.
 */
private fun LazyListScope.emptyOrError(stringRes: Int) {
    item {
        EmptyOrError(
            text = stringResource(id = stringRes),
            modifier = Modifier.fillMaxSize().padding(
                start = SaltTheme.spacing.contentSpacing,
                top = SaltTheme.spacing.itemSpacing,
                end = SaltTheme.spacing.contentSpacing,
            ),
        )
    }
}

/**
 * fillParentMaxSize sizes the item to the LazyColumn viewport. This centres the loader on the
 * visible area instead of letting it shrink to its content height.
 */
private fun LazyListScope.loading() {
    item {
        LoadingScreen(modifier = Modifier.fillParentMaxSize())
    }
}

/**
 * Adds one item that wraps OrderItems. Expand and collapse toggles are forwarded as a Boolean to
 * the caller, which is expected to update orderItemsState.
 */
private fun LazyListScope.orderItems(
    orderItemsUiModel: OrderItemsUiModel,
    onOrderItemsExpandClick: (Boolean) -> Unit,
) {
    item {
        OrderItems(
            modifier = Modifier.fillMaxSize().padding(
                start = dimensionResource(id = contentPadding),
                top = SaltTheme.spacing.contentSpacing,
                end = dimensionResource(id = contentPadding),
            ),
            uiModel = orderItemsUiModel,
            onSectionClick = onOrderItemsExpandClick,
        )
    }
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API. The function is
 * public rather than private so the tab preview at the end can call it on its own LazyColumn.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addressRowTab(
    channels: List<DeliveryChannelOverview>?,
    selectedChannel: DeliveryChannelOverview?,
    onDeliveryChannelSelected: (DeliveryChannelOverview) -> Unit,
) {
    // A null channel list adds nothing.
    channels?.let {
        // With exactly one channel there is nothing to switch between, so no tab row is added. Two
        // channels, as in the previews, produce the header.
        if (channels.size > 1) {
            // As a sticky header, the tab row stays pinned to the top of the list while the items
            // below it scroll.
            stickyHeader {
                AddressTabRow(
                    channels = channels,
                    selectedChannel = selectedChannel,
                    onDeliveryChannelSelected = onDeliveryChannelSelected,
                )
            }
        }
    }
}

/**
 * Adds up to two alert banners, each only when its state is non-null. The delivery-pass banner
 * comes first, preceded by a spacer item, and uses bold body text. The booked-slot banner has no
 * leading spacer, no action handler and regular body text.
 */
private fun LazyListScope.banners(
    deliveryPassBannerState: AlertBannerState?,
    bookedSlotBannerState: AlertBannerState?,
    subscription: Subscription?,
    onDeliveryPassActionClick: ((Subscription) -> Unit)?,
) {
    deliveryPassBannerState?.let {
        item {
            // This spacer exists only together with the delivery-pass banner. If only the
            // booked-slot banner is shown, it starts directly under the previous item.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SaltTheme.spacing.itemSpacing),
            )
        }
        item {
            AlertBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = contentPadding),
                        end = dimensionResource(id = contentPadding),
                        bottom = SaltTheme.spacing.itemSpacing,
                    ),
                message = it.message,
                actionText = it.actionText,
                importanceStyle = SaltTheme.typography.bodyBold,
                status = it.status,
                icon = it.icon,
                actionClick = { _: Int ->
                    if (subscription != null) {
                        // The Int passed to the action click is ignored. If either the
                        // subscription or the handler is null, tapping the action does nothing.
                        onDeliveryPassActionClick?.invoke(subscription)
                    }
                },
            )
        }
    }
    // Shown independently of the delivery-pass banner, so a state can show either banner, both, or
    // neither.
    bookedSlotBannerState?.let {
        item {
            AlertBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = contentPadding),
                        end = dimensionResource(id = contentPadding),
                        bottom = SaltTheme.spacing.itemSpacing,
                    ),
                message = it.message,
                actionText = it.actionText,
                importanceStyle = SaltTheme.typography.body,
                status = it.status,
                icon = it.icon,
            )
        }
    }
}

/**
 * The advert is added only when there is at least one banner and the caller's readiness flag is
 * true. For example, two banners with the flag false add nothing but the spacer. The carousel's
 * scroll position is rebuilt from the UI state's index and offset, and changes go back through
 * onHorizontalBannerStateUpdate, so the position lives with the caller.
 */
private fun LazyListScope.advertisementBanner(
    horizontalBannerUIState: HorizontalBannerUIState,
    needToShowBanner: Boolean,
    contentPadding: Int,
    callbacks: HorizontalBannerCallbacks,
) {
    if (horizontalBannerUIState.banners.isNotEmpty() && needToShowBanner) {
        item {
            HorizontalBanners(
                modifier = Modifier.padding(
                    start = dimensionResource(id = contentPadding),
                    top = SaltTheme.spacing.contentSpacing,
                    end = dimensionResource(id = contentPadding),
                    bottom = SaltTheme.spacing.bannerSpacing,
                ),
                banners = horizontalBannerUIState.banners,
                state = HorizontalBannerState(horizontalBannerUIState.scrollIndex, horizontalBannerUIState.scrollOffset),
                onBannerClick = callbacks::onBannerClick,
                onBannerImpression = callbacks::onBannerImpression,
                onStateUpdate = callbacks::onHorizontalBannerStateUpdate,
            )
        }
    }
    // This spacer is always appended, so in the success state the list ends with a gap of one
    // contentSpacing.
    item {
        Spacer(modifier = Modifier.height(SaltTheme.spacing.contentSpacing))
    }
}

/**
 * Shows the loading branch: a single loader item, with every other state null, so no sheet or
 * overlay appears.
 */
@Preview
@Composable
fun BookSlotContentPreviewLoading() {
    SaltTheme {
        BookSlotContent(
            bookSlotViewState = BookSlotViewState(
                deliveryChannel = Resource.Loading,
                deliveryPassBannerState = null,
                bookedSlotInfoBannerState = null,
                selectedChannel = null,
            ),
            deliveryAddressListViewState = null,
            deliverySlotViewState = null,
            collectionAddressListViewState = null,
            collectionSlotViewState = null,
            collectionAddressListContentPadding = 1,
            onDeliveryPassActionClick = {},
            onDeliveryChannelSelected = {},
            onReturnToBasketClick = {},
            deliveryChannelCallback = getDeliveryChannelCallback(),
            collectionChannelCallback = getCollectionChannelCallback(),
            collectionsSlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            deliverySlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            onDeliveryConfirmSlotClick = {},
            onDeliveryCancelSlotClick = {},
            onCollectionConfirmSlotClick = {},
            onCollectionCancelSlotClick = {},
            horizontalBannerCallbacks = HorizontalBannerCallbacks.empty(),
            onOrderItemsExpandClick = {},
        )
    }
}

/**
 * Shows the error branch with a string resource error. selectedChannel is null, so the overlay
 * checks take the delivery path and find nothing to show.
 */
@Preview
@Composable
fun BookSlotContentContentPreviewError() {
    SaltTheme {
        BookSlotContent(
            bookSlotViewState = BookSlotViewState(
                deliveryChannel = Resource.Error(R.string.feature_base_error_message),
                deliveryPassBannerState = null,
                bookedSlotInfoBannerState = null,
                selectedChannel = null,
            ),
            deliveryAddressListViewState = null,
            deliverySlotViewState = null,
            collectionAddressListViewState = null,
            collectionSlotViewState = null,
            collectionAddressListContentPadding = 1,
            onDeliveryPassActionClick = {},
            onDeliveryChannelSelected = {},
            onReturnToBasketClick = {},
            deliveryChannelCallback = getDeliveryChannelCallback(),
            collectionChannelCallback = getCollectionChannelCallback(),
            collectionsSlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            deliverySlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            onDeliveryConfirmSlotClick = {},
            onDeliveryCancelSlotClick = {},
            onCollectionConfirmSlotClick = {},
            onCollectionCancelSlotClick = {},
            horizontalBannerCallbacks = HorizontalBannerCallbacks.empty(),
            onOrderItemsExpandClick = {},
        )
    }
}

/**
 * With only one channel, addressRowTab adds no tabs. The delivery slot state is null, so the
 * delivery address list is rendered with a null view state beneath both banners.
 */
@Preview
@Composable
fun SelectAddressContentPreviewSuccessDelivery() {
    val channels = listOf(
        DeliveryChannelOverview(
            deliveryMethod = DeliveryMethod.HOME_DELIVERY,
            title = "Delivery",
            subtext = "",
        ),
    )
    // On a one-element list, last() returns that single delivery channel.
    val selectedChannel = channels.last()
    SaltTheme {
        BookSlotContent(
            bookSlotViewState = BookSlotViewState(
                deliveryChannel = Resource.Success(
                    data = DeliveryChannel(
                        overview = channels,
                        subscription = null,
                    ),
                ),
                deliveryPassBannerState = createDeliveryPassBannerState(),
                bookedSlotInfoBannerState = createBookedSlotBannerState(),
                selectedChannel = selectedChannel,
            ),
            deliveryAddressListViewState = null,
            deliverySlotViewState = null,
            collectionAddressListViewState = null,
            collectionSlotViewState = null,
            collectionAddressListContentPadding = 1,
            onDeliveryPassActionClick = {},
            onDeliveryChannelSelected = {},
            onReturnToBasketClick = {},
            deliveryChannelCallback = getDeliveryChannelCallback(),
            collectionChannelCallback = getCollectionChannelCallback(),
            collectionsSlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            deliverySlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            onDeliveryConfirmSlotClick = {},
            onDeliveryCancelSlotClick = {},
            onCollectionConfirmSlotClick = {},
            onCollectionCancelSlotClick = {},
            horizontalBannerCallbacks = HorizontalBannerCallbacks.empty(),
            onOrderItemsExpandClick = {},
        )
    }
}

/**
 * Two channels make the sticky tab row appear. Selecting the collection channel routes the body to
 * the collection address list, since the collection slot state is null.
 */
@Preview
@Composable
fun SelectAddressContentPreviewSuccessDeliveryAndCollection() {
    val channels = listOf(
        DeliveryChannelOverview(
            deliveryMethod = DeliveryMethod.HOME_DELIVERY,
            title = "Delivery",
            subtext = "",
        ),
        DeliveryChannelOverview(
            deliveryMethod = DeliveryMethod.CUSTOMER_COLLECTION,
            title = "Collection",
            subtext = "",
        ),
    )
    // last() picks the collection entry, so this preview exercises the collection branch.
    val selectedChannel = channels.last()
    SaltTheme {
        BookSlotContent(
            bookSlotViewState = BookSlotViewState(
                deliveryChannel = Resource.Success(
                    data = DeliveryChannel(
                        overview = channels,
                        subscription = null,
                    ),
                ),
                deliveryPassBannerState = createDeliveryPassBannerState(),
                bookedSlotInfoBannerState = createBookedSlotBannerState(),
                selectedChannel = selectedChannel,
            ),
            deliveryAddressListViewState = null,
            deliverySlotViewState = null,
            collectionAddressListViewState = null,
            collectionSlotViewState = null,
            collectionAddressListContentPadding = 1,
            onDeliveryPassActionClick = {},
            onDeliveryChannelSelected = {},
            onReturnToBasketClick = {},
            deliveryChannelCallback = getDeliveryChannelCallback(),
            collectionChannelCallback = getCollectionChannelCallback(),
            collectionsSlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            deliverySlotsCallbacks = getFakeBookSlotControllerCallbacks(),
            onDeliveryConfirmSlotClick = {},
            onDeliveryCancelSlotClick = {},
            onCollectionConfirmSlotClick = {},
            onCollectionCancelSlotClick = {},
            horizontalBannerCallbacks = HorizontalBannerCallbacks.empty(),
            onOrderItemsExpandClick = {},
        )
    }
}

/**
 * Calls addressRowTab directly in a bare LazyColumn to preview the tab row alone with two
 * channels.
 */
@Preview
@Composable
fun AddressRowTabPreview() {
    LazyColumn {
        val channels = listOf(
            DeliveryChannelOverview(
                deliveryMethod = DeliveryMethod.HOME_DELIVERY,
                title = "Delivery",
                subtext = "",
            ),
            DeliveryChannelOverview(
                deliveryMethod = DeliveryMethod.CUSTOMER_COLLECTION,
                title = "Collection",
                subtext = "",
            ),
        )
        addressRowTab(
            channels = channels,
            selectedChannel = channels.last(),
            onDeliveryChannelSelected = {},
        )
    }
}

/**
 * Returns a fresh no-op implementation on each call. The previews pass one to each slot grid path.
 */
private fun getFakeBookSlotControllerCallbacks() =
    object : GridSlotContentCallbacks {
        override fun onBookedSlotClick(slotReference: SlotReference) = Unit
        override fun onCloseClick() = Unit
        override fun onPricedSlotSelected(slot: PricedSlot.Standard) = Unit
        override fun onHelpClick() = Unit
        override fun onSlotInfoClick() = Unit
        override fun onAddressChange(address: DeliveryAddress, shippingGroup: String?) = Unit
        override fun onNextWeekClick() = Unit
        override fun onSlotClick(index: Int, slotReference: SlotReference) = Unit
        override fun onSlotImpression(index: Int, slotReference: SlotReference) = Unit
        override fun onRetryClick() = Unit
        override fun onPreviousWeekClick() = Unit
    }

/**
 * A fixed alert-status banner with an action label. In the previews the action does nothing,
 * because the channel data has a null subscription.
 */
private fun createDeliveryPassBannerState() = AlertBannerState(
    message = "Try Delivery Pass: Enjoy unlimited deliveries with one simple payment.",
    actionText = "See more",
    status = AlertBannerStatus.Alert,
)

/**
 * Has no action text, and its message is a literal pattern string rather than a formatted date.
 */
private fun createBookedSlotBannerState() = AlertBannerState(
    message = "Your Slot is booked for dd/MMM/YYYY HH:mm",
    status = AlertBannerStatus.Success,
)

/**
 * No-op address list callback for the previews. The same object would also serve the address
 * selection sheet if a preview set showAddressSelection.
 */
private fun getDeliveryChannelCallback() =
    object : DeliveryAddressListCallback {
        override fun onManageAddressesClick() {}
        override fun onAddAddressClick() {}
        override fun onRetryClick() {}
        override fun onDeliveryLocationSelected(
            location: DeliveryLocation,
            isAddressMatchedWithDefaultDDID: Boolean,
            initialCall: Boolean,
        ) = Unit
    }

/**
 * No-op collection address list callback used by every preview.
 */
private fun getCollectionChannelCallback() =
    object : CollectionAddressListCallback {
        override fun onChangePostcodeClick() = Unit
        override fun onCollectionLocationSelected(location: DeliveryLocation, isAddressMatchedWithDefaultDDID: Boolean) = Unit
        override fun onSearchClick() = Unit
        override fun onUseCurrentLocationClick() = Unit
        override fun onRetryClick() = Unit
    }
