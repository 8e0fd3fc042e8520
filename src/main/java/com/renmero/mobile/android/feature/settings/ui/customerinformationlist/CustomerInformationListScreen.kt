/*
 * Renders the customer information settings screen in Compose from a view model's state flow and
 * its one-shot event flow. The top-level composable picks one branch in priority order: loading,
 * error, content, or an empty fallback. Each branch also hosts the view model's notifications. The
 * content builder assembles a lazy list whose rows depend on flags in CustomerInformationData. The
 * error path maps the error state to an illustration, texts and buttons through two builders, then
 * hands them to the shared empty-or-error screen, and user actions flow back to the view model
 * through method references.
 */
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
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.settings.ui.customerinformationlist.CustomerInformationListState.Error.Type
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull

/**
 * Entry composable: `resolveFragment` is passed as a function rather than a fragment instance, so
 * the fragment is looked up only when a string or event handler actually needs it.
 */
@Composable
fun CustomerInformationListScreen(
    viewModel: CustomerInformationListViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment,
) {
    OspThemeContent {
        // Tracking runs on every ON_RESUME, not once per composition, so coming back to this
        // screen from another one records a new page view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.trackStaticContentPageView()
        }

        // The constant key starts this collector once when the screen enters composition and keeps
        // it running across recompositions; it is cancelled only when the screen leaves
        // composition.
        LaunchedEffect("CustomerInformationListEventsListener") {
            // Only events that have not been handled yet are forwarded
            viewModel.eventState
                .mapNotNull { event -> event.getContentIfNotHandled() }
                .collect { event -> viewModel.handleMenuEvent(event, resolveFragment) }
        }

        // Collection pauses while the lifecycle is below STARTED, so state emitted in the
        // background shows up only once the screen is visible again.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        Box(modifier = Modifier.fillMaxSize()) {
            // Branch order decides precedence: a state with isLoading true and data also set shows
            // only the spinner, and an error hides any data.
            when {
                uiState.isLoading -> {
                    LoadingScreen(
                        modifier = Modifier.fillMaxSize().testTag("customer_information_loading"),
                    )
                    SaltNotifications(notificationHandler = viewModel)
                }

                uiState.error != null -> {
                    // `uiState` is a delegated property, so the compiler cannot smart-cast
                    // `uiState.error`; the value is copied to a local and checked again before
                    // use.
                    val error = uiState.error
                    if (error != null) {
                        // The title text is resolved here, at composition, and captured in the
                        // lambda, so onNeedHelpClicked receives finished text rather than a
                        // resource id.
                        val genericNoticeMessageTitle =
                            resolveFragment().getString(R.string.core_generic_notice_message_title)
                        ErrorScreen(
                            state = error,
                            onRetry = viewModel::reloadStaticContent,
                            onPrimary = { viewModel.onNeedHelpClicked(genericNoticeMessageTitle) },
                            onSecondary = viewModel::onEmailUsClicked,
                            modifier = Modifier.fillMaxSize().testTag("customer_information_error"),
                        )
                    }
                    // Notifications are declared after the error screen inside the same Box, so
                    // they are drawn above it.
                    SaltNotifications(notificationHandler = viewModel)
                }

                uiState.data != null -> {
                    val data = uiState.data
                    if (data != null) {
                        val genericNoticeMessageTitle =
                            resolveFragment().getString(R.string.core_generic_notice_message_title)
                        CustomerInformationListContent(
                            data = data,
                            promotedContent = uiState.contentBlockUiModel,
                            onInformationItemClicked = viewModel::onContentClicked,
                            onCallUsClicked = { viewModel.onNeedHelpClicked(genericNoticeMessageTitle) },
                            onEmailUsClicked = viewModel::onEmailUsClicked,
                            onChatClicked = viewModel::onChatWithUsClicked,
                            onContactUsClicked = viewModel::onContactUsClicked,
                            onPrivacyPolicyClicked = viewModel::onPrivacyPolicyClicked,
                            onOpenSourceClicked = viewModel::onCancelled,
                            onConsentPreferencesClicked = viewModel::onCookiePreferencesChosen,
                            onContentBlockClicked = viewModel::onContentBlockClicked,
                            modifier = Modifier.fillMaxSize().testTag("customer_information_content"),
                        )
                        SaltNotifications(notificationHandler = viewModel)
                    }
                }

                else -> {
                    // Reached when nothing is loading, there is no error and there is no data; the
                    // screen is then blank apart from notifications.
                    SaltNotifications(notificationHandler = viewModel)
                }
            }
        }
    }
}

