/*
 * Shows a modal bottom sheet asking the user to confirm a slot change, with a title row, a
 * description and two action buttons. SlotChangeBottomSheet builds the sheet, and the private
 * composables below supply its parts. The caller's cancel and confirm callbacks are passed down
 * into them. The sheet's visibility comes from the ModalBottomSheetState passed in, and no button
 * changes that state here, so the caller must react to the callbacks to hide the sheet.
 */
package com.renmero.mobile.android.feature.slot.ui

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
 * The default state starts as Expanded, so a caller that omits it gets the sheet fully open on
 * first composition. The trailing empty content lambda means nothing is drawn behind the sheet.
 */
@ExperimentalMaterialApi
@Composable
fun SlotChangeBottomSheet(state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded), cancelOnClick: () -> Unit, confirmOnClick: () -> Unit) {
    // The scope belongs to this composition, so callbacks launched from it are cancelled if the
    // sheet leaves composition before they run.
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = SaltTheme.spacing.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f, fill = false) lets the title take at most the width left over by
                    // the close button without stretching to fill it. A long title therefore wraps
                    // instead of pushing the button off the row.
                    Text(
                        text = stringResource(id = R.string.J),
                        style = SaltTheme.typography.title,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                    // The close icon and the secondary button both lead to cancelOnClick, so the
                    // two ways of backing out behave the same.
                    CloseButton(onClick = {
                        scope.launch {
                            cancelOnClick()
                        }
                    })
                }

                DescriptionText()

                ActionsButtons(
                    onPrimaryClick = {
                        scope.launch {
                            confirmOnClick()
                        }
                    },
                    onSecondaryClick = {
                        scope.launch {
                            cancelOnClick()
                        }
                    },
                )
            }
        },
        sheetState = state,
        sheetBackgroundColor = colorResource(id = R.color.a),
    ) {}
}

/**
 * Primary confirms and secondary cancels, stacked full width in that order.
 */
@Composable
private fun ActionsButtons(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = SaltTheme.spacing.verticalPadding),
    ) {
        SaltButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SaltTheme.spacing.horizontalPadding, vertical = SaltTheme.spacing.verticalPadding),
            text = stringResource(id = R.string.I),
            type = SaltButtonType.Primary,
            onClick = onPrimaryClick,
        )
        // The bottom padding uses horizontalPadding rather than verticalPadding, which sets the
        // gap below the last button.
        SaltButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = SaltTheme.spacing.verticalPadding,
                    bottom = SaltTheme.spacing.horizontalPadding,
                    start = SaltTheme.spacing.horizontalPadding,
                    end = SaltTheme.spacing.horizontalPadding,
                ),
            text = stringResource(id = R.string.H),
            type = SaltButtonType.Secondary,
            onClick = onSecondaryClick,
        )
    }
}

@Composable
private fun DescriptionText() {
    Text(
        text = stringResource(id = R.string.G),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = SaltTheme.spacing.horizontalPadding,
                vertical = SaltTheme.spacing.verticalPadding,
            ),
        style = SaltTheme.typography.body,
    )
}

/**
 * A fixed-size clickable box that holds the close icon pinned to its top-start corner.
 */
@Composable
private fun CloseButton(onClick: () -> Unit) {
    Box(
        Modifier
            .size(dimensionResource(id = R.dimen.c))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.f),
            contentDescription = stringResource(id = R.string.H),
            tint = colorResource(id = R.color.h),
        )
    }
}

/**
 * Renders the description, buttons and close icon in a plain Column under SaltTheme with no-op
 * callbacks. It does not include the bottom sheet layout or the title row.
 */
@Preview
@Composable
fun SlotChangeBottomSheetPreview() {
    SaltTheme {
        Column {
            DescriptionText()
            ActionsButtons(
                onPrimaryClick = {},
                onSecondaryClick = {},
            )
            CloseButton {}
        }
    }
}
