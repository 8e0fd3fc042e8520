/*
 * Builds a ConfigReader whose repository returns the given setting for the
 * QuickAddOrderTotalEnabled key only, then runs QuickAddSummaryMapper.withItemState on a fixed
 * before-state and cart and reads the resulting displayOrderTotal flag. Each showsTotal call
 * builds its own config, mapper and models, so the three settings checked in the test share no
 * state and can run in any order.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import android.app.Application
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
import com.renmero.mobile.android.lib.product.ui.microproductcard.ProductQuantity
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickCartUIModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quick-add sheet shows the order total after a quantity change only when QuickAddOrderTotalEnabled is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddOrderTotalTest {

    /**
     * Only the setting differs between calls; the cart, the before-state and the mapper's
     * collaborators are rebuilt the same way each time, so a changed result can come only from the
     * config.
     */
    private fun showsTotal(setting: String?): Boolean {
        val config = ConfigReader(ConfigProvider(object : ConfigRepository {
            override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
            override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
            // Any other schema key reads null, and a null setting reads null for every key; for
            // example, showsTotal(null) leaves QuickAddOrderTotalEnabled unset as well.
            override fun getSchemaValue(schema: ConfigSchema): String? = setting?.takeIf { schema.key == "QuickAddOrderTotalEnabled" }
        }))
        val resources = RuntimeEnvironment.getApplication().resources
        // The mapper gets its string lookups from the Robolectric application's resources, so they
        // resolve to the app's real text rather than failing.
        val mapper = QuickAddSummaryMapper(resources, stub(), stub(), ProductSummaryMapper(stub(), NamesSummaryMapper(resources)),
            SummaryOrderHelper(DateTimeFormatter2(fake(), fake(), fake(), fake())))
        val now = ZonedDateTime.now()
        // Both prices are parsed by Joda-Money from "GBP ..." text, and OrderUIModel takes the
        // same instant for both of its times.
        val cart = QuickCartUIModel("q", "c", "s", 1, 2, Money.parse("GBP 1.50"), Money.parse("GBP 3.00"),
            OrderUIModel("o", now, now, null), null)
        // The before-state is "Tea" at ProductQuantity(1) with CounterState.Add and
        // OrderAction.ADD_TO_ORDER.
        val before = QuickAddSummaryViewData("", true, "Tea", ProductQuantity(1), "", "", null, "", CounterState.Add, "",
            AlertBannerType.Info, OrderAction.ADD_TO_ORDER, false)
        // The third argument is read from the ConfigReader built above, so the mapper sees
        // whatever the repository returns.
        return mapper.withItemState(before, cart, config.showNoGapNote).data.displayOrderTotal
    }

    @Test
    fun theOrderTotalFollowsItsSetting() {
        // Only the text "true" turns the total on; both "false" and an absent value (null) leave
        // it hidden.
        assertEquals(listOf(true, false, false), listOf(showsTotal("true"), showsTotal("false"), showsTotal(null)))
    }
}
