package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.Loader
import com.renmero.mobile.android.core.ui.ResponsiveContainer
import com.renmero.mobile.android.core.ui.ScreenWrapper
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.feature.settings.ui.customerinformationlist.CustomerInformationListState.Error.Type
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.salt.components.divider.svDivider
import com.renmero.mobile.android.salt.components.notifications.SnackbarContainer
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.Spacing
import kotlinx.coroutines.flow.mapNotNull

/**
 * Renders the view model's state and forwards one-off events to handleMenuEvent, with
 * resolveFragment supplying the host fragment.
 */
@Composable
fun CustomerInformationListScreen(
    viewModel: CustomerInformationListViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment,
) {
    ScreenWrapper {
        // Runs on every resume, including when the user comes back from a screen opened by one of
        // the menu actions, not only on first display.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
        }

        // The constant key starts this collector once when the screen enters composition and keeps
        // it running across recompositions. Restarting it on every state change would risk
        // dropping events between collectors. consume() returning null filters out events that
        // were already handled.
        LaunchedEffect("CustomerInformationListEventsListener") {
            // Only events that have not been handled yet are forwarded
            viewModel.eventState
                .mapNotNull { event -> event.consume() }
                .collect { event -> viewModel.handleMenuEvent(event, resolveFragment) }
        }

        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background is picked up on return.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        Box(modifier = Modifier.fillMaxSize()) {
            // Branch order sets precedence: loading hides any error or content, and an error hides
            // content even if data is present.
            when {
                uiState.loading -> {
                    Loader(
                        modifier = Modifier.fillMaxSize().testTag("customer_information_loading"),
                    )
                    // Every branch hosts the snackbar container, so messages stay visible whatever
                    // the screen state is.
                    SnackbarContainer(viewModel = viewModel)
                }

                uiState.error != null -> {
                    val error = uiState.error
                    // uiState is a delegated property, so the null check in the when condition
                    // does not smart-cast. The value is read into a local and checked again.
                    if (error != null) {
                        // Resolved through the fragment's resources here and captured by the click
                        // lambda, so the view model receives plain text.
                        val genericNoticeMessageTitle =
                            resolveFragment().getString(R.string.core_generic_notice_message_title)
                        ErrorScreen(
                            state = error,
                            onRetry = viewModel::reload,
                            onPrimary = { viewModel.onCallUsClicked(genericNoticeMessageTitle) },
                            onSecondary = viewModel::onEmailUsClicked,
                            modifier = Modifier.fillMaxSize().testTag("customer_information_error"),
                        )
                    }
                    SnackbarContainer(viewModel = viewModel)
                }

                uiState.hasContent -> {
                    val data = uiState.data
                    if (data != null) {
                        val genericNoticeMessageTitle =
                            resolveFragment().getString(R.string.core_generic_notice_message_title)
                        CustomerInformationListContent(
                            data = data,
                            promotedContent = uiState.promotedContent,
                            onInformationItemClicked = viewModel::onInformationItemClicked,
                            onCallUsClicked = { viewModel.onCallUsClicked(genericNoticeMessageTitle) },
                            onEmailUsClicked = viewModel::onEmailUsClicked,
                            onChatClicked = viewModel::onChatClicked,
                            onContactUsClicked = viewModel::onContactUsClicked,
                            onPrivacyPolicyClicked = viewModel::onPrivacyPolicyClicked,
                            onOpenSourceClicked = viewModel::onOpenSourceClicked,
                            onConsentPreferencesClicked = viewModel::onConsentPreferencesClicked,
                            onContentBlockClicked = viewModel::onContentBlockClicked,
                            modifier = Modifier.fillMaxSize().testTag("customer_information_content"),
                        )
                        SnackbarContainer(viewModel = viewModel)
                    }
                }

                else -> {
                    SnackbarContainer(viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * Builds the settings menu in a fixed order: promoted block, contact section, information items,
 * privacy and consent rows, then the open source licences row.
 */
@Composable
private fun CustomerInformationListContent(
    data: CustomerInformationData,
    promotedContent: ContentBlockUiModel?,
    onInformationItemClicked: (StaticContent) -> Unit,
    onCallUsClicked: () -> Unit,
    onEmailUsClicked: () -> Unit,
    onChatClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onOpenSourceClicked: () -> Unit,
    onConsentPreferencesClicked: () -> Unit,
    onContentBlockClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ResponsiveContainer(fillHeight = true) { contentModifier, _, _ ->
        LazyColumn(modifier = modifier.then(contentModifier)) {
            // The promoted block goes above everything else, and only when one was provided.
            if (promotedContent != null) {
                item {
                    ContentBlock(
                        content = promotedContent,
                        onClick = onContentBlockClicked,
                        modifier = Modifier.testTag("content_block"),
                    )
                }
            }

            item {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.resolve(Spacing.x4)))
            }

            // Call, email and chat are only offered when there is no contact-us entry
            if (data.contactUsUrl == null && (data.showCallUs || data.showEmailUs || data.showChat)) {
                item {
                    Text(
                        text = stringResource(R.string.core_contact_options_title),
                        modifier = Modifier.padding(horizontal = SaltTheme.spacing.resolve(Spacing.x4)),
                    )
                }

                if (data.showCallUs) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_call_us),
                            onClick = onCallUsClicked,
                        )
                    }
                }
                if (data.showEmailUs) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_email_us),
                            onClick = onEmailUsClicked,
                        )
                    }
                }
                if (data.showChat) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_chat_with_us),
                            onClick = onChatClicked,
                        )
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.resolve(Spacing.x6)))
                }
                item {
                    svDivider(modifier = Modifier.fillMaxWidth())
                }
            }
            // This block and the call/email/chat block above cannot both appear, so the list has
            // at most one contact section.
            if (data.contactUsUrl != null) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_contact_us),
                        onClick = onContactUsClicked,
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.resolve(Spacing.x6)))
                }
                item {
                    svDivider(modifier = Modifier.fillMaxWidth())
                }
            }
            if (data.informationItems.isNotEmpty()) {
                items(data.informationItems) { informationItem ->
                    ListRow(
                        text = informationItem.title,
                        onClick = { onInformationItemClicked(informationItem) },
                    )
                }
            }
            if (data.showPrivacyPolicy) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_privacy_policy),
                        onClick = onPrivacyPolicyClicked,
                    )
                }
            }
            if (data.showConsentPreferences) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_consent_preferences),
                        onClick = onConsentPreferencesClicked,
                    )
                }
            }
            // This closing spacer, divider and licences row are always added, even when every flag
            // is false and there are no information items.
            item {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.resolve(Spacing.x6)))
            }
            item {
                svDivider(modifier = Modifier.fillMaxWidth())
            }
            item {
                ListRow(
                    text = stringResource(R.string.core_open_source_licences),
                    onClick = onOpenSourceClicked,
                )
            }
        }
    }
}

