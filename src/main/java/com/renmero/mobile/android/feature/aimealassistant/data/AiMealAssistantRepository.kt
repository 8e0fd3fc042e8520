/*
 * Keeps the meal assistant chat as one StateFlow and runs each request through it. A user action
 * appends a Pending entry, and submitPending does the network work on the default scope and then
 * swaps that entry for the replies or a Failure. Every write goes through update or a
 * compareAndSet loop, so a concurrent reset (such as a logout) is not overwritten. A result whose
 * Pending entry has vanished is dropped. A conversation id is opened lazily by the first StartChat
 * or SendMessage and kept in the state.
 */
package com.renmero.mobile.android.feature.aimealassistant.data

import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto
import com.renmero.mobile.android.feature.aimealassistant.data.mapper.MealAssistantMapper
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantChat
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatRequest
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@javax.inject.Singleton
class AiMealAssistantRepository @javax.inject.Inject constructor(
    private val networkDataSource: MealAgentApi,
    private val mapper: MealAssistantMapper,
    private val promptMapper: SelectedImageProcessor,
    private val chatSession: AiMealAssistantCacheCleaner,
    private val dispatchers: AppCoroutinesScope,
    observeUserLoggedInState: ObserveUserLoggedInState,
) {

    private val mutableState: MutableStateFlow<AiMealAssistantChat> = MutableStateFlow(AiMealAssistantChat())
    val state: StateFlow<AiMealAssistantChat> = mutableState.asStateFlow()

    init {
        dispatchers.default.launch {
            // Any auth state other than AUTHORISED resets the chat. This drops any Pending entry,
            // so results still in flight find nothing to replace and are discarded.
            observeUserLoggedInState().filter { !(it == AuthState.AUTHORISED) }.collect {
                mutableState.value = AiMealAssistantChat()
                dispatchers.io.launch {
                    chatSession.clearCache()
                }
            }
        }
    }

    private fun appendMessages(chatMessages: List<ChatMessage>) =
        mutableState.update { it.copy(messages = it.messages + chatMessages) }

    /**
     * Swaps the entry with the same id for newMessages. For example, [U, P, X] with target P and
     * new [A1, A2] gives [U, A1, A2, X]. When the target is absent, the state is rewritten
     * unchanged. Returns hasMessage for the snapshot that was actually written.
     */
    private fun replaceMessage(target: ChatMessage, newMessages: List<ChatMessage>): Boolean {
        while (true) {
            val current = mutableState.value
            val targetIndex = current.messages.indexOfFirst { it.id == target.id }
            val next = if (targetIndex < 0) current else current.copy(
                messages = current.messages.subList(0, targetIndex) + newMessages + current.messages.subList(targetIndex + 1, current.messages.size),
            )
            // Fails and retries if another writer changed the state between the read and this
            // write.
            if (mutableState.compareAndSet(current, next)) {
                return current.hasMessage(target)
            }
        }
    }

    private suspend fun submitPending(pending: ChatMessage.Pending) {
        // The work runs in the default scope rather than the caller's, so cancelling the awaiting
        // caller does not cancel the request.
        dispatchers.default.async {
            // Cancellation is rethrown; every other failure becomes a failed result.
            val attempt = try {
                Result.success(fetchIfNeeded(pending))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            attempt.getOrNull()?.let { resolved ->
                replaceMessage(pending, resolved)
            }

            // A failure is only shown while its Pending entry is still present; after a reset it
            // is silently dropped.
            attempt.exceptionOrNull()?.let { error ->
                if (mutableState.value.hasMessage(pending)) {
                    Timber.w(error, "AI meal assistant request failed: %s", pending.request)
                    replaceMessage(pending, listOf(ChatMessage.Failure(pending.request)))
                }
            }
            attempt
        }.await()
    }

    private suspend fun fetchIfNeeded(pending: ChatMessage.Pending): List<ChatMessage> =
        when (val request = pending.request) {
            // The StartChat entry is removed inside openConversation, so the empty list leaves
            // nothing to replace. If an id already exists, the empty list simply deletes the
            // Pending entry.
            ChatRequest.StartChat ->
                if (mutableState.value.conversationId == null) {
                    openConversation(pending)
                    emptyList()
                } else emptyList()

            is ChatRequest.SendMessage -> requestConversation(request, pending)
        }

    private suspend fun requestConversation(request: ChatRequest.SendMessage, pending: ChatMessage.Pending): List<ChatMessage> {
        // A first message with no conversation opens one here, which also puts the greeting at the
        // top of the chat.
        val conversationId = mutableState.value.conversationId ?: openConversation(pending)
        val replies = mapper.mapMessages(
            networkDataSource.sendMessage(
                SendMessageRequestDto(
                    conversationId = conversationId,
                    message = request.message.takeUnless { it.isBlank() },
                    images = request.images.map(promptMapper::toBase64Payload).takeIf { it.isNotEmpty() },
                ),
            ).components,
        ).map(ChatMessage::AssistantMessage)
        // An answer with no mappable components still replaces the Pending entry, as an
        // UnreadableReply that keeps the request.
        return replies.ifEmpty { listOf(ChatMessage.UnreadableReply(request)) }
    }

    private suspend fun openConversation(pending: ChatMessage.Pending): String {
        val response = networkDataSource.startChat()
        val greeting: ChatMessage = ChatMessage.AssistantMessage(AiMealAssistantModel.Text(response.initialMessage))
        while (true) {
            val current = mutableState.value
            // Only a chat that still holds this pending entry takes the new conversation id; the
            // greeting goes first and every StartChat pending entry is dropped, so a StartChat needs
            // no later replacement.
            val next = if (!current.hasMessage(pending)) current else current.copy(
                conversationId = response.conversationId,
                messages = listOf(greeting) + current.messages.filterNot { it is ChatMessage.Pending && it.request == ChatRequest.StartChat },
            )
            if (mutableState.compareAndSet(current, next)) {
                if (current.hasMessage(pending)) {
                    return response.conversationId
                }
                // The write above left the state unchanged. Throwing here makes submitPending
                // produce a failure, which is then dropped because the Pending entry is gone.
                error(REASON_CHAT_CLEARED_WHILE_OPENING)
            }
        }
    }

    suspend fun sendMessage(userText: String, images: List<ImageSource>) {
        // Does nothing while any Pending entry exists.
        if (!mutableState.value.hasPendingMessage()) {
            val pending = ChatMessage.Pending(ChatRequest.SendMessage(userText, images))
            // The user message and its Pending entry are appended in one update, so they always
            // appear together and in this order.
            appendMessages(listOf(ChatMessage.UserMessage(userText, images), pending))
            submitPending(pending)
        }
    }

    suspend fun clearConversation() {
        // Starts a new conversation only on an empty chat. The stale-file cleanup runs on io
        // without being awaited.
        if (mutableState.value.isEmptyChat()) {
            dispatchers.io.launch {
                chatSession.deleteStaleFiles()
            }
            val pending = ChatMessage.Pending(ChatRequest.StartChat)
            appendMessages(listOf(pending))
            submitPending(pending)
        }
    }

    suspend fun resend(failure: ChatMessage.Failure) {
        if (!mutableState.value.hasPendingMessage()) {
            // The new Pending entry carries the failed request. It is submitted only if the
            // Failure was still in the chat when it was replaced.
            ChatMessage.Pending(failure.request).also { pending ->
                if (replaceMessage(failure, listOf(pending))) submitPending(pending)
            }
        }
    }

    private companion object {

        const val REASON_CHAT_CLEARED_WHILE_OPENING: String =
            "The chat was cleared while its conversation was opening"
    }
}
