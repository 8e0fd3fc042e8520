/*
 * Drives `AppStartupInitializer` with fakes on an unconfined scope, so `start()` runs the sync
 * chain on the calling thread. Each sync step records its name in `calls` and then emits on its
 * own shared flow, which the initializer observes before moving to the next step. The use cases
 * used after sync are dynamic proxies that log `Type.method` for each call. The tests check the
 * step order for a signed-in user, the reduced work for a signed-out user, a failed config
 * stopping the chain, and that a repeated flag emission does not rerun the post-auth load.
 */
package com.renmero.mobile.android.feature.startup.init

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource
import com.renmero.mobile.android.lib.auth.domain.model.DeviceTokenState
import com.renmero.mobile.android.lib.auth.domain.usecase.FetchTokenUseCase
import com.renmero.mobile.android.lib.auth.domain.usecase.ObserveAuthStateUseCase
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase
import com.renmero.mobile.android.lib.config.domain.usecase.SuspendConfigUseCase
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.product.domain.model.ProductLoadState
import com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start-up sync: token, then config, then feature flags and products; then the profile of a signed-in user. */
class AppStartupInitializerTest {

    /**
     * Log shared by the sync steps and every proxy. The assertions depend on its order and
     * contents.
     */
    private val calls = mutableListOf<String>()
    /**
     * Returned by any proxy's `isLoggedIn`; the signed-out test sets it to false.
     */
    private var loggedIn = true
    /**
     * The config step returns this value. A `Success` emits `Updated` on `configs`; anything else
     * emits `Unchanged`.
     */
    private var configResult: Result<*, Throwable> = Result.Success(Unit)

    // Records each call as Type.method and answers Unit (or false).
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        calls += "${T::class.java.simpleName}.${m.name}"
        // `isLoggedIn` answers `loggedIn`, other Boolean methods answer false, void methods answer
        // null, and every other return type gets `Unit`.
        when {
            m.name == "isLoggedIn" -> loggedIn
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.returnType == Void.TYPE -> null
            else -> Unit
        }
    } as T

    // Each step reports on its own stream once it has run, as the app's sources do.
    private val tokens = MutableSharedFlow<DeviceTokenState>(extraBufferCapacity = 1)
    /**
     * With no replay, only collectors already subscribed see an emission. The spare buffer slot
     * lets `tryEmit` succeed without suspending.
     */
    private val configs = MutableSharedFlow<ConfigChange>(extraBufferCapacity = 1)
    private val flags = MutableSharedFlow<FeatureFlagsStatus>(extraBufferCapacity = 1)

    /**
     * Fetching the session logs "token" and reports `Success` on `tokens`, which releases the next
     * step.
     */
    private val auth = object : AuthLocalDataSource {
        override suspend fun getSession(): kotlin.Result<Unit> = kotlin.Result.success(Unit).also { calls += "token"; tokens.tryEmit(DeviceTokenState.Success) }
        override fun getSessionFlow(): Flow<DeviceTokenState> = tokens
    }

    private fun initializer(): AppStartupInitializer {
        // `Unconfined` runs each coroutine on the caller until it suspends. That is why the tests
        // without `runBlocking` can assert right after `start()`.
        val io = CoroutineScope(Dispatchers.Unconfined)
        val config = StartupConfigUseCases(
            FetchTokenUseCase(auth),
            SuspendConfigUseCase { _ -> calls += "config"; configs.tryEmit(if (configResult is Result.Success) ConfigChange.Updated else ConfigChange.Unchanged); configResult },
            object : SyncFeaturesWithServerCoroutineUseCase {
                // Logs "flags" and emits `Success` on `flags`, the stream that
                // `SyncFeaturesWithServerUseCase` exposes to the initializer.
                override suspend fun invoke(): Result<Unit, Throwable> = Result.Success(Unit).also { calls += "flags"; flags.tryEmit(FeatureFlagsStatus.Success) }
            },
            ObserveAuthStateUseCase(auth),
            SyncFeaturesWithServerUseCase { flags },
            ConfigFlowUseCase { configs },
        )
        // Products report `SUCCESS` at once. Loyalty counts as enabled only when `LOYALTY` is
        // among the given flags. Every other dependency is a logging proxy.
        val postDi = StartupInitUseCases(
            fake<AuthPreferences>(), fake(), fake(), fake(), fake(), fake(), FlowProvider { MutableStateFlow(ProductLoadState.SUCCESS) },
            fake(), IsFeatureEnabledUseCase { flags -> FeatureFlag.LOYALTY in flags }, fake(), fake(),
        )
        // One scope for all three coroutine contexts. The provider hands back the same `postDi` on
        // every call.
        return AppStartupInitializer(AppCoroutinesScope(io, io, io), config, StartupInitUseCasesProvider { postDi })
    }

    @Test
    fun `a signed-in start syncs in order and then refreshes the profile`() = runBlocking {
        val initializer = initializer()
        initializer.start()

        assertTrue(initializer.getStatus().first().isSyncCompleted())
        // Only the first three entries have a fixed order. The post-sync entries are checked for
        // presence with `containsAll`.
        assertEquals(listOf("token", "config", "flags"), calls.take(3))
        assertTrue(calls.containsAll(listOf("RetryUseCase.execute", "StartupPrefStore.saveStartupState", "BasketResetUseCase.reset",
            "UpdateUserUseCase.execute", "RefreshSettings.execute", "LoyaltyRefreshUseCase.refresh", "AccessibilitySettingsRepository.fetchSettings")))
    }

    @Test
    fun `a signed-out start refreshes only the accessibility settings`() {
        // Makes every proxy's `isLoggedIn` answer false.
        loggedIn = false
        initializer().start()

        assertTrue("AccessibilitySettingsRepository.refresh" in calls)
        assertFalse("UpdateUserUseCase.execute" in calls)
        assertFalse("BasketResetUseCase.reset" in calls)
    }

    @Test
    fun `a failed config sync stops the chain before the feature flags`() {
        // The config step now returns this failure and emits `Unchanged`.
        configResult = Result.Failure(IllegalStateException("offline"))
        initializer().start()

        // Exact equality proves that nothing, flags included, ran after config.
        assertEquals(listOf("token", "config"), calls)
    }

    @Test
    fun `a late feature flags emission after start-up does not run the post-auth load again`() {
        initializer().start()
        // A second `Success` on `flags` after start-up. `BasketResetUseCase.reset` must still
        // appear only once.
        flags.tryEmit(FeatureFlagsStatus.Success)

        assertEquals(1, calls.count { it == "BasketResetUseCase.reset" })
    }
}
