/*
 * Compose rendering contract for a promotion that receives an event handler, a no-argument
 * callback, and the composer with its change flags.
 */
package com.renmero.mobile.android.lib.promotion.ui;

import androidx.compose.runtime.r;

import kotlin.jvm.functions.Function0;

public interface PromotionComposable {
    public abstract void RenderPromotion(PromotionEventHandler promotionEventHandler, Function0 callback, r composer, int changed);
}
