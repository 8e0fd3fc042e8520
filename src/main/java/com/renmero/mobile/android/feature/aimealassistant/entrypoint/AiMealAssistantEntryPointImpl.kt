/*
 * Supplies the assistant's toolbar button to callers that only know the entry point interface. The
 * explicit-composer override wraps the composable overload in a lambda and runs it in the caller's
 * composition. The composable reads its enabled state from a Hilt view model and, on click, asks
 * the navigator to open the assistant with the host activity's fragment manager.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.feature.aimealassistant.navigation.AiMealAssistantNavigator
import com.renmero.mobile.android.lib.aimealassistant.AiMealAssistantEntryPoint
import com.renmero.mobile.android.lib.aimealassistant.navigation.AiMealAssistantParams
import javax.inject.Inject

internal class AiMealAssistantEntryPointImpl @Inject constructor(
    private val navigator: AiMealAssistantNavigator,
) : AiMealAssistantEntryPoint {

    // The interface is in compiled form (explicit composer): its call runs the composable body
    // below with the caller's composer.
    override fun ToolbarButton(
        modifier: androidx.compose.ui.r,
        composer: androidx.compose.runtime.r,
        changed: Int,
    ) {
        // The modifier arrives as the interface's type and is cast back to a Compose Modifier
        // before the call.
        val content: @Composable () -> Unit = { ToolbarButton(modifier as Modifier) }
        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, changed or 1)
    }

    @Composable
    fun ToolbarButton(
        modifier: Modifier,
    ) {
        val viewModel: AiMealAssistantEntryViewModel = hiltViewModel()

        val isEnabled by viewModel.isAiMealAssistantEnabled.collectAsStateWithLifecycle()

        // Throws if the composition has no activity, and the cast fails if the host is not a
        // FragmentActivity.
        val activity = checkNotNull(LocalActivity.current) as FragmentActivity

        // The fragment manager is read only when the button is clicked, not while composing.
        val openAssistantScreen = { navigator.navigate(AiMealAssistantParams(activity.supportFragmentManager)) }

        AiMealAssistantToolbarEntry(
            isEnabled = isEnabled,
            onClick = openAssistantScreen,
            modifier = modifier,
        )
    }
}
