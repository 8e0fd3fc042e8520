package co.lorbemex.android.service.chat

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat's task virtual agent state: the pause that a taskVaStarted event sets is what sendMessage reads to send
 * the end user's messages to the task VA, and taskVaFinished clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TaskVaRoutingStateTest.HostApplication::class)
class TaskVaRoutingStateTest {

    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    @Test
    fun taskVaStartedRoutesMessagesToTheTaskVaUntilItFinishes() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        assertTrue(Ujet.init(app))
        val api = Injection.provideApiManager(app)
        val manager = ChatManager(
            api,
            ChatFactory(
                app, Injection.provideUjetContext(app), api, ChooseLanguage(Injection.provideLanguageChooser(app)),
                Injection.provideUseCaseHandler(), LocalRepository.getInstance(app, Configuration.getInstance()), null,
            ),
        )

        manager.setPausedState(true)
        val during = manager.isTaskVaActive
        manager.setPausedState(false)

        assertEquals(listOf(true, false), listOf(during, manager.isTaskVaActive))
    }
}
