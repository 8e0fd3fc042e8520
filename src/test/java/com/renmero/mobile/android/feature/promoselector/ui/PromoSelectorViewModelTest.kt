/*
 * Builds PromoSelectorViewModel with a submitter that logs each selection list and then fails with
 * a PromotionError every time, a feature check that always answers false, Unconfined dispatchers,
 * and null-returning proxies for the collaborators the tests don't inspect. Because coroutines run
 * inline, state and actions can be asserted right after each call.
 */
package com.renmero.mobile.android.feature.promoselector.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promoselector.domain.analytics.PromoSelectorAnalyticsEvents
import com.renmero.mobile.android.feature.promoselector.performancemonitoring.PromoSelectorPerformanceReporter
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.PromoSelectorEventFactory
import com.renmero.mobile.android.lib.promoselector.domain.usecase.PromotionUpdater
import com.renmero.mobile.android.lib.promoselector.model.PromotionError
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorResult
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSubmitter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Confirming the promotion selector: nothing changed cancels without a submission; a failed submission keeps the changes; its page view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoSelectorViewModelTest {

    /**
     * A JDK proxy for interface T whose every method returns null; a method with a primitive
     * return type would throw a NullPointerException when called through it.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Each submitted selection list, in call order; JUnit makes a new test instance per test
     * method, so the list starts empty each time.
     */
    private val submitted = mutableListOf<List<PromotionSelection>>()

    /**
     * Callers may swap in the page-view tracker and the event factory; every other dependency is
     * fixed here.
     */
    private fun viewModel(pageViews: PageViewTracker = none(), events: PromoSelectorEventFactory = none()) = PromoSelectorViewModel(
        PromotionUpdater(),
        object : PromotionSubmitter {
            override suspend fun submitPromotions(
                pageViewId: UUID?, promotionGroups: List<PromotionSelection>, checkId: String?, applyMultiPayment: Boolean,
            ): Result<Unit, Throwable> {
                submitted += promotionGroups
                return Result.Failure(PromotionError(IOException("offline")))
            }
        },
        pageViews,
        PromoSelectorMapper(),
        FeatureCheck { _, _ -> false },
        ApplicationProvider.getApplicationContext<Application>().resources,
        none<NotificationHandler>(),
        events,
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        PromoSelectorPerformanceReporter(none<Tracing>()),
    )

    @Test
    fun confirmingWithoutChangesCancelsWithoutSubmitting() {
        val viewModel = viewModel()
        var reloads = 0

        // Both lambdas bump the same counter, so the zero below shows that neither ran.
        viewModel.showConfirmation("check-1", { reloads++ }, { reloads++ })

        // The outcome arrives in actions as an EventState holding Cancelled.
        assertEquals(PromotionSelectorResult.Cancelled, (viewModel.actions.value as EventState<*>).value)
        assertEquals(0, reloads)
        assertEquals(0, submitted.size)
    }

    @Test
    fun aFailedSubmissionEndsTheReloadAndKeepsTheChanges() {
        val viewModel = viewModel()
        // One promotion in one subgroup of an OFFER group; the group's other lists are empty.
        val promotion = ToggleablePromotion("promo-1", 0, "Promotion", null, null, false)
        val group = ToggleablePromotionGroup(
            0, PromotionType.OFFER, "Offers", null,
            listOf(ToggleablePromotionSubgroup(0, false, listOf(promotion))), emptyList(), emptyList(), emptyList(),
        )
        viewModel.onPromotionsChanged(listOf(group), AnalyticsData.StandardAnalyticsData("order-1", "cart-1"))
        // Toggling promo-1 records the one change checked at the end.
        viewModel.onPromotionSelectedCallback(PromotionType.OFFER, 0, promotion)
        var ended = 0

        viewModel.showConfirmation("check-1", {}, { ended++ })

        // The failing submitter still received exactly one list, with promo-1 marked true.
        assertEquals(listOf(listOf(PromotionSelection("promo-1", true))), submitted)
        // Only the second lambda is counted; it runs once after the failure.
        assertEquals(1, ended)
        assertFalse(viewModel.state.value.isLoading)
        assertEquals(1, viewModel.state.value.promotionsChanged.size)
    }

    @Test
    fun theSelectorsPageViewReportsTheDisplayedModal() {
        var listener: ((UUID) -> Any?)? = null
        // A tracker proxy that keeps the listener passed to setEventListener and returns null for
        // everything else.
        val pageViews = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "setEventListener") listener = args[0] as (UUID) -> Any?
            null
        } as PageViewTracker
        // The real PromoSelectorAnalyticsEvents builds the event, so its type name is the one
        // checked.
        val viewModel = viewModel(pageViews, PromoSelectorAnalyticsEvents())

        // The listener has to be set by the time this returns, or the call below fails on the null
        // listener.
        viewModel.onPromotionsChanged(emptyList(), AnalyticsData.StandardAnalyticsData("order-1", "cart-1"))

        // Invokes the listener as the tracker would, with a fresh page-view id, and expects a
        // PageEvent back.
        val event = listener!!(UUID.randomUUID()) as PageEvent
        assertEquals("ORDER_DISCOUNT_FORM_OVERLAY_DISPLAYED", event.type.name)
    }
}
