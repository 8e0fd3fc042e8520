/*
 * Shows a modal bottom sheet with a title, a description and one or two full-width action buttons.
 * The public composable hands its sheet state to BottomSheet and wraps each button tap so that a
 * coroutine started in a remembered scope hides the sheet, and the caller's callback then runs in
 * the same tap handler. A secondary button is drawn only when secondaryText is non-null.
 */
package com.renmero.mobile.android.core.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default state skips the partially expanded stop, so the sheet moves only between hidden and
 * fully expanded. dismissible is passed to BottomSheet as its isVisible argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PrimarySecondaryActionBottomSheet(
    scaffoldState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    title: String,
    description: String,
    primaryText: String,
    dismissible: Boolean = true,
    onPrimaryClick: () -> Unit,
    secondaryText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // This scope is tied to the composition, so hide coroutines launched from button taps are
    // cancelled if this sheet leaves the composition.
    val scope = rememberCoroutineScope()

    return BottomSheet(
        title = BottomSheetTitle(text = title),
        sheetState = scaffoldState,
        isVisible = dismissible,
        onDismissRequest = { onDismiss?.invoke() },
    ) {
        DescriptionText(text = description)

        ActionsButtons(
            primaryText = primaryText,
            onPrimaryClick = { scope.hideSheetAndRun(scaffoldState, onPrimaryClick) },
            secondaryText = secondaryText,
            onSecondaryClick = { scope.hideSheetAndRunIfCallback(scaffoldState, onSecondaryClick) },
        )
    }
}

@Composable
private fun DescriptionText(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = SaltTheme.dimensions.paddingMedium, vertical = SaltTheme.dimensions.paddingS),
        style = SaltTheme.typography.body,
    )
}

@Composable
private fun ActionsButtons(
    primaryText: String,
    onPrimaryClick: () -> Unit,
    secondaryText: String?,
    onSecondaryClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.padding(top = SaltTheme.dimensions.paddingS),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = onPrimaryClick,
            text = primaryText,
            style = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = SaltTheme.dimensions.paddingMedium, vertical = SaltTheme.dimensions.paddingS),
        )

        // Only the text decides whether the button appears. A null callback alone does not hide
        // it.
        if (secondaryText != null) {
            Button(
                onClick = onSecondaryClick ?: {},
                text = secondaryText,
                style = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth().padding(bottom = SaltTheme.dimensions.paddingMedium, top = SaltTheme.dimensions.paddingS, start = SaltTheme.dimensions.paddingMedium, end = SaltTheme.dimensions.paddingMedium),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.hideSheetAndRun(scaffoldState: SheetState, action: () -> Unit) {
    hideSheetAndRunIfCallback(scaffoldState, action)
}

// Hides the sheet asynchronously and runs the action right away, if there is one.
@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.hideSheetAndRunIfCallback(scaffoldState: SheetState, action: (() -> Unit)?) {
    // hide() suspends until the animation ends, so it must run inside launch.
    launch { scaffoldState.hide() }
    action?.invoke()
}
