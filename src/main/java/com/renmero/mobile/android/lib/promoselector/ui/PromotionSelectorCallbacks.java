/*
 * Declares the hooks a promotion selector calls out through: reporting a chosen promotion with its
 * type and index, passing an updated group list with analytics data, asking for a
 * confirm-or-cancel prompt, and recording user actions.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.UserAction;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PromotionSelectorCallbacks {
    void onPromotionSelectedCallback(PromotionType promotionType, int index, ToggleablePromotion toggleablePromotion);

    void onPromotionsChanged(List<ToggleablePromotionGroup> list, AnalyticsData.StandardAnalyticsData standardAnalyticsData);

    /**
     * Both actions are Kotlin no-argument functions, so a Java implementation of either must
     * return Unit.INSTANCE.
     */
    void showConfirmation(String message, Function0<Unit> confirmAction, Function0<Unit> cancelAction);

    void trackEvent(UserAction userAction);
}
