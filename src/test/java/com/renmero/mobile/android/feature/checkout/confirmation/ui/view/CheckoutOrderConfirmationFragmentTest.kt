package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutConfirmationViewModel
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutResultDetailsUseCase
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutSummaryWidgetUseCase
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewStatusUseCase
import com.renmero.mobile.android.feature.common.di.FirebasePerformanceModule
import com.renmero.mobile.android.feature.common.performance.FirebasePerformanceTracker
import com.renmero.mobile.android.injection.FormatModule
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.math.BigDecimal
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirmation view model over [holder], as the app builds it; what its shown paths never call answers false, 0 or null. */
fun confirmationViewModel(holder: PendingConfirmationHolder): CheckoutConfirmationViewModel {
    val context = RuntimeEnvironment.getApplication()
    val resources = context.resources
    val earnings = EarningsSummaryFormatter(unused(), unused(), unused())
    val summaryModelFactory = SummaryModelFactory(
        PriceFormatter(resources, unused(), FormatModule.provideCharSequenceFactory()), SummaryAmountFormatter(unused()), SummaryFormatter(), unused(), resources,
    )
    return CheckoutConfirmationViewModel(
        holder,
        CheckoutResultDetailsUseCase(fake<MoneyFormatter> { _, args -> (args!![0] as Money).amount.toPlainString() }, unused(), unused(), earnings),
        CheckoutSummaryWidgetUseCase(unused(), unused(), earnings, SummaryWidgetMapper(unused(), resources), summaryModelFactory),
        InAppReviewStatusUseCase(unused(), unused(), unused()),
        unused(),
        FirebasePerformanceModule.PROVIDER.provideFirebasePerformanceMeter(
            FirebasePerformanceTracker(FirebasePerformanceModule.PROVIDER.provideFirebasePerformance()),
        ),
        unused(),
        unused(),
        ClipboardCopier(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
        unused(),
    )
}

/**
 * The order confirmation screen (placed from the app, with its notifications incentive: CheckoutJobTest): a swiped banner
 * carousel (the stand-in holds no adverts) hands its new position to the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckoutOrderConfirmationFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun start(holder: PendingConfirmationHolder, routes: MutableList<Navigator.Route>): HiltHostActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val navigator = object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        }
        val permissions = object : PermissionRequester by unused<PermissionRequester>() {
            override fun hasPermission(context: Context, permission: String) = false
        }
        app.injectors = listOf(CheckoutFragmentInjector::class.java)
        app.inject = {
            (it as CheckoutOrderConfirmationFragment).apply {
                navigationHandler = CheckoutNavigator(navigator, null, null, null, null, permissions)
                editOrderDialogContentLauncher = unused()
                roktPlacementBuilder = unused()
            }
        }
        app.viewModels = mapOf(CheckoutConfirmationViewModel::class.java to { _ -> confirmationViewModel(holder) })
        val activity = HiltHostActivity.start()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CheckoutOrderConfirmationFragment()).commitNow()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun placedOrder(): PendingConfirmationHolder {
        val gbp = Money.of(CurrencyUnit.GBP, BigDecimal("12.50"))
        val holder = PendingConfirmationHolder()
        holder.store(
            CheckoutResultArgs(
                "ORDER-1", null, TaxationMoney(gbp, null), gbp, emptyList(), emptyList(), emptyList(), null, null, null,
                false, false, null, null, null, emptyList(), false, null, 0, emptyList(),
            ),
        )
        return holder
    }

    private fun banner(id: String) = ProductsAdBanner(
        id, "module-$id", "Advert $id", id,
        listOf(ProductsAdBanner.BannerImage("", ProductsAdBanner.BannerResolution(600, 300), null, "Advert $id", "t-$id")),
        null, ContentSource.CITRUS_AD, emptyList(), null, null, null, null, null,
    )

    @Test
    fun aSwipedBannerCarouselHandsItsPositionToTheViewModel() {
        val activity = start(placedOrder(), mutableListOf())
        val fragment = activity.supportFragmentManager.fragments.single()
        val viewModel = ViewModelProvider(fragment)[CheckoutConfirmationViewModel::class.java]
        viewModel.onHorizontalBannerStateUpdate(
            HorizontalBannerState(listOf(banner("a"), banner("b")), AdPlacement.ORDER_CONFIRMATION),
        )

        composeRule.onNodeWithTag("order_confirmation_content")
            .performScrollToNode(hasTestTag("order_confirmation_horizontal_banner"))
        composeRule.onNodeWithContentDescription("Advert a").performTouchInput { swipeLeft() }
        composeRule.waitForIdle()

        val state = viewModel.getState().value as ConfirmationState.Success
        assertEquals(1, state.horizontalBannerState?.position)
    }
}
