/*
 * Builds the unavailable-products view model from fakes and checks what it publishes just after
 * construction and after one click. The fake CheckoutApi fails on clearBasket, and the fake
 * SubmitBasketUseCase counts its calls in submitted. The cartRestriction flag reaches the view
 * model through SavedStateHandle. Each test builds its own view model with viewModel(). One-shot
 * actions are read from actionStateFlow with getContentIfNotHandled, and the list state is read
 * from state.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.mapper.UnavailableProductMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.basket.ui.unavailable.ItemsState
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The unavailable-products sheet's view model: a failed fetch reports an unknown error, the
 * redirect button picks the slot or the trolley by the restriction type, and nothing is removed
 * before the items are loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnavailableProductsViewModelTest {

    /**
     * Counts calls to the fake submit use case. JUnit 4 makes a new test-class instance for each
     * test method, so the count starts at 0 in every test.
     */
    private var submitted = 0

    /**
     * Only clearBasket returns a value: a Failure carrying "offline". Every other method throws
     * through error(), so any call to one of them fails the test.
     */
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

    private val tracker = FakePageViewTracker()

    /**
     * Only cartRestriction varies between tests. It is stored under the "cartRestriction" key, and
     * the redirect test expects true to give ChangeSlot and false to give BackToTrolley. The
     * notification manager runs on Dispatchers.Unconfined with a clock fixed at 0L.
     */
    private fun viewModel(cartRestriction: Boolean) = UnavailableProductsViewModel(
        CheckoutFetchUseCase(api),
        object : SubmitBasketUseCase {
            // Records the call and answers Eligible, so the only thing observed is whether submit
            // was reached.
            override suspend fun submit(items: List<BasketProductRequest>, basketId: UUID?, force: Boolean, addedByFunction: AddedByFunction?): CheckoutEligibility {
                submitted++
                return CheckoutEligibility.Eligible
            }
        },
        { },
        UnavailableProductMapper(null, null),
        tracker,
        FlowUseCase { MutableStateFlow(false) },
        SavedStateHandle(mapOf("cartRestriction" to cartRestriction)),
        SaltNotificationManager(Dispatchers.Unconfined) { 0L },
    )

    @Test
    fun `a failed fetch reports an unknown error and keeps loading`() {
        // Nothing is called after construction, so the assertions read what the view model has
        // already published when its constructor returns.
        val viewModel = viewModel(cartRestriction = true)
        // The failure arrives as a one-shot UnknownError action, while state stays Loading because
        // no items were mapped.
        assertEquals(UnavailableProductsAction.UnknownError.instance, viewModel.actionStateFlow.value.getContentIfNotHandled())
        assertEquals(ItemsState.Loading, viewModel.state.value)
    }

    @Test
    fun `the redirect button changes the slot or goes back to the trolley`() {
        val slot = viewModel(cartRestriction = true)
        slot.onRedirectButtonClick()
        assertEquals(UnavailableProductsAction.ChangeSlot.instance, slot.actionStateFlow.value.getContentIfNotHandled())
        // A second, separate view model is needed because the restriction flag is fixed at
        // construction through the saved state.
        val trolley = viewModel(cartRestriction = false)
        trolley.onRedirectButtonClick()
        assertEquals(UnavailableProductsAction.BackToTrolley.instance, trolley.actionStateFlow.value.getContentIfNotHandled())
    }

    @Test
    fun `nothing is removed before the items are loaded`() {
        val viewModel = viewModel(cartRestriction = true)
        // Items never loaded here (state stays Loading after the failed fetch), so the remove
        // click must leave submitted at 0.
        viewModel.onRemoveProductsClick()
        assertEquals(0, submitted)
    }
}
