/*
 * Shows a progress row while LoginDeepLinkViewModel processes a login deep link, then reacts to
 * the events the view model emits. Handling starts once for each distinct URI, and completion
 * calls onSuccess. An error is kept in saveable state, so its dialog survives recreation.
 * Dismissing the dialog clears that error and calls onRetry.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun LoginDeepLinkHandlerContent(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(SaltTheme.spacing.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            color = SaltTheme.colors.indicator,
        )
        Text(
            text = stringResource(id = R.string.sso_connecting),
            color = SaltTheme.colors.text,
            style = SaltTheme.typography.body,
        )
    }
}

@Composable
internal fun LoginDeepLinkHandlerScreen(
    loginDeepLink: Uri,
    onSuccess: () -> Unit,
    onRetry: () -> Unit,
    viewModel: LoginDeepLinkViewModel = hiltViewModel(),
) {
    // Keyed on the URI, so recomposition does not repeat the handling, while a different link
    // starts it again.
    LaunchedEffect(loginDeepLink) {
        viewModel.handleDeepLink(loginDeepLink)
    }

    // Held here, not read from the view model, so the dialog comes back after recreation even once
    // the event has been taken.
    var error by rememberSaveable(stateSaver = LoginResultSaver) {
        mutableStateOf<LoginDeepLinkEvent.ShowError?>(null)
    }
    val eventState by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(eventState) {
        // Only the content returned by getContentIfNotHandled is acted on; a null result leaves
        // the screen unchanged.
        when (val event = eventState.getContentIfNotHandled()) {
            LoginDeepLinkEvent.LoginCompleted -> {
                onSuccess()
            }
            is LoginDeepLinkEvent.ShowError -> error = event
            null -> Unit
        }
    }
    LoginDeepLinkHandlerContent()
    // Copied to a local val because a delegated var cannot be smart-cast after the null check.
    val shownError = error
    if (shownError != null) {
        LoginDeepLinkHandlerErrorDialogKt.showErrorDialog(
            shownError.title,
            shownError.msg,
            {
                // Clearing first removes the dialog before onRetry runs.
                error = null
                onRetry()
            },
            currentComposer,
            0,
        )
    }
}

// Saves the shown error as [title, message]; an empty list means no error.
private val LoginResultSaver = listSaver<LoginDeepLinkEvent.ShowError?, String?>(
    save = { saveLoginResult(it) },
    restore = { restoreLoginResult(it) },
)

private fun saveLoginResult(showError: LoginDeepLinkEvent.ShowError?): List<String?> = if (showError != null) {
    listOf(showError.title, showError.msg)
} else {
    emptyList()
}

private fun restoreLoginResult(saveable: List<String?>): LoginDeepLinkEvent.ShowError? = if (saveable.isEmpty()) {
    null
} else {
    // Reads the title at index 0 and asserts a non-null message at index 1, the order
    // saveLoginResult writes them in; the title itself may be null.
    LoginDeepLinkEvent.ShowError(saveable[0], saveable[1]!!)
}
