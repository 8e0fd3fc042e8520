/*
 * Renders a contact-details form whose fields come from loaded data, and picks what to show from a
 * DynamicFormState: a load request, an error screen with retry, a progress indicator, or a lazy
 * column of fields. DynamicFormScreen wraps the body in a Scaffold, DynamicFormContent stacks an
 * optional content block and a no-network header above it, and FormContent switches on the state.
 * These functions hold no form data of their own: field states, scroll state and focus requesters
 * are passed in from the caller, and every user action goes back out through a callback such as
 * onUpdateField or onSubmit.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ui.BackNavigationIcon
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.appBar
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * While the state is Loading, the app bar shows an empty title and no back icon, so onBackClick
 * can only fire once a form, an error or the empty state is shown.
 */
@Composable
fun DynamicFormScreen(
    title: String,
    state: DynamicFormState,
    fieldStates: Map<String, DynamicFieldState>,
    contentBlock: ContentBlockUiModel?,
    isEnabled: Boolean,
    contentBlockContent: @Composable () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    onLoad: () -> Unit,
    onRetryClick: () -> Unit,
    onContentBlockClick: () -> Unit,
    onBackClick: () -> Unit,
    onUpdateField: (String, String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    isWebViewDefined: Boolean,
    hasChanges: Boolean = true,
    isEmbedded: Boolean = false,
    lazyListState: LazyListState = rememberLazyListState(),
    orderIds: Map<String, List<String?>> = emptyMap(),
    footerContent: @Composable () -> Unit = {},
    noNetworkHeader: @Composable () -> Unit = {},
) {
    // System bar insets are applied only to a standalone screen; an embedded form takes no inset
    // padding here.
    Scaffold(
        modifier = (if (!isEmbedded) Modifier.systemBarsPadding() else Modifier)
            .testTag("dynamic_form_scaffold"),
        topBar = {
            // An embedded form has no top bar of its own
            if (!isEmbedded) {
                appBar(
                    if (state is DynamicFormState.Loading) "" else title,
                    navigationIcon = {
                        if (state !is DynamicFormState.Loading) {
                            BackNavigationIcon(onBackClick)
                        }
                    },
                )
            }
        },
    ) { paddingValues ->
        DynamicFormContent(
            contentBlock = contentBlock,
            isEnabled = isEnabled,
            onContentBlockClick = onContentBlockClick,
            noNetworkHeader = noNetworkHeader,
            state = state,
            onLoad = onLoad,
            onRetryClick = onRetryClick,
            fieldStates = fieldStates,
            hasChanges = hasChanges,
            contentBlockContent = contentBlockContent,
            onSubmit = onSubmit,
            onCancel = onCancel,
            modifier = Modifier.padding(paddingValues),
            lazyListState = lazyListState,
            orderIds = orderIds,
            onUpdateField = onUpdateField,
            focusRequesters = focusRequesters,
            isWebViewDefined = isWebViewDefined,
        )
        // footerContent is a sibling of the form column inside the Scaffold body, not part of it,
        // so it gets none of the paddingValues that the column receives.
        footerContent()
    }
}

/**
 * Can be used without a Scaffold; when lazyListState is not supplied, a remembered one is created
 * here, so the scroll position is then owned by this call site instead of the caller.
 */
@Suppress("LongMethod")
@Composable
fun DynamicFormContent(
    contentBlock: ContentBlockUiModel?,
    isEnabled: Boolean,
    onContentBlockClick: () -> Unit,
    noNetworkHeader: @Composable () -> Unit,
    state: DynamicFormState,
    onLoad: () -> Unit,
    onRetryClick: () -> Unit,
    fieldStates: Map<String, DynamicFieldState>,
    hasChanges: Boolean,
    contentBlockContent: @Composable () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    orderIds: Map<String, List<String?>> = emptyMap(),
    onUpdateField: (String, String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    isWebViewDefined: Boolean,
) {
    Column(
        modifier = modifier,
    ) {
        // The content block sits above the form in every state, including Loading and Error,
        // whenever the caller passes one.
        if (contentBlock != null) {
            // Tapping the block reports only through onContentBlockClick; nothing about the block
            // is passed down to the form below.
            ContentBlockComposable(
                contentBlock,
                onContentBlockClick,
                Modifier.testTag("dynamic_form_content_block"),
            )
        }

        // Drawn between the content block and the form; the default from DynamicFormScreen draws
        // nothing.
        noNetworkHeader()

        // Receives every form argument except the content block, its click handler and the header,
        // which are consumed at this level.
        FormContent(
            state = state,
            isEnabled = isEnabled,
            onLoad = onLoad,
            onRetryClick = onRetryClick,
            fieldStates = fieldStates,
            hasChanges = hasChanges,
            contentBlockContent = contentBlockContent,
            onSubmit = onSubmit,
            onCancel = onCancel,
            lazyListState = lazyListState,
            orderIds = orderIds,
            onUpdateField = onUpdateField,
            focusRequesters = focusRequesters,
            isWebViewDefined = isWebViewDefined,
        )
    }
}

/**
 * Chooses the body from the four DynamicFormState cases; only Loaded uses fieldStates, orderIds,
 * focusRequesters and the submit and cancel callbacks.
 */
@Composable
fun FormContent(
    state: DynamicFormState,
    isEnabled: Boolean,
    onLoad: () -> Unit,
    onRetryClick: () -> Unit,
    fieldStates: Map<String, DynamicFieldState>,
    hasChanges: Boolean,
    contentBlockContent: @Composable () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    orderIds: Map<String, List<String?>> = emptyMap(),
    onUpdateField: (String, String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    isWebViewDefined: Boolean,
) {
    when (state) {
        // Nothing loaded yet, so the form is requested
        DynamicFormState.Empty -> {
            // This runs once each time the Empty state is entered, not on every recomposition.
            // Nothing is drawn in this state.
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so if onLoad leaves the state at Empty,
                // recomposition does not call it again; a new call only happens after the state
                // leaves Empty and returns.
                onLoad()
            }
        }

        is DynamicFormState.Error -> {
            // The title comes from the error's own string resource, and the button text is a
            // shared resource; the button calls onRetryClick, not onLoad, so retrying depends on
            // the caller.
            EmptyOrErrorScreen(
                title = stringResource(state.messageRes),
                buttonText = stringResource(
                    com.renmero.mobile.android.core.R.string.messages_try_again,
                ),
                modifier = Modifier
                    .padding(horizontal = SaltTheme.dimens.standardPadding)
                    .testTag("dynamic_form_error_view"),
                onButtonClick = onRetryClick,
            )
        }

        is DynamicFormState.Loaded -> {
            // Field order follows form.allFields. Field states whose id matches no field are left
            // out, and a field with no stored state gets a fresh DynamicFieldState on each
            // recomposition.
            DynamicFormLazyColumn(
                mapFieldStates(state.form, fieldStates),
                hasChanges,
                isEnabled,
                contentBlockContent,
                onSubmit,
                onCancel,
                lazyListState,
                orderIds,
                state.form.title,
                onUpdateField,
                focusRequesters,
                isWebViewDefined,
            )
        }

        DynamicFormState.Loading -> {
            // Replaces the whole form area, while any content block and header above stay visible.
            LoadingScreen(Modifier.testTag("dynamic_form_progress_indicator"))
        }
    }
}

// Pairs every field of the form with its current state, or an empty state if it has none yet
fun mapFieldStates(
    form: Form,
    fieldStates: Map<String, DynamicFieldState>,
): Map<ContactDetailsForm, DynamicFieldState> =
    form.allFields.associateWith { field -> fieldStates[field.id] ?: DynamicFieldState() }
