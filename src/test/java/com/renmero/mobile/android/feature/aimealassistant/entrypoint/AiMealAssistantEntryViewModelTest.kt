/*
 * Builds AiMealAssistantEntryViewModel over hand-written fakes for both feature flag use cases and
 * the login state. It then changes the flag and auth flows and reads isAiMealAssistantEnabled
 * after queued main looper work has run.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The assistant's toolbar entry is on only while its flag is on and the user is signed in, from the first frame on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiMealAssistantEntryViewModelTest {

    @Test
    fun enabledOnlyWithTheFlagOnAndSignedIn() {
        // The flag is nullable so the test can check that an unknown value counts as off.
        val flag = MutableStateFlow<Boolean?>(true)
        val auth = MutableStateFlow(AuthState.AUTHORISED)
        val asked = mutableListOf<FeatureFlag>()
        val viewModel = AiMealAssistantEntryViewModel(
            object : IsFeatureEnabledUseCase {
                // Both flag fakes record each flag they are asked about, so the last assertion can
                // check that only the assistant flag was consulted.
                override fun isEnabled(vararg featureFlags: FeatureFlag) = featureFlags.all { asked += it; flag.value == true }
            },
            object : IsFeatureEnabledFlowUseCase {
                override fun observe(featureFlag: FeatureFlag) = flag.also { asked += featureFlag }
            },
            object : ObserveUserLoggedInState {
                override fun invoke() = auth
            },
        )
        // Idles the main looper before reading, so any update posted after a flow change is
        // applied first.
        val states = { shadowOf(Looper.getMainLooper()).idle(); viewModel.isAiMealAssistantEnabled.value }

        // This read skips idling: the value is already true right after construction.
        assertEquals(true, viewModel.isAiMealAssistantEnabled.value)
        auth.value = AuthState.LOADING
        assertEquals(false, states())
        auth.value = AuthState.AUTHORISED
        assertEquals(true, states())
        flag.value = null
        assertEquals(false, states())
        flag.value = false
        // Both inputs are off at once here, and the result stays false.
        auth.value = AuthState.UNAUTHORISED
        assertEquals(false, states())
        assertEquals(setOf(FeatureFlag.AI_MEAL_ASSISTANT), asked.toSet())
    }
}
