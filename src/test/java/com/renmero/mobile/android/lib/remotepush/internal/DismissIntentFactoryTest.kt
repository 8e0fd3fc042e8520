/*
 * Builds two dismiss PendingIntents with different extras from one DismissIntentFactory and reads
 * each back through Robolectric's PendingIntent shadow.
 */
package com.renmero.mobile.android.lib.remotepush.internal

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DismissIntentFactoryTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun eachNotificationsDismissIntentCarriesItsOwnData() {
        val factory = DismissIntentFactory()

        val first = factory.createDismissIntent(context, mapOf("campaign" to "c1"))
        val second = factory.createDismissIntent(context, mapOf("campaign" to "c2"))

        // The first intent is read only after the second exists, so if creating the second had
        // overwritten the first's extras, the c1 check would fail.
        assertEquals("c2", shadowOf(second).savedIntent.getStringExtra("campaign"))
        assertEquals("c1", shadowOf(first).savedIntent.getStringExtra("campaign"))
    }
}
