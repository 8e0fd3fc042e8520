/*
 * Shows a modal bottom sheet where the user picks one delivery address from a list and confirms
 * it. A Resource decides what the sheet shows: a loading view, the list with buttons, an error
 * title, or nothing under the header. AddressSelectionBottomSheet holds the selected-address state
 * and a coroutine scope and hands them to header, showAddressList and ActionButtons. Those report
 * the user's choices back through DeliveryAddressListCallback and hide the sheet. Whenever the
 * sheet settles at Hidden, an effect calls onDismissed. The preview functions feed this flow with
 * sample data from createSampleLocations.
 */
package com.renmero.mobile.android.feature.slot.ui.addresschanged

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default state starts Expanded, so the sheet is open on first composition. The selection is
 * seeded once from initialSelectedAddress. Because remember has no key, a later change to that
 * argument does not reset a selection that is already remembered.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun AddressSelectionBottomSheet(
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded
    ),
    resource: Resource<*>? = null,
    initialSelectedAddress : DeliveryLocation? = null,
    deliveryChannelCallback: DeliveryAddressListCallback,
) {
    val scope = rememberCoroutineScope()
    var selectedAddress by remember { mutableStateOf(initialSelectedAddress) }

    // The effect is keyed on currentValue, so it restarts on each settled state change, and only
    // Hidden triggers onDismissed. This lets a swipe or scrim dismissal reach the callback, as
    // well as the hide() calls made by the buttons below.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            deliveryChannelCallback.onDismissed()
        }
    }

    // A null resource composes no sheet at all, though the LaunchedEffect above still runs with
    // the state's current value.
    if (resource != null) {
        ModalBottomSheetLayout(
            modifier = Modifier.testTag("address_selection_bottom_sheet_test_tag"),
            sheetState = bottomSheetState,
            sheetBackgroundColor = colorResource(id = R.color.address_selection_sheet_background),
            sheetContent = {
                header(
                    scope = scope,
                    deliveryChannelCallback = deliveryChannelCallback,
                    scaffoldState = bottomSheetState
                )
                when (resource) {
                    is Resource.Loading -> {
                      // While loading, only the header and a padded full-width LoadingScreen are
                      // shown, so no confirm or secondary action is possible yet.
                      LoadingScreen(
                          modifier = Modifier
                              .fillMaxWidth()
                              .padding(vertical = SaltTheme.spacing.sectionSpacing))
                    }

                    is Resource.Success -> {
                        // Success is expected to carry a List<DeliveryLocation> in data. Passing
                        // this, the sheet content's ColumnScope, lets the list take a weight.
                        // Tapping a row writes selectedAddress, which recomposes both the row
                        // markers and the location that the buttons will confirm.
                        showAddressList(
                            scope = this,
                            list = resource.data as List<DeliveryLocation>,
                            location = selectedAddress,
                            onLocationSelected = {
                                selectedAddress = it
                            })
                        // The buttons sit below the weighted list, so a long list scrolls instead
                        // of pushing them out of the sheet.
                        ActionButtons(
                            scope = scope,
                            scaffoldState = bottomSheetState,
                            location = selectedAddress,
                            deliveryChannelCallback = deliveryChannelCallback
                        )
                    }

                    is Resource.Error -> {
                        // Error is expected to carry a string resource id in data, as
                        // BottomSheetErrorPreview passes it. That string becomes the EmptyOrError
                        // title, and no buttons are offered.
                        EmptyOrError(
                            title = stringResource(id = resource.data as Int),
                            modifier = Modifier.padding(
                                start = SaltTheme.spacing.contentPadding,
                                top = SaltTheme.spacing.itemSpacing,
                                end = SaltTheme.spacing.contentPadding,
                                bottom = SaltTheme.spacing.contentPadding
                            )
                        )
                    }

                    is Resource.Idle -> {
                    }
                }
            },
            content = {
                // Empty composer for content. Necessary for composable to work.
            }
        )
    }
}

