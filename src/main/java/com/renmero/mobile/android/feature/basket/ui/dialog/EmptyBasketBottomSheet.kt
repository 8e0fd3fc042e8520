/*
 * Shows a modal sheet that asks the user to empty the basket, either all of it or only the
 * selected items. EmptyBasketBottomSheet owns the sheet state and a coroutine scope. Any option
 * tapped in the sheet, Cancel included, first hides the sheet and reports its action only once
 * hiding ends. A dismiss request from the sheet itself reports Cancel straight away. SheetModal
 * reads a count only from Partial banners, and SheetContent uses whether that count exists to pick
 * its texts and rows.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.model.BasketBanner
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmptyBasketBottomSheet(model: BasketBanner, onAction: (EmptyBasketBottomSheetAction) -> Unit) {
    val sheetScope = rememberCoroutineScope()
    // The sheet opens fully expanded with no half-open stop, so hide() moves it straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Hides the sheet first and reports the chosen action once hiding has finished.
    val launchHideSheet: (EmptyBasketBottomSheetAction) -> Unit = { action ->
        val hideFuture = sheetScope.launch { sheetState.hide() }
        hideFuture.invokeOnCompletion {
            // invokeOnCompletion also fires if the hide job is cancelled, so the action is still
            // reported in that case.
            onAction(action)
        }
    }

    // Used as the dismiss request, so Cancel is reported without calling hide().
    val onCancel = { onAction(EmptyBasketBottomSheetAction.Cancel) }

    SheetModal(
        sheetState,
        model,
        onCancel,
        launchHideSheet
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SheetModal(
    sheetState: SheetState,
    model: BasketBanner,
    onDismissRequest: () -> Unit,
    onAction: (EmptyBasketBottomSheetAction) -> Unit
) {
    // No drag handle is drawn at the top of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        dragHandle = null
    ) {
        // Only Partial models carry a count; any other model gives null and shows the
        // whole-basket variant.
        val count = (model as? BasketBanner.Partial)?.selectedQuantities
        // These callbacks go through launchHideSheet, so every row, Cancel included, hides the
        // sheet before its action is reported.
        SheetContent(
            count = count,
            onRemoveSelected = { onAction(EmptyBasketBottomSheetAction.RemoveSelected) },
            onRemoveAll = { onAction(EmptyBasketBottomSheetAction.RemoveAll) },
            onDismiss = { onAction(EmptyBasketBottomSheetAction.Cancel) }
        )
    }
}

@Composable
private fun SheetContent(
    count: Int?,
    onRemoveSelected: () -> Unit,
    onRemoveAll: () -> Unit,
    onDismiss: () -> Unit
) {
    // Any non-null count selects the selection variant, zero included. For example, a Partial
    // banner with selectedQuantities 3 gives the selection title, the selection remove-all text
    // and a remove-selected row formatted with 3.
    val shouldIncreaseItem = count != null
    val headerText = if (shouldIncreaseItem) {
        stringResource(ResourceIds.emptyBasketSelectionTitle)
    } else {
        stringResource(ResourceIds.emptyBasketTitle)
    }

    val removeAllText = if (shouldIncreaseItem) {
        stringResource(ResourceIds.emptyBasketSelectionRemoveAll)
    } else {
        stringResource(ResourceIds.emptyBasketRemoveAll)
    }

    Text(
        text = headerText,
        modifier = Modifier
            .padding(top = SaltTheme.spacing.medium)
            .padding(horizontal = SaltTheme.spacing.medium)
            .semantics {
                // Marks the title as a heading for accessibility services.
                heading()
            },
        style = SaltTheme.typography.primary
    )

    Spacer(Modifier.height(SaltTheme.spacing.medium))

    // In this branch count is smart-cast to Int and used as the string's format argument.
    if (count != null) {
        SheetItem(
            text = stringResource(
                ResourceIds.emptyBasketRemoveSelected,
                count
            ),
            onClick = onRemoveSelected
        )
    } else {
        // In the whole-basket variant, an explanatory message takes the place of the
        // remove-selected row.
        Text(
            text = stringResource(ResourceIds.emptyBasketMessage),
            modifier = Modifier
                .padding(horizontal = SaltTheme.spacing.medium),
            style = SaltTheme.typography.regular
        )

        Spacer(Modifier.height(SaltTheme.spacing.medium))
    }

    // Remove-all and Cancel rows are shown in both variants, in this order.
    SheetItem(
        text = removeAllText,
        onClick = onRemoveAll
    )

    SheetItem(
        text = stringResource(id = ResourceIds.cancel),
        onClick = onDismiss
    )
}

@Composable
private fun SheetItem(text: String, onClick: () -> Unit) {
    // Role.Button makes accessibility services announce each row as a button.
    ListItem(
        headlineContent = {
            Text(text = text)
        },
        modifier = Modifier
            .clickable(role = Role.Button, onClick = onClick),
        colors = ListItemDefaults.colors(
            containerColor = SaltTheme.colors.surface
        )
    )
}