@Composable
private fun ListRow(
    text: String,
    onClick: () -> Unit,
) {
    // Fixed height plus single-line ellipsis keeps all rows the same size. clickable sits before
    // padding, so the whole width, padding included, is tappable.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.background)
                .height(dimensionResource(R.dimen.spacing_16))
                .clickable(onClick = onClick)
                .padding(horizontal = SaltTheme.spacing.resolve(Spacing.x4)),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SaltTheme.typography.body,
        )
    }
    // Every row draws its own divider underneath, so consecutive rows are already separated.
    svDivider()
}

/**
 * Only NoInternetConnectionError gets the connection-specific art and title. Every other type
 * falls back to the generic error presentation.
 */
@Composable
private fun buildErrorPresentation(error: CustomerInformationListState.Error): ErrorPresentation =
    when (error.type) {
        Type.NoInternetConnectionError ->
            ErrorPresentation(
                illustration = R.drawable.core_ui_illustration_scooter_falls_over,
                title = R.string.core_no_connection_notice_header,
                description =
                    if (error.showContactOptions) {
                        R.string.core_caused_by_lost_internet_connection_message
                    } else {
                        R.string.core_lack_of_internet_connection_message
                    },
            )

        else ->
            ErrorPresentation(
                illustration = R.drawable.core_ui_illustration_broken_truck_transparent,
                title = R.string.core_generic_error_message,
                description =
                    if (error.showContactOptions) {
                        R.string.core_caused_by_network_message
                    } else {
                        R.string.core_unexpected_failure_message
                    },
            )
    }

/**
 * With contact options, call and email replace retry entirely, so no retry button is offered.
 * Without them, only retry is shown and the secondary action stays unset.
 */
private fun buildErrorActions(
    showContactOptions: Boolean,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
): ButtonPresentation =
    if (showContactOptions) {
        ButtonPresentation(
            primary = R.string.core_call_us,
            primaryClick = onPrimary,
            secondary = R.string.core_email_us,
            secondaryClick = onSecondary,
        )
    } else {
        ButtonPresentation(
            primary = R.string.core_try_again_button,
            primaryClick = onRetry,
        )
    }

@Composable
private fun ErrorScreen(
    state: CustomerInformationListState.Error,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The texts and the buttons both branch on showContactOptions, so the description always
    // matches the actions offered.
    val presentation = buildErrorPresentation(state)
    val actions =
        buildErrorActions(
            showContactOptions = state.showContactOptions,
            onRetry = onRetry,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
        )

    EmptyState(
        modifier = modifier,
        subject = stringResource(presentation.title),
        illustration = presentation.illustration,
        description = stringResource(presentation.description),
        actionPrimary = stringResource(actions.primary),
        actionSecondary =
            actions.secondary?.let {
                // Resolved only when a secondary label exists; otherwise null is passed on.
                stringResource(it)
            },
        onActionPrimary = actions.primaryClick,
        onActionSecondary = actions.secondaryClick,
    )
}
