/*
 * Renders the AI meal assistant chat screen as one stateless composable tree: a close row, a
 * scrolling list of chat messages, an optional preview of selected images and an input bar,
 * stacked in a column that shrinks above the keyboard. All state comes in through
 * AiMealAssistantUiState and every user action leaves through callbacks, so the caller owns the
 * conversation. AiMealAssistantContent keeps only a list scroll state and a focus requester, which
 * three effects use to focus the input at start, jump to the newest message and hold the bottom in
 * view when the viewport shrinks. addMessageItems hands each message to ChatItemContent, which
 * picks a renderer by message subtype.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantInputBar
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantMessageContent
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantReplyLoading
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRequestFailedContent
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantSelectedImagesPreview
import com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantUserMessage
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.flow.first
import org.joda.money.Money

// The callbacks' argument types under the names this file gives them.
private typealias ChatMessageAction = AiMealAssistantModel.ImportedMeal
private typealias AiMealAssistantFeedback = AiMealAssistantModel.ImportedMeal.Ingredient.Product
/**
 * The selection and dismissal aliases name the same Recipe type, so onSelect and onDismiss receive
 * the same kind of value and differ only in which callback runs.
 */
private typealias AiMealAssistantSelection = AiMealAssistantModel.RetailerRecipeSuggestions.Recipe
private typealias AiMealAssistantDismissal = AiMealAssistantModel.RetailerRecipeSuggestions.Recipe

/**
 * onImeAction is wired to the input bar's tertiary button, which is enabled only while
 * remainingImageSlots is above 0.
 */
@Composable
internal fun AiMealAssistantContent(
    uiState: AiMealAssistantUiState,
    network: UrlBuilder,
    onMessageClick: (Money) -> String,
    onCloseClick: () -> Unit,
    onInputChanged: (String) -> Unit,
    onSend: () -> Unit,
    onImeAction: () -> Unit,
    onImageSelected: (Int) -> Unit,
    onClose: (ChatMessage.Failure) -> Unit,
    onRetry: () -> Unit,
    onAction: (ChatMessageAction) -> Unit,
    onFeedback: (AiMealAssistantFeedback) -> Unit,
    onSelect: (AiMealAssistantSelection) -> Unit,
    onDismiss: (AiMealAssistantDismissal) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One state is shared by the LazyColumn and both scroll effects, so the effects act on the
    // list as it is laid out.
    val messagesListState: LazyListState = rememberLazyListState()
    val inputFocusRequester = remember { FocusRequester() }
    val windowInfo = LocalWindowInfo.current

    // Request input focus once the window is focused and a frame has been drawn.
    LaunchedEffect(windowInfo) {
        // Suspends until the window first reports focus; first ends the flow at the first true, so
        // focus is requested again only if windowInfo changes and the effect restarts.
        snapshotFlow { windowInfo.isWindowFocused }.first { it }
        // Waits one frame so the input bar that holds inputFocusRequester has been composed before
        // requestFocus runs.
        withFrameNanos { }
        inputFocusRequester.requestFocus()
    }

    // Keyed on both the size and the last message, so it reruns when a message is appended and
    // also when the last entry is swapped for another while the count stays the same.
    LaunchedEffect(uiState.messages.size, uiState.messages.lastOrNull()) {
        // The guard keeps lastIndex from being -1 on an empty list; scrollToItem jumps without
        // animating.
        if (uiState.messages.isNotEmpty()) messagesListState.scrollToItem(uiState.messages.lastIndex)
    }
    // When the viewport gets shorter, scroll by the lost height so the visible bottom stays in place
    LaunchedEffect(messagesListState) {
        // Starts at 0, so the first height emitted never triggers a scroll.
        var previousViewportHeight = 0
        snapshotFlow { messagesListState.layoutInfo.viewportSize.height }.collect { viewportHeight ->
            if (previousViewportHeight > viewportHeight) {
                // Example: the keyboard opens and the height drops from 1800 to 1100 px, so the
                // list scrolls forward by 700 px and the bottom items stay visible. Growth is not
                // mirrored, so the list does not scroll back when the keyboard closes.
                messagesListState.scrollBy((previousViewportHeight - viewportHeight).toFloat())
            }
            previousViewportHeight = viewportHeight
        }
    }

    // imePadding on this column shrinks the weighted list when the keyboard shows, and that
    // shrinking is the viewport change the effect above tracks.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SaltTheme.colors.pageColorPrimary)
            .imePadding(),
    ) {
        // Top bar with close button
        CloseButtonRow(onCloseClick)

        // Messages list
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = messagesListState,
            contentPadding = PaddingValues(SaltTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
            addMessageItems(
                uiState = uiState,
                network = network,
                onMessageClick = onMessageClick,
                onClose = onClose,
                onRetry = onRetry,
                onAction = onAction,
                onFeedback = onFeedback,
                onSelect = onSelect,
                onDismiss = onDismiss,
            )
        }

        // Preview of the selected images, shown when there are any
        if (uiState.selectedImages.isNotEmpty()) {
            AiMealAssistantSelectedImagesPreview(
                images = uiState.selectedImages,
                onImageSelected = onImageSelected,
            )
        }

        // Input area
        AiMealAssistantInputBar(
            text = uiState.inputText,
            onInputTextChanged = onInputChanged,
            onSend = onSend,
            isSendEnabled = uiState.canSubmit,
            isTertiaryEnabled = uiState.remainingImageSlots > 0,
            onTertiaryClick = onImeAction,
            focusRequester = inputFocusRequester,
        )
    }
}

