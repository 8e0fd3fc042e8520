/*
 * Checks RemovePaymentMethodViewModel against a network service whose fetchPaymentDetails records
 * the id it gets and then waits on a deferred that the test completes. Holding the answer back
 * lets a second tap arrive while the first request is still pending, so the success test proves
 * that only one request goes out. Each outcome must end as a Dismissed result on the events flow
 * and as one notification of the matching status.
 */
package com.renmero.mobile.android.feature.wallet.ui

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentClient
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Removing a wallet item: one request however often it is tapped, and its outcome reaches the sheet and the notifications. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemovePaymentMethodViewModelTest {

    /**
     * Ids passed to fetchPaymentDetails, which WalletPaymentClient calls for the removal.
     */
    private val removed = mutableListOf<String>()
    /**
     * The status of every notification added, in order.
     */
    private val notes = mutableListOf<NotificationStatus>()

    /**
     * Completed once by the test. Every request awaits it, so none finishes before the test
     * decides the outcome.
     */
    private val answer = CompletableDeferred<Result<Unit, Throwable>>()

    /**
     * The item's id is w-1, the id the request must carry.
     */
    private fun viewModel() = RemovePaymentMethodViewModel(
        WalletDetails.PaymentMethod("w-1", "Visa 1234", WalletDetails.Brand.VISA, "card", false, true, "i-1", PaymentMethodGroupType.NONE),
        WalletPaymentClient(object : PaymentNetworkService {
            override suspend fun fetchPaymentDetails(paymentId: String): Result<Unit, Throwable> { removed += paymentId; return answer.await() }
            // Fails the test if the removal path ever lists payment methods.
            override suspend fun fetchPaymentMethods(): Result<Wallet, Throwable> = error("not used")
        }),
        FakePageViewTracker(),
        RuntimeEnvironment.getApplication().resources,
        object : NotificationHandler {
            override fun observeNotifications(): StateFlow<*> = MutableStateFlow(null)
            override fun removeNotification(id: UUID) {}
            override fun dismissNotification(id: UUID) {}
            // Only addNotification records anything; the other handler methods do nothing.
            override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) { notes += status }
            override fun clear() {}
        },
        IsFeatureEnabledUseCase { false },
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aRemovalRunsOnceAndReportsSuccess() {
        val viewModel = viewModel()
        viewModel.removePaymentMethod()
        // A second tap while the first request still awaits the answer.
        viewModel.removePaymentMethod()
        answer.complete(Result.Success(Unit))

        // runBlocking waits for the first event, which comes from the request resumed by complete
        // above.
        assertEquals(RemovePaymentMethodResult.Dismissed(RemovePaymentMethodEvent.Success), runBlocking { viewModel.events.first() })
        // A single entry shows that the second tap made no request.
        assertEquals(listOf("w-1"), removed)
        assertEquals(listOf(NotificationStatus.SUCCESS), notes)
    }

    @Test
    fun aFailedRemovalReportsFailure() {
        val viewModel = viewModel()
        viewModel.removePaymentMethod()
        answer.complete(Result.Failure(IllegalStateException()))

        assertEquals(RemovePaymentMethodResult.Dismissed(RemovePaymentMethodEvent.Failure), runBlocking { viewModel.events.first() })
        assertEquals(listOf(NotificationStatus.ERROR), notes)
    }
}
