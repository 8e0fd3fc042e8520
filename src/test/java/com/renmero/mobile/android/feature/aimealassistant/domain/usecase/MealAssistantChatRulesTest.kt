/*
 * Drives AiMealAssistantRepository through its use cases against a scripted MealAgentApi and reads
 * the chat from the repository's state flow after each call. Every coroutine runs on
 * Dispatchers.Unconfined, so each use case call has already updated the state when it returns, and
 * the assertions can read state.value directly. The first test follows a cleared chat through a
 * failed plan, a resend and a sign-out. The second saves a plan before any conversation exists and
 * expects the greeting to be fetched first.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantCacheCleaner
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository
import com.renmero.mobile.android.feature.aimealassistant.data.SelectedImageProcessor
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.MessageComponentDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.StartChatResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.mapper.MealAssistantMapper
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantChat
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatRequest
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.testing.fake
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The meal assistant chat: an empty chat opens a conversation with its greeting; a sent plan that fails shows as a failure,
 * which a resend answers in place; signing out wipes the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealAssistantChatRulesTest {

    @Test
    fun aFailedPlanIsResentInPlaceAndSigningOutWipesTheChat() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<SendMessageRequestDto>()
        // Only the first sendMessage call fails. The flag is cleared before the throw, so the
        // resend gets the canned reply.
        var failNext = true
        val api = object : MealAgentApi {
            override suspend fun startChat() = StartChatResponseDto("c1", "Hello")
            override suspend fun sendMessage(request: SendMessageRequestDto): SendMessageResponseDto {
                // Each request is recorded before the failure check, so the failed attempt appears
                // in sent alongside the resend.
                sent += request
                if (failNext) { failNext = false; throw IOException("offline") }
                return SendMessageResponseDto("c1", listOf(MessageComponentDto.Text("Try pasta")))
            }
        }
        // A mutable auth flow lets the test sign the user out later and watch the chat get wiped.
        val auth = MutableStateFlow(AuthState.AUTHORISED)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // The TimeProvider fake answers currentTimeMillis with 0 and every other call with null.
        val repository = AiMealAssistantRepository(
            api, MealAssistantMapper(), SelectedImageProcessor(context),
            AiMealAssistantCacheCleaner(context, fake<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 0L else null }), AppCoroutinesScope(scope, scope, scope),
            object : ObserveUserLoggedInState { override fun invoke() = auth },
        )
        // The cast lets the test read the current chat through value instead of collecting the
        // flow.
        @Suppress("UNCHECKED_CAST")
        val state = ObserveMealAssistantStateUseCase(repository).observeState() as StateFlow<AiMealAssistantChat>
        val greeting = ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Hello"))
        // A Failure is expected to carry this request: the plan's text with no images, matching
        // what savePlan is given below.
        val request = ChatRequest.SendMessage("dinner for two", emptyList())

        // Clearing an empty chat starts a conversation, so the state holds the id from startChat
        // and its greeting as the only message.
        ClearConversationUseCase(repository).clearHistory()
        assertEquals(AiMealAssistantChat("c1", listOf(greeting)), state.value)

        SaveMealPlanUseCase(repository).savePlan("dinner for two", emptyList<Any>())
        // The failure is taken from the state itself and handed back to sendRequest to resend it.
        val failure = state.value.messages.last() as ChatMessage.Failure
        assertEquals(listOf(greeting, ChatMessage.UserMessage("dinner for two", emptyList()), ChatMessage.Failure(request)), state.value.messages)

        // Resending replaces the failure with the reply in the same position, and the user message
        // is not added a second time.
        SendMealRequestUseCase(repository).sendRequest(failure)
        assertEquals(
            listOf(greeting, ChatMessage.UserMessage("dinner for two", emptyList()), ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Try pasta"))),
            state.value.messages,
        )
        // Both attempts, the failed one and the resend, went to the conversation opened by the
        // clear, with the same text.
        assertEquals(listOf("c1", "c1"), sent.map { it.conversationId })
        assertEquals(listOf("dinner for two", "dinner for two"), sent.map { it.message })

        // After the sign-out the chat equals a default-constructed AiMealAssistantChat.
        auth.value = AuthState.UNAUTHORISED
        assertEquals(AiMealAssistantChat(), state.value)
    }

    @Test
    fun aPlanSentBeforeAnyConversationGetsItsReply() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val api = object : MealAgentApi {
            override suspend fun startChat() = StartChatResponseDto("c1", "Hello")
            override suspend fun sendMessage(request: SendMessageRequestDto): SendMessageResponseDto =
                SendMessageResponseDto("c1", listOf(MessageComponentDto.Text("Try pasta")))
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val repository = AiMealAssistantRepository(
            api, MealAssistantMapper(), SelectedImageProcessor(context),
            AiMealAssistantCacheCleaner(context, fake<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 0L else null }), AppCoroutinesScope(scope, scope, scope),
            object : ObserveUserLoggedInState { override fun invoke() = MutableStateFlow(AuthState.AUTHORISED) },
        )

        // No clear comes first here, so savePlan has to open the conversation itself. The expected
        // chat shows the greeting before the user's plan and the reply.
        SaveMealPlanUseCase(repository).savePlan("dinner for two", emptyList<Any>())

        // The repository's state is read directly here, not through the observe use case.
        assertEquals(
            AiMealAssistantChat(
                "c1",
                listOf(
                    ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Hello")),
                    ChatMessage.UserMessage("dinner for two", emptyList()),
                    ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Try pasta")),
                ),
            ),
            repository.state.value,
        )
    }
}