/**
 * Adds one lazy item per message in list order, keyed by message id so each item keeps its
 * composition when messages are inserted or removed; the lazy list rejects duplicate keys.
 */
private fun LazyListScope.addMessageItems(
    uiState: AiMealAssistantUiState,
    network: UrlBuilder,
    onMessageClick: (Money) -> String,
    onClose: (ChatMessage.Failure) -> Unit,
    onRetry: () -> Unit,
    onAction: (ChatMessageAction) -> Unit,
    onFeedback: (AiMealAssistantFeedback) -> Unit,
    onSelect: (AiMealAssistantSelection) -> Unit,
    onDismiss: (AiMealAssistantDismissal) -> Unit,
) {
    val messages = uiState.messages
    // Every item gets the same isLatest value, taken from uiState.isAwaitingReply rather than from
    // the item's position.
    items(
        items = messages,
        key = { it.id },
    ) { message ->
        ChatItemContent(
            message = message,
            isLatest = uiState.isAwaitingReply,
            network = network,
            onMessageClick = onMessageClick,
            onClose = onClose,
            onRetry = onRetry,
            onAction = onAction,
            onFeedback = onFeedback,
            onSelect = onSelect,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun ChatItemContent(
    message: ChatMessage,
    isLatest: Boolean,
    network: UrlBuilder,
    onMessageClick: (Money) -> String,
    onClose: (ChatMessage.Failure) -> Unit,
    onRetry: () -> Unit,
    onAction: (ChatMessageAction) -> Unit,
    onFeedback: (AiMealAssistantFeedback) -> Unit,
    onSelect: (AiMealAssistantSelection) -> Unit,
    onDismiss: (AiMealAssistantDismissal) -> Unit,
) {
    // Picks one renderer per subtype. A Failure's retry button calls onClose with that message and
    // is disabled while a reply is awaited. An UnreadableReply passes a null onRetry. Only
    // AssistantMessage receives network and the remaining callbacks.
    when (message) {
        is ChatMessage.UserMessage -> AiMealAssistantUserMessage(
            message = message,
        )

        is ChatMessage.AssistantMessage -> AiMealAssistantMessageContent(
            component = message.component,
            network = network,
            onMessageClick = onMessageClick,
            onRetry = onRetry,
            onAction = onAction,
            onFeedback = onFeedback,
            onSelect = onSelect,
            onDismiss = onDismiss,
        )

        is ChatMessage.Pending -> AiMealAssistantReplyLoading()

        is ChatMessage.Failure -> AiMealAssistantRequestFailedContent(
            onRetry = {
                onClose(message)
            },
            enabled = !isLatest,
        )

        is ChatMessage.UnreadableReply -> AiMealAssistantRequestFailedContent(
            onRetry = null,
        )
    }
}

/**
 * Right-aligned tertiary button with a trailing icon; onCloseClick is its only click handling.
 */
@Composable
private fun CloseButtonRow(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(SaltTheme.spacing.small),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SaltButton(
            style = ButtonStyle.Tertiary,
            onClick = onCloseClick,
            text = stringResource(R.string.close),
            trailingIcon = painterResource(DrawableIds.ic_x),
        )
    }
}
