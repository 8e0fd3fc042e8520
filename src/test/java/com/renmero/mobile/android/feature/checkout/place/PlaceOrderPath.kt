package com.renmero.mobile.android.feature.checkout.place

import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderLauncher
import com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderNavigatorAdapter
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity
import com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderActivityFieldInjector
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderViewModel
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.navigation.ConfirmationNavigation
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import localserver.LocalServer
import localserver.standInRetrofit

/** The place-order view model as the stand-in app's Hilt stand-in hands it to the place-order activity. */
private fun placeOrderViewModel(app: HiltStandInApp, server: LocalServer, handle: SavedStateHandle): PlaceOrderViewModel {
    val flags = IsFeatureEnabledUseCase { false }
    val scope = CoroutineScope(Job())
    val checkout = standInRetrofit(server).create(CheckoutApi::class.java)
    return PlaceOrderViewModel(
        handle, app.resources,
        PlaceOrderAnalytics(fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(), AppCoroutinesScope(scope, scope, scope), fake()),
        PlaceOrderUseCase(PlaceCheckoutRepository(checkoutDtoMapper(app), checkout, unused()), flags),
        FetchAdjustmentsUseCase(unused(), flags), SubmitAdjustmentsUseCase(unused(), flags),
        fake(), flags, PaymentProcessedMetricsHelper(unused()), fake(),
        ErrorMessageMapper(app.resources, ErrorMessageProvider(app.resources)), fake(),
    )
}

/**
 * The app's navigator over the built place path, with [app] set to host the place-order screen: the summary's
 * place-order route (ChallengeScreenArgs) starts the place-order activity.
 */
internal fun placeOrderNavigator(app: HiltStandInApp, server: LocalServer): ShoppingNavigator {
    val navigator = ShoppingNavigator(mapOf(ConfirmationNavigation::class.java to PlaceOrderNavigatorAdapter(PlaceOrderLauncher())))
    app.injectors += listOf(CheckoutPlaceOrderInjector::class.java)
    val others = app.inject
    app.inject = {
        if (it !is CheckoutPlaceOrderComposableActivity) others(it) else {
            BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
            PlaceOrderActivityFieldInjector.injectNavigator(it, navigator)
            PlaceOrderActivityFieldInjector.injectPaymentUi(it, fake())
            PlaceOrderActivityFieldInjector.injectUiHelper(it, StringToUriMapper())
        }
    }
    app.viewModels += mapOf(PlaceOrderViewModel::class.java to { handle -> placeOrderViewModel(app, server, handle) })
    return navigator
}
