/*
 * Builds MainViewModel from small fakes and checks two outputs it pushes to its state: where
 * opening the basket leads, and which cutoff messages are shown. The main dispatcher and every
 * injected dispatcher run unconfined, so each call or emit has finished updating state by the next
 * line. The login fake hands out a fixed URL through its token callback. Cutoff messages enter
 * through a shared flow that the test emits into directly.
 */
package com.renmero.mobile.android.feature.main.ui

import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.UrlQueryUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.AuthFlowRunner
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.ChromeCustomTabsLoginWarmup
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.OverlayVisibility
import com.renmero.mobile.android.feature.onboardingflow.ui.OnboardingFlowHandler
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadTotalsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase
import com.renmero.mobile.android.lib.cutoff.CutoffController
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's view model: opening the basket signs a signed-out user in first; cutoff warnings show only within their minute. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {

    /**
     * viewModelScope launches on Dispatchers.Main; replacing it with an unconfined test dispatcher
     * runs that work at once on the test thread, and resetMain in tearDown undoes the swap.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * One entry per ResetBasketUseCase call, shared by every view model a test builds.
     */
    private val resets = mutableListOf<Unit>()
    /**
     * There is no replay, so a message emitted with no collector is lost; the one extra buffer
     * slot lets tryEmit succeed without waiting on the collector.
     */
    private val cutoffs = MutableSharedFlow<WarnerMessage>(extraBufferCapacity = 1)

    private val login = object : LoginUseCase {
        override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
        override val currentAuthState = LoginUseCase.AuthState.Unauthenticated
        override suspend fun login(code: String, state: String) = Result.success(Unit)
        // The only login path with output: it passes a fixed authorize URL to onToken, and the
        // signed-out case expects that URL back inside LaunchLoginUrl.
        override suspend fun login(silent: Boolean, retry: Boolean, fromCache: Boolean, onToken: (suspend (String) -> Unit)?, onAuthenticated: (() -> Unit)?) {
            onToken?.invoke("https://login.example/authorize")
        }
        override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
        override suspend fun awaitLoginResult() = Result.success(Unit)
    }

    private fun viewModel(loggedIn: Boolean): MainViewModel {
        // All three dispatcher slots are unconfined, so work sent to any of them finishes inside
        // the call that starts it.
        val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // The warm-up's auth runner always sees a signed-in repository; only the AuthPreferences
        // stub below follows loggedIn.
        val warmup = ChromeCustomTabsLoginWarmup(
            AuthFlowRunner(stub<AuthRepository> { if (it == "isLoggedIn") true else null }, IsFeatureEnabledUseCase { false }, unused(), unused(),
                UrlQueryUtils(), RuntimeEnvironment.getApplication().resources, unconfined, GetSelectedStoreUseCase { "s1" }),
            unused(),
        )
        // LoadTotalsUseCase always answers EDIT_ORDER, the basket type the signed-in case expects
        // in its event, and ResetBasketUseCase only records into resets.
        return MainViewModel(
            LoadTotalsUseCase { BasketType.EDIT_ORDER },
            FakePageViewTracker(),
            EventIdProvider { java.util.UUID.randomUUID() },
            ResetBasketUseCase { resets += Unit },
            IsFeatureEnabledUseCase { false },
            GetSelectedStoreUseCase { "s1" },
            stub<AuthPreferences> { if (it == "isLoggedIn") loggedIn else null },
            login,
            unused(),
            fake(),
            unused(),
            warmup,
            OnboardingFlowHandler(unused(), unused(), unused()),
            OverlayVisibility(),
            object : CutoffController {
                // The view model observes the test's own flow, so each tryEmit below feeds it
                // directly.
                override fun observeCutoff() = cutoffs
                override fun reset() {}
            },
        )
    }

    @Test
    fun aSignedInUserGoesToTheBasketAndASignedOutOneToTheLoginPage() {
        val signedIn = viewModel(loggedIn = true)
        // Returns true when the basket opens directly; the resulting event keeps the merged order
        // id but not the abandoned-basket flag.
        assertTrue(signedIn.openBasket(BasketScreenArgs.Regular(showAbandonedBasketNotification = true, mergedOrderId = "o1")))
        assertEquals(
            MainNavigationEvent.InstantShopNavigation.RegularBasket(BasketType.EDIT_ORDER, mergedOrderId = "o1"),
            signedIn.state.value.value,
        )
        // A signed-in basket opening resets the basket once. This is checked before the signed-out
        // model is built, because resets is shared between them.
        assertEquals(1, resets.size)

        val signedOut = viewModel(loggedIn = false)
        assertFalse(signedOut.openBasket(null))
        // When signed out, openBasket returns false and the state carries the URL from the login
        // fake.
        assertEquals(MainNavigationEvent.LaunchLoginUrl("https://login.example/authorize"), signedOut.state.value.value)
    }

    @Test
    fun slotAndCutoffWarningsShowOnlyWithinTheMinuteOfTheirTrigger() {
        val viewModel = viewModel(loggedIn = true)
        val late = WarnerMessage(ZonedDateTime.now().minusMinutes(2), WarnerMessage.WarningType.SlotExpireWarning)
        cutoffs.tryEmit(late)
        // Two minutes after its trigger, a slot expiry warning is dropped, so the state stays
        // null.
        assertEquals(null, viewModel.state.value.value)

        val due = WarnerMessage(ZonedDateTime.now().minusSeconds(10), WarnerMessage.WarningType.OrderCutoffWarning)
        cutoffs.tryEmit(due)
        // Ten seconds after its trigger, an order cutoff warning is shown, wrapped unchanged.
        assertEquals(MainNavigationEvent.ShowCutoffWarning(due), viewModel.state.value.value)

        val expired = WarnerMessage(ZonedDateTime.now().minusHours(1), WarnerMessage.WarningType.OrderCutoffExpired)
        cutoffs.tryEmit(expired)
        // An hour-old cutoff-expired message is still shown, so the one-minute window does not
        // apply to that type.
        assertEquals(MainNavigationEvent.ShowCutoffWarning(expired), viewModel.state.value.value)
    }
}
