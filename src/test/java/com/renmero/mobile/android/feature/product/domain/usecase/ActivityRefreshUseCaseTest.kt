package com.renmero.mobile.android.feature.product.domain.usecase

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The alcohol age check the refund and unavailable-items screens run: a logged-in customer's verification is synced at
 * once (a failed sync is only logged); a logged-out one is sent to log in first and synced once the login completes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityRefreshUseCaseTest {

    private var syncs = 0
    private var onLogin: (() -> Any?)? = null
    private val sync = fake<ActionUseCase> { _, _ -> syncs++; throw IllegalStateException("offline") }
    private val login = fake<AuthLoginHandler> { name, args ->
        @Suppress("UNCHECKED_CAST")
        if (name == "startLogin") onLogin = args!![1] as () -> Any?
        null
    }

    private fun useCase(loggedIn: Boolean) =
        ActivityRefreshUseCase(fake<AuthPreferences> { name, _ -> if (name == "isLoggedIn") loggedIn else null }, login, sync)

    @Test
    fun aLoggedInCustomerIsSyncedAtOnceAndALoggedOutOneAfterLogin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        runBlocking { useCase(loggedIn = true).execute(activity) }
        assertEquals(1, syncs)
        assertEquals(null, onLogin)

        runBlocking { useCase(loggedIn = false).execute(activity) }
        assertEquals(1, syncs)
        onLogin!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, syncs)
    }
}