/**
 * Builds the scrollable list; each visible section is its own lazy item, so sections that are
 * switched off add nothing to the list.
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
    run {
        LazyColumn(modifier = modifier) {
            // The promoted block, when present, is always the first row, above the leading spacer.
            if (promotedContent != null) {
                item {
                    ContentBlock(
                        model = promotedContent,
                        onClick = onContentBlockClicked,
                        modifier = Modifier.testTag("content_block"),
                    )
                }
            }

            item {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
            }

            // Call, email and chat are only offered when there is no contact-us entry
            if (data.contactUsUrl == null && (data.hasPhone || data.hasEmail || data.hasChat)) {
                // The header appears only together with at least one contact row; for example, no
                // contact-us URL, hasPhone true and the other flags false gives the header, "Call
                // us", a spacer and a divider.
                item {
                    Text(
                        text = stringResource(R.string.core_contact_options_title),
                        modifier = Modifier.padding(horizontal = SaltTheme.spacing.medium),
                    )
                }

                if (data.hasPhone) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_call_us),
                            onClick = onCallUsClicked,
                        )
                    }
                }
                if (data.hasEmail) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_email_us),
                            onClick = onEmailUsClicked,
                        )
                    }
                }
                if (data.hasChat) {
                    item {
                        ListRow(
                            text = stringResource(R.string.core_chat_with_us),
                            onClick = onChatClicked,
                        )
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.large))
                }
                item {
                    SaltDivider(modifier = Modifier.fillMaxWidth())
                }
            }
            // This condition is the exact opposite of the contactUsUrl test above, so a single
            // "Contact us" row and the call/email/chat group never appear together.
            if (data.contactUsUrl != null) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_contact_us),
                        onClick = onContactUsClicked,
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.large))
                }
                item {
                    SaltDivider(modifier = Modifier.fillMaxWidth())
                }
            }
            if (data.contents.isNotEmpty()) {
                // Rows are keyed by position, not by a stable id, and show only each
                // StaticContent's title; a click passes the whole item back to the caller.
                items(data.contents) { informationItem ->
                    ListRow(
                        text = informationItem.title,
                        onClick = { onInformationItemClicked(informationItem) },
                    )
                }
            }
            // Privacy policy and consent rows are independent flags and may both, one, or neither
            // appear after the information items.
            if (data.hasPrivacyPolicyUrl) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_privacy_policy),
                        onClick = onPrivacyPolicyClicked,
                    )
                }
            }
            if (data.userConsentRequired) {
                item {
                    ListRow(
                        text = stringResource(R.string.core_consent_preferences),
                        onClick = onConsentPreferencesClicked,
                    )
                }
            }
            // The closing spacer, divider and open-source row are added whatever the data holds,
            // so even an empty data object yields a non-empty list.
            item {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.large))
            }
            item {
                SaltDivider(modifier = Modifier.fillMaxWidth())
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

/**
 * One fixed-height, single-line row followed by a divider; its height comes from the spacing_16
 * dimension rather than from the text size.
 */
@Composable
private fun ListRow(
    text: String,
    onClick: () -> Unit,
) {
    // Modifier order matters: `clickable` comes before `padding`, so the horizontal padding is
    // part of the tap area; `background` comes before `clickable`, so the click ripple is drawn
    // over the background.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.background)
                .height(dimensionResource(R.dimen.spacing_16))
                .clickable(onClick = onClick)
                .padding(horizontal = SaltTheme.spacing.medium),
        verticalArrangement = Arrangement.Center,
    ) {
        // Long titles are cut to one line with an ellipsis so the row's fixed height is never
        // exceeded.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SaltTheme.typography.body,
        )
    }
    SaltDivider()
}

/**
 * Only NoInternetConnectionError gets its own illustration and title; every other error type falls
 * into the generic branch. Within each branch, showContactOptions picks the description; for
 * example, a no-connection error with contact options gives the lost-connection message.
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
 * Chooses the buttons: with contact options, primary is "Call us" and secondary is "Email us", and
 * onRetry is not offered; without them, only "Try again" wired to onRetry, with no secondary text
 * or action passed.
 */
private fun buildErrorActions(
    showContactOptions: Boolean,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
): ButtonPresentation =
    if (showContactOptions) {
        ButtonPresentation(
            primaryText = R.string.core_call_us,
            primaryAction = onPrimary,
            secondaryText = R.string.core_email_us,
            secondaryAction = onSecondary,
        )
    } else {
        ButtonPresentation(
            primaryText = R.string.core_try_again_button,
            primaryAction = onRetry,
        )
    }

/**
 * Combines the presentation and the actions into one EmptyOrErrorScreen call; both are rebuilt
 * from `state` on every recomposition.
 */
@Composable
private fun ErrorScreen(
    state: CustomerInformationListState.Error,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val presentation = buildErrorPresentation(state)
    val actions =
        buildErrorActions(
            showContactOptions = state.showContactOptions,
            onRetry = onRetry,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
        )

    EmptyOrErrorScreen(
        modifier = modifier,
        title = stringResource(presentation.title),
        image = presentation.illustration,
        description = stringResource(presentation.description),
        buttonText = stringResource(actions.primaryText),
        secondaryActionText =
            actions.secondaryText?.let {
                // The secondary label is resolved only when a secondary text exists, so the
                // retry-only case passes null and shows no second button text.
                stringResource(it)
            },
        onButtonClick = actions.primaryAction,
        secondaryAction = actions.secondaryAction,
    )
}
