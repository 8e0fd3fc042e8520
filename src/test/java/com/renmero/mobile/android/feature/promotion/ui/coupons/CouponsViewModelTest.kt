/*
 * Builds a CouponsViewModel for each test from hand-written collaborators and checks its state
 * flows straight after each call. The repository, event id provider and page view tracker each
 * record what reaches them. Tests read `fetches` for repository calls and `events` for analytics
 * events. The login result and the promo page flag come in as arguments. Every dispatcher handed
 * in is unconfined, and Main is replaced in setUp, so launched work has run by the time a call
 * returns and the asserts can read `.value` at once.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import android.app.Application
import android.content.Intent
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promotion.analytics.CouponImpressionEvent
import com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences
import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.feature.promotion.domain.usecase.FetchActivePromotionsUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.IsPromotionEnabledUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.SetPromotionEnabledUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coupons page: a failed login sends the user home, a failed load shows its error until a retry, each coupon impression is sent once, and back goes to the promotions page while it is on. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsViewModelTest {

    /**
     * The one coupon used throughout: the default fetch answer, the coupon compared against after
     * a retry, and the coupon whose impressions are reported.
     */
    private val coupon = Coupon("promo-1", "£1.00", "Muffins", emptyList(), null)
    /**
     * Gets one "coupons" entry per fetchActivePromotions call. For example, a first load plus one
     * retry leaves two entries.
     */
    private val fetches = mutableListOf<String>()
    /**
     * Collects every event passed to the EventIdProvider lambda, so impression events can be
     * filtered out by type.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Decides what fetchActivePromotions returns on each call, or throws. Tests replace it between
     * calls to turn a failing load into a working one.
     */
    private var answer: () -> Any? = { listOf(coupon) }

    /**
     * Main is replaced with an unconfined test dispatcher, so coroutines started on Main run at
     * once on the test thread. resetMain in tearDown undoes this for the next test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /** Hands out an id per page view and publishes it, as the app's tracker does. */
    private val pageViews = object : PageViewTracker {
        // replay = 1 keeps the latest record, so a collector that subscribes after
        // createPageViewId still receives it.
        val records = MutableSharedFlow<PageViewIdRecord>(replay = 1)
        // Each call makes a fresh random id and publishes it with the event's pageId. The `!!`
        // throws if the view model reports a page view event without a pageId.
        override fun createPageViewId(initialEvent: PageViewEvent): UUID =
            UUID.randomUUID().also { records.tryEmit(PageViewIdRecord(it, initialEvent.pageId!!, null)) }
        // No current or last page view id is ever known here, so both lookups return null.
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = records
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
    }

    /**
     * loginResult is what awaitLoginResult hands back, and promoPage decides whether the promo
     * page flag reads on.
     */
    private fun viewModel(loginResult: Result<Unit>, promoPage: Boolean = false) = CouponsViewModel(
        pageViews,
        FetchActivePromotionsUseCase(object : PromotionRepository {
            // Only fetchActivePromotions is counted and answers from `answer`. The other
            // repository calls return fixed values.
            override suspend fun applyPromotion(p0: UUID?, p1: String?): Any? = Unit
            override suspend fun fetchActivePromotions(): Any? { fetches += "coupons"; return answer() }
            override suspend fun fetchPromotions(p0: String?, p1: String?, p2: Int): Any? = emptyList<Any>()
        }),
        IsPromotionEnabledUseCase(preferences),
        SetPromotionEnabledUseCase(preferences),
        EventIdProvider { events += it; UUID.randomUUID() },
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        object : LoginUseCase {
            // The auth state flow never emits and the current state is always Authenticated, so
            // only awaitLoginResult varies between tests.
            override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
            override val currentAuthState = LoginUseCase.AuthState.Authenticated
            override suspend fun login(code: String, state: String) = Result.success(Unit)
            override suspend fun login(silent: Boolean, retry: Boolean, fromCache: Boolean, onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?) {}
            override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
            // The result the view model waits on. In the tests, a failure leads to NavigateToHome
            // with no fetch, and a success leads to loading coupons.
            override suspend fun awaitLoginResult() = loginResult
        },
        IsFeatureEnabledUseCase { flags -> promoPage && flags.single() == FeatureFlag.SHOW_PROMO_PAGE },
        object : FlowUseCase { override fun invoke(): StateFlow<*> = MutableStateFlow(true) },
    )

    /**
     * The promotion setting always reads off, and writes to it are dropped.
     */
    private val preferences = object : PromotionPreferences {
        override fun isEnabled(): Boolean = false
        override fun setEnabled(z: Boolean) {}
    }

    /**
     * A failed login must stop before any coupon fetch.
     */
    @Test
    fun aFailedLoginSendsTheUserHomeWithoutLoadingCoupons() {
        val viewModel = viewModel(Result.failure(IOException("no session")))

        // EventState's equality is relied on to compare the whole dialog state with one holding
        // NavigateToHome.
        assertEquals(EventState<PromotionAction?>(PromotionAction.NavigateToHome), viewModel.dialogStateFlow.value)
        assertEquals(emptyList<String>(), fetches)
    }

    /**
     * A throwing fetch leaves the exception in the UI state; a retry with a working answer
     * replaces it with the coupons.
     */
    @Test
    fun aFailedLoadShowsItsErrorUntilARetryLoadsTheCoupons() {
        // The same exception instance is kept so the assert can compare it with the state's error.
        val offline = IOException("offline")
        answer = { throw offline }
        val viewModel = viewModel(Result.success(Unit))
        assertEquals(offline, viewModel.uiStateFlow.value.error)

        // The answer is swapped before the retry, so the second fetch succeeds.
        answer = { listOf(coupon) }
        viewModel.onRetryClicked()
        assertEquals(listOf(coupon), viewModel.uiStateFlow.value.coupons)
        assertEquals(null, viewModel.uiStateFlow.value.error)
        // One fetch from creating the view model and one from the retry.
        assertEquals(2, fetches.size)
    }

    /**
     * Impressions count only after a page view is reported, and a repeated position is sent once.
     */
    @Test
    fun eachCouponImpressionIsSentOnceAndBackLeadsToPromotionsWhileOn() {
        val viewModel = viewModel(Result.success(Unit), promoPage = true)
        // Sent before reportPageView, so no CouponImpressionEvent may appear yet.
        viewModel.onCouponImpression(coupon, 0)
        assertEquals(0, events.filterIsInstance<CouponImpressionEvent>().size)

        // From here on, impressions are sent. The duplicate at position 0 is dropped, so the
        // sequences read 0 then 1.
        viewModel.reportPageView()
        viewModel.onCouponImpression(coupon, 0)
        viewModel.onCouponImpression(coupon, 0)
        viewModel.onCouponImpression(coupon, 1)
        assertEquals(listOf(0, 1), events.filterIsInstance<CouponImpressionEvent>().map { it.sequence })

        // With promoPage on, back leads to NavigateToPromotions rather than another action.
        viewModel.onBackPressed()
        assertEquals(PromotionAction.NavigateToPromotions, viewModel.dialogStateFlow.value.value)
    }
}
