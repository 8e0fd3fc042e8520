/*
 * Declares a single callback that receives a basket, an analytics object, three no-argument
 * actions, and a composer with its change flags.
 */
package com.renmero.mobile.android.lib.basket.ui.basketchange;

import androidx.compose.runtime.r;

import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics;
import com.renmero.mobile.android.lib.basket.domain.model.Basket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BasketChangeContent {
    void content(Basket basket, BasketAnalytics analytics, Function0<Unit> primaryAction, Function0<Unit> secondaryAction, Function0<Unit> tertiaryAction, r composer, int changed);
}
