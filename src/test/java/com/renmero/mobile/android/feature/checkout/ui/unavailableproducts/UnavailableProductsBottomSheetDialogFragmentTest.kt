package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.mapper.UnavailableProductMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.util.UUID

/** The unavailable-products sheet: when the restrictions can't be fetched it reports "looks good" (5) to its caller and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UnavailableProductsBottomSheetDialogFragmentTest {

    private val api = object : CheckoutApi {
        override suspend fun clearBasket(): Result<CheckoutRestrictions, Throwable> = Result.Failure(IllegalStateException("offline"))
        override suspend fun addItem(itemId: UUID?, text: String?, flag: Boolean, defaultSelectedGroup: SelectedPaymentMethodGroup?) = error("not reached")
        override suspend fun confirmOrder(orderId: String, basketId: String, idempotencyKey: String, isFeatureEnabled: Boolean) = error("not reached")
        override suspend fun deleteItem(itemId: UUID) = error("not reached")
        override suspend fun fetchAdjustments(basketId: String, idempotencyKey: String, isFeatureEnabled: Boolean) = error("not reached")
        override suspend fun fetchBasket() = error("not reached")
        override suspend fun fetchOrder(orderId: String) = error("not reached")
        override suspend fun removeItem(itemId: UUID, text: String?) = error("not reached")
        override suspend fun replaceItem(itemId: UUID?, defaultSelectedGroup: SelectedPaymentMethodGroup?) = error("not reached")
        override suspend fun submitAdjustments(basketId: String, decision: String, idempotencyKey: String, estimationEnabled: Boolean?, isFeatureEnabled: Boolean) = error("not reached")
        override suspend fun updateItem(itemId: UUID, text: String?, flag: Boolean) = error("not reached")
    }

    private val tracker = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
    }

    @Test
    fun aFailedFetchReportsLooksGoodAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(UnavailableProductsFragmentComponent::class.java)
        app.inject = { (it as UnavailableProductsBottomSheetDialogFragment).performAlcoholAgeVerification = ActivityUseCase { _ -> Unit } }
        app.viewModels = mapOf(
            UnavailableProductsViewModel::class.java to { handle: SavedStateHandle ->
                UnavailableProductsViewModel(
                    CheckoutFetchUseCase(api),
                    object : SubmitBasketUseCase {
                        override suspend fun submit(items: List<BasketProductRequest>, basketId: UUID?, force: Boolean, addedByFunction: AddedByFunction?) = CheckoutEligibility.Eligible
                    },
                    { },
                    UnavailableProductMapper(null, null),
                    tracker,
                    FlowUseCase { MutableStateFlow(false) },
                    handle,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("UnavailableProductsBottomSheetDialogFragmentRequest", activity) { _, bundle -> result = bundle }
        val fragment = UnavailableProductsBottomSheetDialogFragment.newInstance(cartRestriction = true, shippingGroupData = null)

        fragment.show(activity.supportFragmentManager, "unavailable")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, result?.getInt("UnavailableProductsBottomSheetDialogResult"))
        assertTrue(fragment.isRemoving || fragment.dialog == null)
    }
}
