/*
 * Builds DeepLinkPendingIntentFactory with a navigator intent factory that always returns an
 * ACTION_MAIN intent, plus one part that collects each PendingIntent it is given. Each test builds
 * a push and reads back the Intent wrapped in the resulting PendingIntent through Robolectric's
 * shadow. A push with a deep link should produce a VIEW intent for that link. A push without one
 * should keep the navigator's intent.
 */
package com.renmero.mobile.android.feature.remotepush

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.renmero.mobile.android.lib.common.navigation.IntentFactory
import com.renmero.mobile.android.lib.remotepush.PushNotification
import com.renmero.mobile.android.lib.remotepush.PushNotificationContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkPendingIntentFactoryTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val processed = mutableListOf<PendingIntent>()
    /**
     * The part keeps every PendingIntent it processes, so the tests can check that the factory
     * hands its result to the parts.
     */
    private val part = object : PendingIntentPart {
        override fun process(pendingIntent: PendingIntent) {
            processed += pendingIntent
        }
    }
    /**
     * ACTION_MAIN marks the navigator's intent, so the second test can tell when it is used
     * unchanged.
     */
    private val factory = DeepLinkPendingIntentFactory(
        IntentFactory { Intent(Intent.ACTION_MAIN) },
        setOf(part),
    )

    /**
     * The deep link goes into the notification content, while the data map is passed separately as
     * the push's data.
     */
    private fun push(deeplink: String?, data: Map<String, String>) = PushNotification(
        PushNotificationContent("title", "body", null, null, null, deeplink, "id-1"),
        data,
    )

    @Test
    fun `a push with a deeplink opens it and carries the other data as extras`() {
        val pendingIntent = factory.createPendingIntent(
            context,
            push("app://orders/1", mapOf("deeplink" to "app://orders/1", "campaign" to "c1")),
        )

        val intent = shadowOf(pendingIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("app://orders/1", intent.dataString)
        assertEquals("c1", intent.getStringExtra("campaign"))
        // The "deeplink" entry in the data is already the intent's URI, so it must not also be
        // copied as an extra. The other entries, such as "campaign", stay as extras.
        assertFalse(intent.hasExtra("deeplink"))
        // assertEquals on the flags checks that they are exactly NEW_TASK together with
        // CLEAR_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        // single() fails unless exactly one PendingIntent was processed. assertSame then requires
        // it to be the same instance the factory returned.
        assertSame(pendingIntent, processed.single())
    }

    @Test
    fun `a push without a deeplink keeps the navigator's intent`() {
        val intent = shadowOf(factory.createPendingIntent(context, push(null, emptyMap()))).savedIntent

        assertEquals(Intent.ACTION_MAIN, intent.action)
        // A null deep link leaves the intent without a data URI.
        assertNull(intent.data)
    }
}
