/*
 * Supplies the extra browse categories that are controlled by feature flags. Each getter checks
 * its flag through IsFeatureEnabledUseCase and builds its category from resources with a new
 * CategoryFactory. getCategories gathers both.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryFactory;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class BrowseCategoriesProvider {

    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;
    public final Resources resources;

    @Inject
    public BrowseCategoriesProvider(IsFeatureEnabledUseCase isFeatureEnabledUseCase, Resources resources) {
        isFeatureEnabledUseCase.getClass();
        resources.getClass();
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        this.resources = resources;
    }

    public final Category getCouponsCategory() {
        // Returns null when SHOW_COUPONS is off.
        if (this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.SHOW_COUPONS)) {
            return new CategoryFactory(this.resources).couponsCategory();
        }
        return null;
    }

    public final Category getPromoCategory() {
        // Returns null when SHOW_PROMO_PAGE is off.
        if (this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.SHOW_PROMO_PAGE)) {
            return new CategoryFactory(this.resources).promotionCategory();
        }
        return null;
    }

    // Disabled categories are null and left out of the list.
    public final List<Category> getCategories() {
        // Promo comes before coupons. With only coupons enabled, the list holds one coupons entry;
        // with neither, it is empty. The flags are read again on every call.
        return CollectionsKt.listOfNotNull(getPromoCategory(), getCouponsCategory());
    }
}
