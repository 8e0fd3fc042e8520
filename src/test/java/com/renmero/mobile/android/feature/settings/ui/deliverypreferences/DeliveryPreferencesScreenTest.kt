package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import android.app.Application
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The delivery preferences screen: the loaded preference is shown unchecked; checking it and saving sends the new
 * value to the save use case.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPreferencesScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val saved = mutableListOf<Any?>()

    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    @Test
    fun checkingAndSavingSendsTheNewValue() {
        val getter = answering<SegregationGetter> { _, _ ->
            Result.Success(DeliveryPreference("rpsp", "description", "Separate raw products", "false"))
        }
        val setter = answering<SegregationSetter> { _, args -> saved += args!![0]; Result.Success(Unit) }
        val viewModel = DeliveryPreferencesViewModel(
            answering<NotificationHandler> { _, _ -> null },
            RuntimeEnvironment.getApplication().resources,
            getter,
            setter,
            answering<PerformanceMonitor> { _, _ -> null },
        )
        composeRule.setContent {
            OspThemeContent { DeliveryPreferencesScreen(viewModel, ErrorMessageMapper(LocalContext.current)) }
        }

        composeRule.onNodeWithTag("delivery_preference_screen_checkbox_test_tag").performClick()
        composeRule.onNodeWithTag("delivery_preference_screen_save_button_test_tag").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>(true), saved)
    }
}
