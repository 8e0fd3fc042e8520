/*
 * Decides whether an abandoned-basket notification may be scheduled. shouldNotify combines five
 * checks with short-circuit AND, in this order: the basket is not an order edit, the
 * ABANDONED_BASKET flag is on, the consent manager's isRejected returns true, the basket check
 * passes, and the retry count is within the limit. Each basket check reads the current snapshot
 * afresh.
 */
package com.renmero.mobile.android.feature.localpush.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.domain.usecase.CheckoutRestrictionsKt;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.BasketStateKt;

import java.util.List;

public final class AbandonedBasketEligibility {
    public final BasketSnapshotProvider getBasketUseCase;
    public final ConfigModel config;
    public final AppPreferences preferences;
    public final IsFeatureEnabledUseCase featureFlags;
    public final ConsentManager userConsent;

    @javax.inject.Inject
    public AbandonedBasketEligibility(IsFeatureEnabledUseCase featureFlags, ConsentManager userConsent, BasketSnapshotProvider getBasketUseCase, AppPreferences preferences, ConfigModel config) {
        featureFlags.getClass();
        userConsent.getClass();
        getBasketUseCase.getClass();
        preferences.getClass();
        config.getClass();
        this.featureFlags = featureFlags;
        this.userConsent = userConsent;
        this.getBasketUseCase = getBasketUseCase;
        this.preferences = preferences;
        this.config = config;
    }

    public final boolean hasBasketItems() {
        Basket basket = this.getBasketUseCase.invoke();
        if (basket != null) {
            List groups = basket.getCheckout().getCheckoutRestrictions();
            // A basket with no checkout restrictions passes; otherwise the restrictions are
            // converted and passed to lacksNotReachedThreshold. A null basket fails.
            if (groups != null ? BasketStateKt.lacksNotReachedThreshold(CheckoutRestrictionsKt.toExternalAddresses(groups)) : true) {
                return true;
            }
        }
        return false;
    }

    public final boolean isBasketSubmitted() {
        Basket basket = this.getBasketUseCase.invoke();
        // No basket counts as not submitted; only a basket with isOrderEdit true blocks the
        // notification.
        return basket != null && basket.isOrderEdit();
    }

    public final boolean isFeatureEnabled() {
        return this.featureFlags.isEnabled(FeatureFlag.ABANDONED_BASKET);
    }

    /**
     * Parses the string from getPostcode; a null value or non-numeric text such as "abc" yields
     * null instead of throwing.
     */
    public final Integer getMaxNumberOfOrders() {
        try {
            String maxNumberOfOrders = this.preferences.getPostcode();
            maxNumberOfOrders.getClass();
            return Integer.parseInt(maxNumberOfOrders);
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean isOrderCountWithinLimit() {
        Integer maxNumberOfOrders = getMaxNumberOfOrders();
        // Falls back to the config's getDefaultDelayMinutes when no stored limit parses. Example:
        // stored "3" gives limit 3, so retry count 3 passes and 4 fails.
        int limit = maxNumberOfOrders != null ? maxNumberOfOrders.intValue() : this.config.getDefaultDelayMinutes();
        return this.preferences.getRetryCount() <= limit;
    }

    public final boolean hasUserConsent() {
        return this.userConsent.isRejected();
    }

    public final boolean shouldNotify() {
        return !isBasketSubmitted() && isFeatureEnabled() && hasUserConsent() && hasBasketItems() && isOrderCountWithinLimit();
    }
}
