/*
 * Builds LogoutUseCase almost entirely from reflective proxies that log every call as
 * "Interface.method", plus a real NotificationManager and a MutableStateFlow for the toolbar
 * basket. The tests check the LogoutDto that logout posts and the order in which clearSession
 * touches its collaborators. Every proxy reads the mutable fields at call time, so changing them
 * between useCase() calls changes later answers. Within a test, calls and posted keep accumulating
 * across use cases.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.notification.NotificationLifecycle
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.auth.data.network.dto.LogoutDto
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-out job: what logout sends, and what clearing the session resets and releases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutUseCaseTest {

    private val calls = mutableListOf<String>()
    private val posted = mutableListOf<LogoutDto>()
    private var flags = setOf<FeatureFlag>()
    private var pushToken = "push-1"
    /**
     * Set this to a "Type.method" name to make that one proxied call throw IllegalStateException.
     */
    private var failing = ""
    /**
     * The basket starts in any display mode other than DoNotDisplay, so the reset to DoNotDisplay
     * can be observed.
     */
    private val basket = MutableStateFlow(ToolbarBasketConfig(BasketDisplayMode.entries.first { it != BasketDisplayMode.DoNotDisplay }, null))
    /**
     * The real system service lets shadowOf list which notifications are still showing.
     */
    private val notifications = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)!!

    // Each call is recorded as Type.method; the flag, user id, token and posted body are answered from the fields above.
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        val name = "${T::class.java.simpleName}.${m.name}"
        calls += name
        // The call is logged before the throw, so a failing step still appears in calls.
        if (name == failing) throw IllegalStateException(name)
        // Other methods fall back by return type: Boolean gives false, void gives null, and
        // anything else, including suspend functions whose Java return type is Object, gives Unit.
        when (m.name) {
            "isEnabled" -> (args!![0] as Array<*>).all { it in flags }
            "getUserId" -> "user-1"
            "getToken" -> pushToken
            "postLogout" -> { posted += args!![0] as LogoutDto; Unit }
            else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else Unit.takeIf { m.returnType != Void.TYPE }
        }
    } as T

    private fun useCase(): LogoutUseCase {
        // An Unconfined scope makes work launched by clearSession run at once on the calling
        // thread, before the assertions.
        val io = CoroutineScope(Dispatchers.Unconfined)
        return LogoutUseCase(
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), notifications, fake(),
            fake<IsFeatureEnabledUseCase>(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            AppCoroutinesScope(io, io, io), basket, fake(), setOf(fake<NotificationLifecycle>()), fake(),
        )
    }

    @Test
    fun `logout sends the user id, and the push token only when push is on and a token is there`() = runBlocking {
        // Three logouts follow: push on with a token, push on with the token emptied, and push off
        // with the token restored.
        flags = setOf(FeatureFlag.PUSH_NOTIFICATIONS)
        assertTrue(useCase().logout().isSuccess)
        pushToken = ""
        useCase().logout()
        flags = emptySet()
        pushToken = "push-1"
        useCase().logout()

        // The first posted body lists the user id as its only token.
        assertEquals(listOf("user-1"), posted[0].tokens)
        // The push token is sent only in the first case and is null in the other two.
        assertEquals(listOf("push-1", null, null), posted.map { it.pushToken })
        // When the network post throws, logout returns a failure instead of throwing.
        failing = "SsoLogoutApi.postLogout"
        assertTrue(useCase().logout().isFailure)
    }

    @Test
    fun `clearing the session resets the app at once and releases auth after storage is cleared`() {
        // STORE_SELECTOR is on, so resetting the store selection is expected.
        flags = setOf(FeatureFlag.STORE_SELECTOR)
        // Notification id 7 is posted first, so its removal by clearSession shows up.
        notifications.notify(7, Notification())
        useCase().clearSession()

        assertEquals(ToolbarBasketConfig(BasketDisplayMode.DoNotDisplay, null), basket.value)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertTrue(calls.containsAll(listOf("ContextConfigurer.setEnabled", "CookieAction.invoke", "SelectionResetCallback.invoke",
            "UserRepository.saveUser", "CcaiController.stop", "NotificationLifecycle.onDismissed", "TrackerHolder.flush")))
        // These storage steps must appear in exactly this order, with the auth refresh last.
        val storage = listOf("AppPreferences.clear", "AuthPreferences.clearSession", "FetchRecipesUseCase.execute",
            "SuspendUseCase.execute", "AuthManager.refreshSession")
        assertEquals(storage, calls.filter { it in storage })
    }

    @Test
    fun `a failed storage step leaves auth as it is, and the store selector is kept while its flag is off`() {
        // The recipe fetch fails partway through the storage steps, so the later steps and the
        // auth refresh never run.
        failing = "FetchRecipesUseCase.execute"
        useCase().clearSession()

        assertFalse("SuspendUseCase.execute" in calls)
        assertFalse("AuthManager.refreshSession" in calls)
        // No flags are set in this test, so the store selection reset is not called.
        assertFalse("SelectionResetCallback.invoke" in calls)
    }
}
