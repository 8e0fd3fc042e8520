/*
 * Checks that a push message reaches the tracking hooks only when the campaign flag is on and the
 * app id is not blank. Each handler is an anonymous subclass whose tracking overrides append
 * "<event> <id>" to one shared list. Every other dependency is a reflection Proxy that answers
 * calls by method name. Three handlers get the same three calls with different ids, and one
 * assertion at the end shows which got through, and in what order.
 */
package com.renmero.mobile.android.feature.notification.adobe

import android.os.Bundle
import com.adobe.marketing.mobile.Extension
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.remotepush.internal.FcmTokenProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Push events reach the campaign tracking only while its flag is on and an app id is configured. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdobeNotificationHandlerTest {

    /**
     * Shared by every handler built in the test, so one assertion covers all three deliveries;
     * entries keep call order.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for T whose every method returns answer(methodName); the
     * default answers null. Proxy implements only interfaces, so T must be one.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    // Not reached here (only show() fetches the token).
    private val tokens = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, FcmTokenProvider::class.java) } as FcmTokenProvider

    /**
     * The feature check is true only when flagOn is set and ADOBE_CAMPAIGN is among the requested
     * flags. The last proxy answers getAppId with appId and null for anything else.
     * Dispatchers.Unconfined starts launched coroutines on the calling thread, so tracking done in
     * them runs before the deliver calls return.
     */
    private fun handler(flagOn: Boolean, appId: String) = object : AdobeNotificationHandler(
        RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined), tokens,
        IsFeatureEnabledUseCase { flags -> flagOn && FeatureFlag.ADOBE_CAMPAIGN in flags }, fake(), fake(), fake(),
        fake { if (it == "getAppId") appId else null },
    ) {
        // Empty, so the subclass lists no extension classes.
        override val eventNames: List<Class<out Extension>> = emptyList()
        // Records the id taken from the incoming map, so the log shows which delivery was tracked.
        override fun trackReceived(message: Map<String, *>) { tracked += "received ${message["id"]}" }
        // Records the id read from the Bundle.
        override fun trackDisplayed(message: Bundle) { tracked += "displayed ${message.getString("id")}" }
        // Records the id read from the Bundle.
        override fun trackOpened(message: Bundle) { tracked += "opened ${message.getString("id")}" }
        // Ignores the token; these tests assert only on tracking.
        override fun setPushToken(pushToken: String) = Unit
    }

    /**
     * Sends one message id through all three entry points. The id goes into both the map and the
     * Bundle, so every tracked entry traces back to this delivery.
     */
    private fun deliver(handler: AdobeNotificationHandler, id: String) {
        val bundle = Bundle().apply { putString("id", id) }
        handler.onMessageReceived(mapOf("id" to id))
        handler.onNotificationOpened(bundle)
        handler.onNotificationDismissed(bundle)
    }

    @Test
    fun `push events are tracked only with the flag on and an app id`() {
        // Flag off with a valid app id: nothing may be tracked for "a".
        deliver(handler(flagOn = false, appId = "app-1"), "a")
        // Flag on, but the app id is a single space, which the expected list shows counts as
        // missing: nothing for "b".
        deliver(handler(flagOn = true, appId = " "), "b")
        // Both conditions hold, so only "c" is tracked.
        deliver(handler(flagOn = true, appId = "app-1"), "c")

        // Exact list and order: the three "c" entries and no "a" or "b".
        assertEquals(listOf("received c", "displayed c", "opened c"), tracked)
    }
}
