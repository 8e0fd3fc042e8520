/*
 * Builds PaymentMethodsViewModel over the real sync chain, which runs WalletSyncUseCase to
 * WalletApiClient to PaymentMethodsFetcher to a PspApi answering with the test's result. It then
 * checks the state once the load launched at creation has run. Main is a StandardTestDispatcher,
 * so nothing runs until the test advances its scheduler. A success must add no notification, and a
 * failure must add one error carrying the load-error string.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import android.app.Application
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.wallet.network.PaymentMethodsFetcher
import com.renmero.mobile.android.feature.wallet.network.WalletApiClient
import com.renmero.mobile.android.feature.wallet.usecase.WalletSyncUseCase
import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto
import com.renmero.mobile.android.lib.payment.mapper.PspWebManagedProviderMapper
import com.renmero.mobile.android.lib.payment.network.PspApi
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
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
import java.lang.reflect.Proxy

/**
 * The payment provider sheet's view model: the providers load on creation; a failed load notifies
 * the user and ends in the error state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsViewModelTest {

    /**
     * Queues coroutines instead of running them. runCurrent runs whatever is due at the current
     * virtual time, which here is the load started in the constructor.
     */
    private val dispatcher = StandardTestDispatcher()
    /**
     * The status and text, the first two arguments of each addNotification call.
     */
    private val notifications = mutableListOf<Pair<Any?, Any?>>()

    /**
     * Records only addNotification calls and returns null from every call, so the test needs no
     * full implementation of the interface.
     */
    private val handler = Proxy.newProxyInstance(
        NotificationHandler::class.java.classLoader,
        arrayOf(NotificationHandler::class.java),
    ) { _, method, args -> if (method.name == "addNotification") notifications += args[0] to args[1]; null } as NotificationHandler

    /**
     * Every tracking call is accepted and ignored.
     */
    private val tracker = Proxy.newProxyInstance(
        PageViewTracker::class.java.classLoader,
        arrayOf(PageViewTracker::class.java),
    ) { _, _, _ -> null } as PageViewTracker

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(result: Result<List<PaymentProviderDto>, Throwable>): PaymentMethodsViewModel {
        val api = object : PspApi {
            // Returns the same result for every fetch.
            override suspend fun fetchPsps() = result
        }
        val useCase = WalletSyncUseCase(WalletApiClient(PaymentMethodsFetcher(api, PspWebManagedProviderMapper())))
        return PaymentMethodsViewModel(RuntimeEnvironment.getApplication().resources, useCase, tracker, handler)
    }

    @Test
    fun providersLoadOnCreation() {
        val viewModel = viewModel(Result.Success(listOf(PaymentProviderDto("card", "Card", "Add a card", true))))
        // Without this the load stays queued and the state does not reflect it.
        dispatcher.scheduler.runCurrent()

        val state = viewModel.state.value as LoadState.SuccessState<*>
        // One provider DTO, mapped by PspWebManagedProviderMapper, gives a one-item list.
        assertEquals(1, (state.data as List<*>).size)
        assertEquals(emptyList<Any>(), notifications)
    }

    @Test
    fun failedLoadNotifiesAndShowsTheError() {
        val viewModel = viewModel(Result.Failure(IllegalStateException("offline")))
        dispatcher.scheduler.runCurrent()

        assertEquals(LoadState.ErrorState::class, viewModel.state.value::class)
        // The notification text is the app's load-error string, not the exception's "offline"
        // message.
        val expected = RuntimeEnvironment.getApplication().getString(ResourceIds.loadPaymentProvidersError)
        assertEquals(listOf(NotificationStatus.ERROR to expected), notifications)
    }
}
