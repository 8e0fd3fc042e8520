package com.renmero.mobile.android.feature.wallet.ui

import android.app.Application
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.RestErrorMapper
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.webservices.rest.RestModule
import com.renmero.mobile.android.webservices.rest.RetrofitFactory
import java.lang.reflect.Proxy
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
import okhttp3.OkHttpClient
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
        val values = mutableMapOf<String, Any?>()
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { proxy, m, args ->
            when {
                m.name == "hashCode" -> System.identityHashCode(proxy)
                m.name == "equals" -> proxy === args[0]
                m.name.startsWith("set") -> { values[m.name.removePrefix("set").removeSuffix("Value")] = args[0]; null }
                m.name.startsWith("get") -> values[m.name.removePrefix("get")]
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as AppPreferences
        val buildInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as AppBuildInfo
        val selector = RestModule.INSTANCE.createServer(prefs, object : ServerEnvironmentsSource {
            override fun getEnvironments() = emptyList<com.renmero.mobile.android.core.webservices.server.ServerConfig>()
        })
        val custom = selector.servers.first { it.name == "Custom machine" }
        selector.setCurrentServer(custom)
        custom.setName(server.baseUrl)
        val json = RetrofitFactory.INSTANCE.provideJson()
        walletApi = RestModule.INSTANCE.createRetrofit(
            RestModule.INSTANCE.serverUrl(selector), OkHttpClient(),
            ErrorHandlingCallAdapterFactory(RestErrorMapper(KotlinxResponseConverterFactory(json), emptyMap())),
            ResultCallAdapterFactory(), buildInfo, json,
        ).create(WalletApi::class.java)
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
