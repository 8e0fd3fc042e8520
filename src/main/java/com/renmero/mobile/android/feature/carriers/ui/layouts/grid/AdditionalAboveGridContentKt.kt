/*
 * Composables for the area above the slot grid. AdditionalAboveGridContent always draws
 * DeliveryMethodCarrierBloc, which shows an optional content block and then one of three selector
 * forms picked from state.selector. When showDdsSelector is true it also draws
 * AddressAndOptionsSelector, which places an address selector and a delivery options dropdown in a
 * row or a column depending on the window width class. Data comes in through
 * CarrierBookSlotViewState, and user actions go back out as calls on BookSlotView or on the passed
 * callbacks.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotViewState
import com.renmero.mobile.android.feature.carriers.ui.DeliveryMethodTabs
import com.renmero.mobile.android.feature.carriers.ui.DeliveryOptionsDropdown
import com.renmero.mobile.android.feature.carriers.ui.components.CarriersSelectionBlock
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.feature.carriers.ui.selectors.DeliveryOptionViewState
import com.renmero.mobile.android.feature.slot.ui.components.slotsHorizontalPaddingRes
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressPreview
import com.renmero.mobile.android.lib.address.dds.mini.ui.model.PropositionState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Lays out the address selector and the delivery options dropdown. It uses the given
 * windowSizeClass, or else computes one from the current activity.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun AddressAndOptionsSelector(
    address: DeliveryLocationAddress,
    deliveryMethod: DeliveryMethod,
    ddsPresentation: DeliveryOptionsModal,
    modifier: Modifier = Modifier,
    onAddressClick: () -> Unit = {},
    onDeliveryOptionsClick: () -> Unit,
    windowSizeClass: WindowSizeClass? = null,
) {
    val windowSizeClass =
        windowSizeClass ?: run {
            // With no size class passed and no activity available, the function returns early and
            // renders nothing at all.
            val activity = LocalActivity.current ?: return
            calculateWindowSizeClass(activity)
        }
    when {
        // Medium and Expanded widths get a row in which each child has weight 1f, so the two
        // controls split the width equally. Compact width falls to the stacked column below.
        windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact -> {
            Row(modifier = modifier) {
                AddressSelector(
                    modifier = Modifier.weight(1f),
                    deliveryMethod = deliveryMethod,
                    address = address,
                    onClick = onAddressClick,
                )
                // Customer collection has no delivery options, so the dropdown and its spacer are
                // left out. The address selector is then the only weighted child and takes the
                // whole row.
                if (deliveryMethod != DeliveryMethod.CUSTOMER_COLLECTION) {
                    Spacer(modifier = Modifier.width(SaltTheme.spacing.medium))
                    DeliveryOptionsDropdown(
                        modifier = Modifier.weight(1f),
                        state = ddsPresentation,
                        onClick = onDeliveryOptionsClick,
                    )
                }
            }
        }

        else -> {
            Column(modifier = modifier) {
                AddressSelector(
                    modifier = Modifier.fillMaxWidth(),
                    deliveryMethod = deliveryMethod,
                    address = address,
                    onClick = onAddressClick,
                )
                // Same customer-collection rule as the row branch. Here the top padding on the
                // dropdown supplies the gap that the Spacer provides in the row.
                if (deliveryMethod != DeliveryMethod.CUSTOMER_COLLECTION) {
                    DeliveryOptionsDropdown(
                        modifier = Modifier.fillMaxWidth().padding(top = SaltTheme.spacing.medium),
                        state = ddsPresentation,
                        onClick = onDeliveryOptionsClick,
                    )
                }
            }
        }
    }
}

/**
 * Draws the method or carrier block and then, when showDdsSelector is true, the address and
 * options row. The onAddressClick parameter reaches only DeliveryMethodCarrierBloc as its
 * onOptionSelected callback.
 */
