package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.feature.basket.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.lib.basket.data.BasketLocalDataSource
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused

/** The app's AddBasketItemUseCase, the basket changes it makes saved into [saved] (as the basket's local store saves them). */
internal fun addBasketItemUseCase(saved: MutableList<BasketChange>): AddBasketItemUseCase =
    AddBasketItemUseCase(unused(), unused(), AnalyticsMapper(), BasketLocalDataSource { saved += it })

/** The app's basket limit checker, the configuration allowing at most [maxBasketQuantity] of an item. */
internal fun basketLimitChecker(maxBasketQuantity: Int = 50): BasketLimitChecker =
    BasketLimitChecker({ null }, fake<ConfigModel> { name, _ -> if (name == "getMaxBasketQuantity") maxBasketQuantity else null })
