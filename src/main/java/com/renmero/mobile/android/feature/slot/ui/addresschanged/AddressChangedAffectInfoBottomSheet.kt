/*
 * Shows a modal bottom sheet that is open from its first composition, with a title row and close
 * icon, a description and two stacked buttons. It reports only a confirmation to the caller. Every
 * dismiss path launches a coroutine that first suspends on hiding the sheet and then sets one of
 * two remembered flags. A LaunchedEffect keyed on the sheet value and both flags reacts once the
 * sheet is Hidden, so the caller's callback fires after the hide has finished rather than from the
 * click itself.
 */
package com.renmero.mobile.android.feature.slot.ui.addresschanged

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.feature.slot.R

import kotlinx.coroutines.launch

/**
 * Stacks the primary and secondary buttons at full width, below the description with an extra
 * item-spacing gap on top.
 */
@Composable
private fun ActionsButtons(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) = Column(
    modifier = Modifier.padding(
        top = SaltTheme.spacing.itemSpacing
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    SaltButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = SaltTheme.spacing.edgePadding,
                vertical = SaltTheme.spacing.itemSpacing
            ),
        text = stringResource(id = R.string.c),
        type = SaltButtonType.Primary,
        onClick = onConfirmClick
    )
    // Unlike the first button, this one takes edge padding at the bottom, which keeps it off the
    // sheet's lower edge.
    SaltButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SaltTheme.spacing.edgePadding,
                top = SaltTheme.spacing.itemSpacing,
                end = SaltTheme.spacing.edgePadding,
                bottom = SaltTheme.spacing.edgePadding
            ),
        text = stringResource(id = R.string.b),
        type = SaltButtonType.Secondary,
        onClick = onCancelClick
    )
}

/**
 * A clickable box sized from a dimension resource; the icon's content description reuses the
 * string shown on the secondary button.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit
) = Box(
    modifier = Modifier
        .size(dimensionResource(id = R.dimen.c))
        .clickable { onClick() },
    contentAlignment = Alignment.TopStart
) {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.f),
        contentDescription = stringResource(id = R.string.b),
        tint = colorResource(id = R.color.h)
    )
}

/**
 * Body text spanning the sheet width, with the same horizontal edge padding as the buttons.
 */
@Composable
private fun DescriptionText() = Text(
    text = stringResource(id = R.string.a),
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = SaltTheme.spacing.edgePadding,
            vertical = SaltTheme.spacing.itemSpacing
        ),
    style = SaltTheme.typography.body
)

/**
 * The default state starts Expanded, so a caller that passes nothing gets a sheet that is already
 * open. confirmOnClick is the only outward signal, so closing or cancelling does not notify the
 * caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddressChangedAffectInfoBottomSheet(
    state: ModalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded),
    confirmOnClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Set only by the confirm button, after hide() has returned, and never set back to false here.
    val clickedOnConfirmFlag = remember {
        mutableStateOf(false)
    }
    // Set by both the close icon and the cancel button; it is read only as an effect key, so its
    // change just relaunches the effect into the non-confirm branch.
    val bottomSheetHiddenFlag = remember {
        mutableStateOf(false)
    }
    // Once the sheet is hidden, the confirm callback runs only if the confirm button was used
    LaunchedEffect(
        key1 = state.currentValue,
        key2 = clickedOnConfirmFlag.value,
        key3 = bottomSheetHiddenFlag.value
    ) {
        // The effect also relaunches as soon as the sheet becomes Hidden, before either flag is
        // set, so that run takes the else branch. The confirm branch runs on the later relaunch
        // caused by the flag change.
        if (state.currentValue == ModalBottomSheetValue.Hidden) {
            if (clickedOnConfirmFlag.value) {
                confirmOnClick()
            } else {
                state.hide()
            }
        }
    }
    // content is empty, so the layout draws nothing behind the sheet besides its scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                       .fillMaxWidth()
                       .padding(
                        all = SaltTheme.spacing.edgePadding
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Weight with fill = false lets a long title wrap within the space beside the
                    // close icon, while a short title keeps its own width.
                    Text(
                        text = stringResource(id = R.string.d),
                        modifier = Modifier.weight(weight = 1f, fill = false),
                        style = SaltTheme.typography.title
                    )
                    CloseButton(
                        onClick = {
                            coroutineScope.launch {
                                // Closing follows the same hide-then-flag path as the cancel
                                // button.
                                state.hide()
                                bottomSheetHiddenFlag.value = true
                            }
                        }
                    )
                }
                DescriptionText()
                ActionsButtons(
                    onConfirmClick = {
                        coroutineScope.launch {
                            // hide() suspends until the sheet has finished animating out, so the
                            // flag changes only while currentValue is already Hidden.
                            state.hide()
                            clickedOnConfirmFlag.value = true
                        }
                    },
                    onCancelClick = {
                        coroutineScope.launch {
                            state.hide()
                            bottomSheetHiddenFlag.value = true
                        }
                    }
                )
            }
        },
        sheetState = state,
        sheetBackgroundColor = colorResource(id = R.color.a),
        content = {}
    )
}

@Preview
@Composable
fun AddressSelectionBottomSheetPreview() =
    SaltTheme {
        // Uses the default Expanded state and a no-op callback, so the preview renders the sheet
        // open.
        AddressChangedAffectInfoBottomSheet(confirmOnClick = {})
    }
