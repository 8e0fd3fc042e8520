/*
 * Splits one purchase-style Bundle through FirebaseBundleReporter.buildSplitEvents and checks each
 * resulting part. The only input the splitting reads from outside the bundle is the item limit,
 * which comes from getConfig. A proxy ConfigModel supplies that limit, and an anonymous reporter
 * returns the proxy from getConfig. The assertions then read the transaction id, item count, value
 * and link key from every part, in order.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An event with more items than the configured limit goes out in parts: numbered transaction ids,
 * one shared link, and the value only on the first part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseBundleReporterTest {

    /**
     * The proxy answers getMaxItemsPerEvent with 2 and null for every other method. Any other
     * method with a primitive return type would therefore throw when the null is unboxed.
     */
    private val config = Proxy.newProxyInstance(ConfigModel::class.java.classLoader, arrayOf(ConfigModel::class.java)) { _, method, _ ->
        if (method.name == "getMaxItemsPerEvent") 2 else null
    } as ConfigModel

    private val reporter = object : FirebaseBundleReporter {
        // error() throws IllegalStateException, so the test fails if splitting ever reaches the
        // Firebase reporter.
        override fun getReporter(): FirebaseAnalyticsReporter = error("not logged here")
        override fun getConfig(): ConfigModel = this@FirebaseBundleReporterTest.config
        override fun report(event: EventHolder) {}
    }

    @Test
    fun itemsOverTheLimitAreSplitIntoParts() {
        // Builds three item bundles with ids i0, i1 and i2, one more than the limit of 2.
        val items = Array<Parcelable>(3) { Bundle().apply { putString("item_id", "i$it") } }
        val original = Bundle().apply {
            putString("transaction_id", "T1")
            putDouble("value", 5.0)
            putParcelableArray("items", items)
        }

        val parts = reporter.buildSplitEvents(original, false)

        // With a limit of 2 and 3 items, the event splits into two parts, and each part's id is
        // the original id with -part and its index appended.
        assertEquals(listOf("T1-part0", "T1-part1"), parts.map { it.getString("transaction_id") })
        // Items are filled in order: the first part takes the limit of 2, and the second takes the
        // 1 that is left.
        assertEquals(listOf(2, 1), parts.map { it.getParcelableArray("items")!!.size })
        // Bundle.getDouble returns 0.0 for a missing key, so 0.0 here means the second part
        // carries no value or a zero value.
        assertEquals(listOf(5.0, 0.0), parts.map { it.getDouble("value") })
        // Collapsing the links to a set of size 1 shows that every part carries the same
        // event_link.
        assertEquals(1, parts.map { it.getLong("event_link") }.toSet().size)
    }
}
