/*
 * Builds a real CheckoutConfirmationViewModel from real use cases and formatters over
 * Robolectric's application, handing unused() to the other collaborators, and varies only the
 * InAppReviewStatusUseCase between cases. Each case gets a fresh view model, calls initUserPrompts
 * with the notification permission granted and reads the first unhandled action. The main
 * dispatcher is swapped for an unconfined test dispatcher while the cases run, so any coroutine
 * the view model launches on it runs at once, before the action is read.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutResultDetailsUseCase
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutSummaryWidgetUseCase
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewStatusUseCase
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The confirmation view model without a pending checkout result: it stays Loading, and without
 * the notification permission its first prompt is the notifications incentive (Retry); with it, the in-app review
 * (Dismiss) opens only when the review is on, not launched before, and there are more than three past orders.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutConfirmationViewModelTest {

    /**
     * Callers that test the review prompt pass their own InAppReviewStatusUseCase; the default is
     * built from unused() alone.
     */
    private fun viewModel(inAppReview: InAppReviewStatusUseCase = InAppReviewStatusUseCase(unused(), unused(), unused())): CheckoutConfirmationViewModel {
        // The Application configured by @Config, so resources and system services come from
        // Robolectric.
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources
        // One EarningsSummaryFormatter is shared by the result-details and summary-widget use
        // cases.
        val earnings = EarningsSummaryFormatter(unused(), unused(), unused())
        val summaryModelFactory = SummaryModelFactory(
            PriceFormatter(resources, unused(), unused()), SummaryAmountFormatter(unused()), SummaryFormatter(), unused(), resources,
        )
        // The clipboard copier gets the system ClipboardManager through the context, the only
        // system service this builder reads.
        return CheckoutConfirmationViewModel(
            PendingConfirmationHolder(),
            CheckoutResultDetailsUseCase(unused(), unused(), unused(), earnings),
            CheckoutSummaryWidgetUseCase(unused(), unused(), earnings, SummaryWidgetMapper(unused(), resources), summaryModelFactory),
            inAppReview,
            unused(),
            unused(),
            unused(),
            unused(),
            ClipboardCopier(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
            unused(),
        )
    }

    @Test
    fun withThePermissionTheReviewOpensOnlyAfterMoreThanThreeOrdersAndNeverTwice() {
        // Returns the first prompt of a fresh view model, or null when there is none; the fresh
        // view model keeps one case's handled action from hiding the next.
        fun prompt(orders: Int, launched: Boolean): ConfirmationAction? {
            // A reflective proxy answers getPastOrders with a success holding `orders` in both
            // counts, and every other method with null.
            val history = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderHistoryRepository::class.java)) { _, m, _ ->
                if (m.name == "getPastOrders") Result.Success(OrderHistory(orders, orders, emptyList(), null, null)) else null
            } as OrderHistoryRepository
            // isReviewLaunched reports the case's flag, and recordReviewLaunch keeps nothing, so a
            // launch in one call never changes a later answer.
            val review = object : InAppReviewRepository {
                override fun isReviewLaunched() = launched
                override fun recordReviewLaunch() {}
            }
            // The feature check says yes only when the flags asked for include IN_APP_REVIEWS.
            val viewModel = viewModel(InAppReviewStatusUseCase(IsFeatureEnabledUseCase { flag -> FeatureFlag.IN_APP_REVIEWS in flag }, history, review))
            viewModel.initUserPrompts(isNotificationsPermissionGranted = true)
            // getContentIfNotHandled gives the action once; a second read of the same event would
            // give null.
            return viewModel.getActions().value.getContentIfNotHandled()
        }
        // Set before any view model is built; the finally resets it so later tests see the normal
        // main dispatcher.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            // Four past orders, review on and never launched: the prompt is Dismiss.
            assertEquals(ConfirmationAction.Dismiss, prompt(orders = 4, launched = false))
            // Three orders gives no prompt, so the count must be strictly above three.
            assertNull(prompt(orders = 3, launched = false))
            // Four orders but already launched: no prompt.
            assertNull(prompt(orders = 4, launched = true))
        } finally {
            Dispatchers.resetMain()
        }
    }
}
