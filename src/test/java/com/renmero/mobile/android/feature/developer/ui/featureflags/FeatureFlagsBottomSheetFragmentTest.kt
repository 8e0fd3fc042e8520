package com.renmero.mobile.android.feature.developer.ui.featureflags

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureFlagsQueryUseCase
import com.renmero.mobile.android.core.featureflags.domain.FeatureModel
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureToggleUseCase
import com.renmero.mobile.android.feature.developer.navigation.FeatureFlagsNavigator
import com.renmero.mobile.android.feature.developer.ui.featureflags.models.FeatureFlagKeys
import com.renmero.mobile.android.lib.developer.navigation.FragmentManagerNavigator
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The developer feature flags sheet, opened by its route (as the settings page's developer item sends it), lists the flags,
 * and a switched flag is stored with its new state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FeatureFlagsBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun aSwitchedFlagIsStoredWithItsNewState() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val flag = FeatureFlag.SEARCH_REDIRECT
        val stored = mutableListOf<Pair<Any?, Any?>>()
        val query = FeatureFlagsQueryUseCase { listOf(FeatureModel(flag, false)) }
        val update = fake<UpdateUserFeatureUseCase> { _, args -> stored += args!![0] to args[1]; Unit }
        app.injectors = listOf(FeatureFlagsBottomSheetInjector::class.java)
        app.viewModels = mapOf(
            FeatureFlagsViewModel::class.java to {
                FeatureFlagsViewModel(
                    query, FeatureToggleUseCase({ error("no push token here") }, IsFeatureEnabledUseCase { false }, update),
                    fake<ClearUserFeaturesUseCase>(), fake<Navigator>(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        FeatureFlagsNavigator().navigate(FragmentManagerNavigator(fm))
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentByTag("FeatureFlagsBottomSheetFragment") is FeatureFlagsBottomSheetFragment)
        composeRule.onNodeWithTag(FeatureFlagKeys.INSTANCE.switchKey(flag.id)).performSemanticsAction(SemanticsActions.OnClick)
        composeRule.waitForIdle()

        assertEquals(listOf<Pair<Any?, Any?>>(flag.id to true), stored)
    }
}
