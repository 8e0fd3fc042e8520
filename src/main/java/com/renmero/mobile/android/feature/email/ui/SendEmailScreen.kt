/*
 * Renders a Compose screen that lists email types under a heading and, when one is tapped, passes
 * it to the view model's sendEmail. The view model answers through its events state, whose content
 * is taken with getContentIfNotHandled to start the carried emailIntent and then call onDismiss.
 * Each resume of the screen calls onNeedHelpClicked, and SaltNotifications is drawn over the list.
 */
package com.renmero.mobile.android.feature.email.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.email.data.EmailType
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun SendEmailScreen(viewModel: SendEmailViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    OspThemeContent {
        val eventState by viewModel.events.collectAsStateWithLifecycle()
        val context = LocalContext.current
        // Opens the email app for a newly emitted event, then closes the screen.
        LaunchedEffect(eventState) {
            eventState.getContentIfNotHandled()?.let {
                context.startActivity(it.emailIntent)
                onDismiss()
            }
        }
        // Runs on every ON_RESUME, so it fires when the screen first appears and again after
        // returning from the started activity.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onNeedHelpClicked()
        }

        val viewState by viewModel.state.collectAsStateWithLifecycle()

        // SaltNotifications comes after the list inside the Box, so it is drawn on top of it.
        Box {
            SendEmailContent(
                viewState.emailTypes,
                viewModel::sendEmail
            )
            SaltNotifications(viewModel)
        }
    }
}

@Composable
fun SendEmailContent(emailTypes: List<EmailType>, onEmailTypeClick: (EmailType) -> Unit = {}) {
    LazyColumn(
        modifier = Modifier.background(SaltTheme.colors.background),
        contentPadding = PaddingValues(bottom = SaltTheme.spacing.standard)
    ) {
        item {
            Header()
        }
        items(emailTypes) { emailType ->
            Item(emailType.label) { onEmailTypeClick(emailType) }
        }
    }
}

@Composable
private fun Header() {
    Text(
        text = stringResource(ResourceIds.sendEmailTitle),
        modifier = Modifier
            .fillMaxWidth()
            .padding(SaltTheme.spacing.standard),
        style = SaltTheme.typography.heading
    )
}

@Composable
private fun Item(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(SaltTheme.spacing.standard)
    ) {
        Text(
            text = text,
            style = SaltTheme.typography.body
        )
    }
}
