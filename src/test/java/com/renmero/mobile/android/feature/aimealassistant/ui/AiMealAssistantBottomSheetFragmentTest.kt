package com.renmero.mobile.android.feature.aimealassistant.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantCacheCleaner
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository
import com.renmero.mobile.android.feature.aimealassistant.data.SelectedImageProcessor
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.StartChatResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.mapper.MealAssistantMapper
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ClearConversationUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ObserveMealAssistantStateUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SaveMealPlanUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SendMealRequestUseCase
import com.renmero.mobile.android.feature.aimealassistant.entrypoint.AiMealAssistantEntryPointImpl
import com.renmero.mobile.android.feature.aimealassistant.entrypoint.AiMealAssistantEntryViewModel
import com.renmero.mobile.android.feature.aimealassistant.navigation.AiMealAssistantNavigator
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The assistant sheet as the toolbar opens it (the entry point's button, shown while the flag is on and the user signed in,
 * through AiMealAssistantNavigator): it greets the user and its close button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AiMealAssistantBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetGreetsAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val api = object : MealAgentApi {
            override suspend fun startChat() = StartChatResponseDto("c1", "Hello")
            override suspend fun sendMessage(request: SendMessageRequestDto) = TODO()
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val signedIn = object : ObserveUserLoggedInState { override fun invoke() = MutableStateFlow(AuthState.AUTHORISED) }
        val repository = AiMealAssistantRepository(
            api, MealAssistantMapper(), SelectedImageProcessor(app),
            AiMealAssistantCacheCleaner(app, fake<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 0L else null }),
            AppCoroutinesScope(scope, scope, scope),
            signedIn,
        )
        app.injectors = listOf(AiMealAssistantBottomSheetInjector::class.java)
        app.inject = {
            AiMealAssistantBottomSheetFieldInjector.injectNavigator(it as AiMealAssistantBottomSheetFragment, unused())
            AiMealAssistantBottomSheetFieldInjector.injectProductDetails(it, unused())
        }
        app.viewModels = mapOf(
            AiMealAssistantEntryViewModel::class.java to { _ ->
                val flagOn = object : IsFeatureEnabledFlowUseCase { override fun observe(featureFlag: FeatureFlag) = MutableStateFlow(true) }
                AiMealAssistantEntryViewModel({ true }, flagOn, signedIn)
            },
            AiMealAssistantViewModel::class.java to { _ ->
                AiMealAssistantViewModel(
                    app.resources, AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
                    ClearConversationUseCase(repository), SaveMealPlanUseCase(repository), SendMealRequestUseCase(repository),
                    ObserveMealAssistantStateUseCase(repository), fake(), fake<MoneyFormatter>(),
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        // The toolbar draws the entry inside its theme.
        activity.setContent { OspThemeContent { AiMealAssistantEntryPointImpl(AiMealAssistantNavigator()).ToolbarButton(Modifier) } }
        val fm = activity.supportFragmentManager

        composeRule.onNodeWithContentDescription(app.getString(R.string.aiMealAssistantButtonDescription)).performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Hello").assertExists()
        assertNotNull(fm.findFragmentByTag("AiMealAssistantBottomSheet"))

        composeRule.onNodeWithText(app.getString(R.string.close)).performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()
        assertNull(fm.findFragmentByTag("AiMealAssistantBottomSheet"))
    }
}