/**
 * The title uses weight(1f, fill = false), so it takes only the width it needs. It never takes
 * more than what the close button leaves, and beyond that it is cut to one ellipsized line.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun header(
    scope: CoroutineScope,
    deliveryChannelCallback: DeliveryAddressListCallback,
    scaffoldState: ModalBottomSheetState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(all = SaltTheme.spacing.contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.address_selection_title),
            modifier = Modifier.weight(1f, false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SaltTheme.typography.heading
        )
        // hide() suspends, so the close action runs in the sheet's coroutine scope rather than
        // directly in the click handler.
        closeButton(onClick = {
            scope.launch {
                // onDismissed is called before hiding; once the state reaches Hidden, the effect
                // in AddressSelectionBottomSheet calls it as well.
                deliveryChannelCallback.onDismissed()
                // The isVisible check skips the hide animation when the sheet is already hidden.
                if (scaffoldState.isVisible) scaffoldState.hide()
            }
        })
    }
}

/**
 * The whole fixed-size box is the touch target, so taps around the icon within the
 * close_button_size dimension also trigger onClick.
 */
@Composable
private fun closeButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.close_button_size))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close_button_content_description),
            tint = colorResource(id = R.color.close_button_tint)
        )
    }
}

/**
 * The ColumnScope is passed in explicitly because weight is only available inside a ColumnScope,
 * and with(scope) brings it into reach. fill = false lets a short list stay shorter than the space
 * left over, while a long one, like the ten rows in BottomSheetLongListPreview, is capped at that
 * space and scrolls.
 */
@Composable
private fun showAddressList(
    scope: ColumnScope,
    list: List<DeliveryLocation>,
    location: DeliveryLocation?,
    onLocationSelected : (DeliveryLocation) -> Unit
) {
    with(scope) {
        LazyColumn(
            modifier = Modifier
                .testTag("address_selection_address_list_test_tag")
                .weight(weight = 1f, fill = false),
            content = {
                list.forEach {
                    // Rows are matched by addressId, not by object identity. For example, a
                    // selected id of "2" marks the row whose id is "2", and any other row sharing
                    // that id would be marked too. With no selection the left side is null, so a
                    // row is marked only if its own addressId is null.
                    val isSelectedAddress = location?.deliveryLocationAddress?.addressId == it.deliveryLocationAddress.addressId
                    // A null nickname becomes an empty title and an empty icon content
                    // description.
                    addAddressRow(
                        isSelected = isSelectedAddress,
                        title = it.deliveryLocationAddress.nickname ?: "",
                        subtitle = it.deliveryLocationAddress.address,
                        onClick = {onLocationSelected(it)}
                    )
                }
            }
        )
    }
}

/**
 * This is an extension on LazyListScope rather than a composable, and each call adds one lazy
 * item. The first padding spaces rows apart. clickable and background apply inside that spacing,
 * and the last padding insets the row's content.
 */
private fun LazyListScope.addAddressRow(
    isSelected: Boolean,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    item {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = SaltTheme.spacing.contentPadding,
                    vertical = SaltTheme.spacing.itemSpacing
                )
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .background(
                    color = SaltTheme.colors.surface
                )
                .padding(all = SaltTheme.spacing.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the drawable changes with selection; the tint stays the same for selected and
            // unselected rows.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (isSelected) R.drawable.ic_address_selected else R.drawable.ic_address_unselected
                ),
                contentDescription = title,
                tint = colorResource(id = R.color.address_row_icon_tint)
            )
            Spacer(modifier = Modifier.width(SaltTheme.spacing.itemSpacing))
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SaltTheme.typography.title
                )
                // The subtitle has no maxLines, so a long address wraps over as many lines as it
                // needs, unlike the one-line title.
                Text(
                    text = subtitle,
                    style = SaltTheme.typography.body
                )
            }
        } //Element
    } //Item
}

