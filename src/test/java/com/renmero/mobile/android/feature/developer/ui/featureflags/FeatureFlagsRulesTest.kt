/*
 * Tests the developer feature-flags view model against small in-memory fakes, so each side effect
 * can be read back directly. The overrides map is the one store behind both the enabled check and
 * the update use case. The calls list records, in order, every push-token manager method that is
 * invoked, plus "clear" for the clear use case. Setting Main to Unconfined runs work the view
 * model starts on the main dispatcher inline, so state can be asserted right after each call.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.FeatureModel
import com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase
import com.renmero.mobile.android.feature.developer.domain.model.FeatureFlagEvent.FeatureFlagsReset
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureFlagsQueryUseCaseImpl
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureToggleUseCase
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Developer flag overrides: switching push notifications on stores it and submits the push token; a reset clears the overrides and reports it. */
class FeatureFlagsRulesTest {

    /**
     * Written by the update fake, read by the enabled check and emptied by the clear fake; a flag
     * with no entry reads as off.
     */
    private val overrides = mutableMapOf<String, Boolean>()
    /**
     * Holds the name of each PushTokenManager method called, plus "clear" when the clear use case
     * runs.
     */
    private val calls = mutableListOf<String>()
    /**
     * single() throws unless exactly one flag is asked about per call.
     */
    private val enabled = IsFeatureEnabledUseCase { flags -> overrides[flags.single().id] ?: false }
    /**
     * Only PUSH_NOTIFICATIONS is listed, so the view state holds at most this one feature.
     */
    private val query = FeatureFlagsQueryUseCaseImpl(enabled) { listOf(FeatureFlag.PUSH_NOTIFICATIONS) }
    /**
     * The token-manager lambda makes a new recording fake on each call. The update fake takes
     * args[0] as the flag id and args[1] as its new value.
     */
    private val viewModel = FeatureFlagsViewModel(
        query,
        FeatureToggleUseCase(
            { fake<PushTokenManager> { name, _ -> calls += name; null } },
            enabled,
            fake<UpdateUserFeatureUseCase> { _, args -> overrides[args!![0] as String] = args[1] as Boolean; Unit },
        ),
        fake<ClearUserFeaturesUseCase> { _, _ -> calls += "clear"; overrides.clear(); Unit },
        unused(),
    )

    /**
     * Must run before any test touches the view model, so that its main-dispatcher work runs
     * inline.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun switchingPushNotificationsOnStoresItAndSubmitsTheToken() {
        // The model passed in says off, so toggling it must turn the flag on.
        viewModel.toggleFeature(FeatureModel(FeatureFlag.PUSH_NOTIFICATIONS, false))

        assertEquals(mapOf(FeatureFlag.PUSH_NOTIFICATIONS.id to true), overrides)
        // A single submitToken call shows that turning push on submits the token exactly once.
        assertEquals(listOf("submitToken"), calls)
        // The state reloads from overrides, so it now reports the flag as on.
        assertEquals(listOf(FeatureModel(FeatureFlag.PUSH_NOTIFICATIONS, true)), viewModel.state.value.features)
    }

    @Test
    fun aResetClearsTheOverridesReloadsAndReportsIt() {
        // Seeded so the reset has an override to clear.
        overrides[FeatureFlag.PUSH_NOTIFICATIONS.id] = true
        // Setting a term lets the test show that the reset empties it.
        viewModel.setSearchTerm("push")

        viewModel.resetFeatures()

        assertEquals(listOf("clear"), calls)
        // Expects an empty search term, the flag reloaded as off because overrides were cleared,
        // and the FeatureFlagsReset event.
        assertEquals(FeatureFlagsViewModel.FeatureFlagsViewState("", listOf(FeatureModel(FeatureFlag.PUSH_NOTIFICATIONS, false)), FeatureFlagsReset), viewModel.state.value)
    }
}