@Composable
fun AdditionalAboveGridContent(
    state: CarrierBookSlotViewState,
    view: BookSlotView,
    address: DeliveryLocationAddress,
    deliveryMethod: DeliveryMethod?,
    showDdsSelector: Boolean = true,
    onAddressClick: (DeliveryMethod) -> Unit = {},
    windowSizeClass: WindowSizeClass? = null,
    miniAddressPreview: MiniAddressPreview,
) {
    DeliveryMethodCarrierBloc(
        state = state,
        view = view,
        deliveryMethod = deliveryMethod,
        onOptionSelected = onAddressClick,
        miniAddressPreview = miniAddressPreview,
    )

    if (showDdsSelector) {
        // A null deliveryMethod is treated as HOME_DELIVERY. The dropdown is therefore shown in
        // that case, and address clicks report HOME_DELIVERY.
        val selectedDeliveryMethod = deliveryMethod ?: DeliveryMethod.HOME_DELIVERY
        // Address clicks here go to view.onDeliveryOptionSelected with the resolved method, not to
        // the onAddressClick parameter.
        AddressAndOptionsSelector(
            address = address,
            deliveryMethod = selectedDeliveryMethod,
            ddsPresentation = state.ddsPresentation,
            modifier = Modifier.padding(
                horizontal = dimensionResource(slotsHorizontalPaddingRes),
                vertical = SaltTheme.spacing.medium,
            ),
            onAddressClick = { view.onDeliveryOptionSelected(selectedDeliveryMethod) },
            onDeliveryOptionsClick = view::onDeliveryOptionsOpened,
            windowSizeClass = windowSizeClass,
        )
    }
}

/**
 * Renders the content block, if any, followed by the selector chosen by the runtime type of
 * state.selector.
 */
@Composable
fun DeliveryMethodCarrierBloc(
    state: CarrierBookSlotViewState,
    view: BookSlotView,
    deliveryMethod: DeliveryMethod?,
    onOptionSelected: (selectedDeliveryMethod: DeliveryMethod) -> Unit = {},
    miniAddressPreview: MiniAddressPreview,
) {
    // A null contentBlockUiModel skips the block. Clicks on it are forwarded to the view.
    state.contentBlockUiModel?.let {
        ContentBlockComposable(
            model = it,
            onClick = view::onContentBlockClicked,
        )
    }
    // A null selector adds nothing more. Each selector variant is drawn inside a Box.
    state.selector?.let { selector ->
        Box {
            when (selector) {
                is CarrierSelector.CarrierListSelector -> {
                    // Carrier, slot and show-more actions all go straight to the view. The
                    // showAllDeliveryProvidersButton flag is passed on as minimalizeEnabled.
                    CarriersSelectionBlock(
                        modifier = Modifier.padding(SaltTheme.spacing.large),
                        carriers = selector.displayedOptions,
                        selectedCarrier = selector.selectedId,
                        onCarrierSelected = view::onOptionSelected,
                        onShowMoreCarriersClick = view::onShowMoreCarriersClick,
                        onSlotSelected = { slot, index -> view.onSlotSelected(slot, index) },
                        minimalizeEnabled = selector.showAllDeliveryProvidersButton,
                    )
                }
                is CarrierSelector.MethodSelector -> {
                    // Tabs are only shown when there is more than one method to choose from
                    if (selector.displayedOptions.size > 1) {
                        // Each tab is cast to DeliveryMethodOption, so every tab in
                        // displayedOptions must be of that type. Tapping the tab for the current
                        // method does nothing: with deliveryMethod HOME_DELIVERY, tapping the home
                        // tab fires no callback.
                        DeliveryMethodTabs(
                            tabs = selector.displayedOptions,
                            selectedTab = selector.selectedId,
                            modifier = Modifier.padding(
                                start = SaltTheme.spacing.small,
                                top = SaltTheme.spacing.small,
                                end = SaltTheme.spacing.small,
                                bottom = SaltTheme.spacing.medium,
                            ),
                            onTabSelected = { tab ->
                                val selectedMethod =
                                    (tab as DeliveryOptionViewState.DeliveryMethodOption).deliveryMethod
                                if (selectedMethod != deliveryMethod) {
                                    // The caller's callback runs before the view is told about the
                                    // tab.
                                    onOptionSelected(selectedMethod)
                                    view.onOptionSelected(tab)
                                }
                            },
                        )
                    }
                }
                is CarrierSelector.Address -> {
                    // collectAsStateWithLifecycle is called here without an initial value, so
                    // eventFlow is a StateFlow. Each new pageId it emits recomposes the preview
                    // with that id.
                    val pageId by view.eventFlow.collectAsStateWithLifecycle()
                    miniAddressPreview.render(
                        modifier = Modifier.fillMaxWidth().padding(top = SaltTheme.spacing.medium),
                        pageId = pageId,
                        onAction = {
                            when (it) {
                                // A successfully applied proposition needs no action here. An
                                // apply failure dismisses the view.
                                PropositionState.PropositionApplied -> Unit
                                PropositionState.PropositionApplyFailure -> view.dismiss()
                            }
                        },
                    )
                }
            }
        }
    }
}
