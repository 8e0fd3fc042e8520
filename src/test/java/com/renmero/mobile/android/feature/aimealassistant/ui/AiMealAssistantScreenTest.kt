/*
 * Renders AiMealAssistantScreen with a real view model, repository and mapper over a fake
 * MealAgentApi. It types a request into the input bar, then checks both the request that reached
 * the network and how the reply's markdown-style text is drawn. All coroutines use
 * Dispatchers.Unconfined, so after the click and waitForIdle the reply is already in the state.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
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
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ClearConversationUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ObserveMealAssistantStateUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SaveMealPlanUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SendMealRequestUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The assistant sheet's screen: the greeting shows, and a typed request sent from the input bar brings the reply, its text
 * laid out as a paragraph and a bullet list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiMealAssistantScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule starts and
     * torn down after the compose rule finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aSentRequestShowsTheReplyAsParagraphAndList() {
        val context = RuntimeEnvironment.getApplication()
        // Collects only the message text of each request.
        val sent = mutableListOf<String?>()
        val api = object : MealAgentApi {
            override suspend fun startChat() = StartChatResponseDto("c1", "Hello")
            override suspend fun sendMessage(request: SendMessageRequestDto): SendMessageResponseDto {
                sent += request.message
                // The canned reply holds bold markup and a two-item dash list. The assertions
                // below expect the asterisks removed and each item as its own node.
                return SendMessageResponseDto("c1", listOf(MessageComponentDto.Text("An **omelette** needs:\n- 2 eggs\n- butter")))
            }
        }
        // One unconfined scope fills all three slots of AppCoroutinesScope, so repository work
        // runs inline on the calling thread.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val repository = AiMealAssistantRepository(
            api, MealAssistantMapper(), SelectedImageProcessor(context),
            AiMealAssistantCacheCleaner(context, fake<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 0L else null }),
            AppCoroutinesScope(scope, scope, scope),
            object : ObserveUserLoggedInState { override fun invoke() = MutableStateFlow(AuthState.AUTHORISED) },
        )
        // Both formatting fakes return strings built from their first argument; the MoneyFormatter
        // one prints the plain amount of the Money it gets. The notification manager gets a clock
        // that always returns 0.
        val viewModel = AiMealAssistantViewModel(
            context.resources, AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            ClearConversationUseCase(repository), SaveMealPlanUseCase(repository), SendMealRequestUseCase(repository),
            ObserveMealAssistantStateUseCase(repository), fake { _, args -> "https://images/${args!![0]}" },
            fake<MoneyFormatter> { _, args -> (args!![0] as Money).amount.toPlainString() },
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        composeRule.setContent {
            OspThemeContent {
                // The six leading callbacks are no-op lambdas, so only the view model drives this
                // test.
                AiMealAssistantScreen({}, {}, {}, {}, {}, {}, viewModel = viewModel)
            }
        }
        // The greeting from startChat appears without any user action, so the chat is opened as
        // the screen starts.
        composeRule.onNodeWithText("Hello").assertExists()

        // The input bar is found as the node that accepts text input, not by a label.
        composeRule.onNode(hasSetTextAction()).performTextInput("omelette")
        composeRule.onNodeWithText("Send").performClick()
        // waitForIdle lets recomposition catch up with the new state before the text lookups.
        composeRule.waitForIdle()
        // Exactly one request went out, and it carries the typed text.
        assertEquals(listOf<String?>("omelette"), sent)
        // The reply's text is split into a paragraph and a bullet list, one row per item.
        composeRule.onNodeWithText("An omelette needs:").assertExists()
        // Each list item is matched as its own text, without the leading dash.
        composeRule.onNodeWithText("2 eggs").assertExists()
        composeRule.onNodeWithText("butter").assertExists()
    }
}