/**
 * Both buttons hide the sheet after acting, and the resulting Hidden state makes the effect in
 * AddressSelectionBottomSheet call onDismissed. Confirm passes the location only when one is
 * selected, but it hides the sheet either way.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ActionButtons(
    scope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    location: DeliveryLocation?,
    deliveryChannelCallback: DeliveryAddressListCallback
) {
    Column(
        modifier = Modifier.padding(top = SaltTheme.spacing.itemSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SaltButton(
            modifier = Modifier
                .testTag("address_selection_confirm_address_test_tag")
                .fillMaxWidth()
                .padding(
                    horizontal = SaltTheme.spacing.contentPadding,
                    vertical = SaltTheme.spacing.itemSpacing
                ),
            text = stringResource(id = R.string.address_selection_confirm_button),
            type = SaltButtonType.Primary,
            onClick = {
                if (location != null)
                    deliveryChannelCallback.onDeliveryLocationSelected(location)
                scope.launch {
                    // hide() suspends, so it runs in the scope passed down from
                    // AddressSelectionBottomSheet.
                    scaffoldState.hide()
                }
            }
        )
        SaltButton(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SaltTheme.spacing.contentPadding,
                top = SaltTheme.spacing.itemSpacing,
                end = SaltTheme.spacing.contentPadding,
                bottom = SaltTheme.spacing.contentPadding
            ),
            text = stringResource(id = R.string.address_selection_secondary_button),
            type = SaltButtonType.Secondary,
            onClick = {
                deliveryChannelCallback.onSecondaryActionClicked()
                scope.launch {
                    // The secondary callback fires before the hide animation starts, not after it
                    // ends.
                    scaffoldState.hide()
                }
            })
    }
}

/**
 * An empty object : DeliveryAddressListCallback {} compiles only because every member of that
 * interface has a default body, so no callback in these previews does anything specific.
 */
@Preview
@Composable
fun BottomSheetPreview() {
    SaltTheme {
        // There is no initialSelectedAddress here, so the single sample row shows the unselected
        // icon until tapped.
        AddressSelectionBottomSheet(
            resource = Resource.Success(data = createSampleLocations(1)),
            deliveryChannelCallback = object : DeliveryAddressListCallback {}
        )
    }
}

@Preview
@Composable
fun BottomSheetErrorPreview() {
    SaltTheme {
        // R.string.generic_error is the resource id that the Error branch turns into the title.
        AddressSelectionBottomSheet(
            resource = Resource.Error(data = R.string.generic_error),
            deliveryChannelCallback = object : DeliveryAddressListCallback {}
        )
    }
}


@Preview()
@Composable
fun BottomSheetLoadingPreview() {
    SaltTheme {
        // Resource.Loading is passed as a plain value, with no data.
        AddressSelectionBottomSheet(
            resource = Resource.Loading,
            deliveryChannelCallback = object : DeliveryAddressListCallback {}
        )
    }
}

@Preview()
@Composable
fun BottomSheetLongListPreview() {
    SaltTheme {
        // Ten rows exercise the weighted, scrollable list with the buttons kept below it.
        AddressSelectionBottomSheet(
            resource = Resource.Success(data = createSampleLocations(10)),
            deliveryChannelCallback = object : DeliveryAddressListCallback {})
    }
}

/**
 * Builds size sample locations with ids, addresses and nicknames numbered from 1. For example,
 * size 3 gives addressIds "1", "2" and "3", so ids are unique and the addressId match in
 * showAddressList marks at most one row.
 */
private fun createSampleLocations(size: Int): List<DeliveryLocation> {
    val originalList = mutableListOf<DeliveryLocation>()
    repeat(size) {
        originalList.add(
            DeliveryLocation(
                deliveryLocationAddress = DeliveryLocationAddress(
                    addressId = (it + 1).toString(),
                    address = "Example Ltd, ${it + 1} Sample Street, Sampleton, AB1 2CD, United Kingdom",
                    nickname = "Example ${it + 1}",
                    null,
                    null,
                    null,
                    false,
                    "",
                    null,
                    false,
                    false
                ),
                null,
                DeliveryMethod.HOME_DELIVERY,
                null
            )
        )
    }
    // The returned list is the mutable list itself, typed as a read-only List.
    return originalList
}
