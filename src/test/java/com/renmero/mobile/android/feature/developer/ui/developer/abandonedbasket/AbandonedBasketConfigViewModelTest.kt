package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.BasketLifeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.ConfigState
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.FireTimeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.OrderLimitOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The developer abandoned basket dialog's rules: how stored values load, and what Save writes. */
class AbandonedBasketConfigViewModelTest {

    private val stored = mutableMapOf<String, Any?>()

    // Reads and writes the preferences by their accessor names (getRegion/setRegion -> "Region").
    private val preferences = Proxy.newProxyInstance(
        AppPreferences::class.java.classLoader,
        arrayOf(AppPreferences::class.java),
    ) { _, method, args ->
        when {
            method.name.startsWith("set") -> { stored[method.name.removePrefix("set")] = args[0]; null }
            method.name.startsWith("get") -> stored[method.name.removePrefix("get")]
            else -> null
        }
    } as AppPreferences

    private fun loaded(viewModel: AbandonedBasketConfigViewModel) = viewModel.state.value as ConfigState.Loaded

    @Test
    fun `stored fire time loads as a delay, an hour or the default`() {
        stored["SessionIdValue"] = "30"
        assertEquals(FireTimeOption.Delay("30"), loaded(AbandonedBasketConfigViewModel(preferences)).fireTimeOption)
        stored["SessionIdValue"] = "09:30"
        assertEquals(FireTimeOption.Hour("09:30"), loaded(AbandonedBasketConfigViewModel(preferences)).fireTimeOption)
        stored["SessionIdValue"] = "9:30"
        assertEquals(FireTimeOption.Config, loaded(AbandonedBasketConfigViewModel(preferences)).fireTimeOption)
    }

    @Test
    fun `save writes fixed labels and clears defaults`() {
        stored["HomeStore"] = "7"
        stored["Region"] = "old"
        val viewModel = AbandonedBasketConfigViewModel(preferences)
        assertEquals(OrderLimitOption.Config, loaded(viewModel).orderLimitOption)
        assertEquals(BasketLifeOption.Fixed("7"), loaded(viewModel).basketLifeOption)

        viewModel.selectOption(OrderLimitOption.Fixed("5"))
        viewModel.persistOptions()

        assertEquals("5", stored["BasketId"])
        assertTrue(stored.containsKey("SessionIdValue") && stored["SessionIdValue"] == null)
        assertEquals("7", stored["HomeStore"])
        assertEquals("old", stored["Region"])
    }
}
