package com.renmero.mobile.android.feature.wallet.ui

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The wallet screen's view model loads the customer's payment methods from the stand-in server, through the app's own Retrofit and server setting. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletStandInTest {

    private lateinit var server: LocalServer
    private lateinit var walletApi: WalletApi

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        server = LocalServer().start()
        walletApi = standInRetrofit(server).create(WalletApi::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        Dispatchers.resetMain()
    }

    private fun viewModel() = WalletViewModel(
        FetchPaymentMethodsUseCase(PaymentNetworkAdapter(walletApi, WalletMapper(RuntimeEnvironment.getApplication().resources))),
        { UUID.randomUUID() },
        RuntimeEnvironment.getApplication().resources,
        object : NotificationHandler {
            override fun observeNotifications(): StateFlow<*> = MutableStateFlow(null)
            override fun removeNotification(id: UUID) {}
            override fun dismissNotification(id: UUID) {}
            override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {}
            override fun clear() {}
        },
        object : PageViewTracker {
            override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
            override fun getCurrentPageViewId(): UUID? = null
            override fun getLastPageViewId(): UUID? = null
            override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
        },
    )

    private fun WalletViewModel.settled(): WalletEffect {
        val until = System.currentTimeMillis() + 10_000
        while (state == WalletEffect.Refresh && System.currentTimeMillis() < until) Thread.sleep(20)
        return state
    }

    @Test
    fun walletLists_theServersPaymentMethods_andAnEmptyWalletDismisses() {
        val shown = viewModel().settled()
        assertTrue("$shown", shown is WalletEffect.ShowPaymentMethods)
        assertEquals(listOf("pm-1"), (shown as WalletEffect.ShowPaymentMethods).paymentMethods.map { it.id })

        server.state.paymentMethods.clear()
        assertEquals(WalletEffect.Dismiss, viewModel().settled())
    }
}
