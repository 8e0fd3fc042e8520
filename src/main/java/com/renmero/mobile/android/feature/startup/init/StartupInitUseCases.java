/*
 * Bundles eleven injected dependencies, from basket reset, user update and settings refresh to
 * loyalty refresh, feature flags, accessibility settings and the startup preference store.
 * StartupInitUseCasesProvider returns this holder, and callers reach each dependency through a
 * getter. All are null-checked in the constructor and held in final fields.
 */
package com.renmero.mobile.android.feature.startup.init;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.startup.prefstore.StartupPrefStore;
import com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsRepository;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SetFlagUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider;
import com.renmero.mobile.android.lib.product.domain.usecase.RetryUseCase;
import com.renmero.mobile.android.lib.settings.domain.usecase.RefreshSettings;
import com.renmero.mobile.android.lib.user.domain.usecase.UpdateUserUseCase;
import javax.inject.Inject;

public final class StartupInitUseCases {
    /**
     * preferences is the AuthPreferences store, not a use case, and is read directly through
     * getPreferences().
     */
    public final AuthPreferences preferences;
    public final BasketResetUseCase basketUseCase;
    public final UpdateUserUseCase userUseCase;
    /**
     * contentExperienceUseCase holds a SetFlagUseCase and settingsUseCase a RefreshSettings.
     */
    public final SetFlagUseCase contentExperienceUseCase;
    public final RefreshSettings settingsUseCase;
    /**
     * productDetailsUseCase holds a RetryUseCase and productUseCase the product FlowProvider; the
     * fully qualified type on the next field names the same class as the import.
     */
    public final RetryUseCase productDetailsUseCase;
    public final com.renmero.mobile.android.lib.product.domain.usecase.FlowProvider productUseCase;
    public final LoyaltyRefreshUseCase loyaltyUseCase;
    public final IsFeatureEnabledUseCase featureFlagUseCase;
    /**
     * accessibilitySettings and prefStore hold a repository and a store rather than use cases.
     */
    public final AccessibilitySettingsRepository accessibilitySettings;
    public final StartupPrefStore prefStore;

    @Inject
    public StartupInitUseCases(AuthPreferences authPreferences, BasketResetUseCase basketResetUseCase, UpdateUserUseCase updateUserUseCase, SetFlagUseCase setFlagUseCase, RefreshSettings refreshSettings, RetryUseCase retryUseCase, FlowProvider flowProvider, LoyaltyRefreshUseCase loyaltyRefreshUseCase, IsFeatureEnabledUseCase isFeatureEnabledUseCase, AccessibilitySettingsRepository accessibilitySettingsRepository, StartupPrefStore startupPrefStore) {
        // Every argument is null-checked through getClass(), which throws NullPointerException,
        // before any field is set.
        authPreferences.getClass();
        basketResetUseCase.getClass();
        updateUserUseCase.getClass();
        setFlagUseCase.getClass();
        refreshSettings.getClass();
        retryUseCase.getClass();
        flowProvider.getClass();
        loyaltyRefreshUseCase.getClass();
        isFeatureEnabledUseCase.getClass();
        accessibilitySettingsRepository.getClass();
        startupPrefStore.getClass();
        // Assignment order matches parameter order; since all eleven parameter types differ, a
        // swapped assignment is a compile error rather than a silent mix-up.
        this.preferences = authPreferences;
        this.basketUseCase = basketResetUseCase;
        this.userUseCase = updateUserUseCase;
        this.contentExperienceUseCase = setFlagUseCase;
        this.settingsUseCase = refreshSettings;
        this.productDetailsUseCase = retryUseCase;
        this.productUseCase = flowProvider;
        this.loyaltyUseCase = loyaltyRefreshUseCase;
        this.featureFlagUseCase = isFeatureEnabledUseCase;
        this.accessibilitySettings = accessibilitySettingsRepository;
        this.prefStore = startupPrefStore;
    }

    /**
     * Getters are listed in a different order from the fields and return the stored instances.
     */
    public final AccessibilitySettingsRepository getAccessibilitySettings() {
        return this.accessibilitySettings;
    }

    public final StartupPrefStore getPrefStore() {
        return this.prefStore;
    }

    public final AuthPreferences getPreferences() {
        return this.preferences;
    }

    public final LoyaltyRefreshUseCase getLoyaltyUseCase() {
        return this.loyaltyUseCase;
    }

    public final SetFlagUseCase getContentExperienceUseCase() {
        return this.contentExperienceUseCase;
    }

    /**
     * Returns the FlowProvider under the getter name getProductUseCase, matching its field.
     */
    public final FlowProvider getProductUseCase() {
        return this.productUseCase;
    }

    public final UpdateUserUseCase getUserUseCase() {
        return this.userUseCase;
    }

    public final BasketResetUseCase getBasketUseCase() {
        return this.basketUseCase;
    }

    /**
     * Returns the RetryUseCase, exposed as the product details use case.
     */
    public final RetryUseCase getProductDetailsUseCase() {
        return this.productDetailsUseCase;
    }

    public final RefreshSettings getSettingsUseCase() {
        return this.settingsUseCase;
    }

    public final IsFeatureEnabledUseCase getFeatureFlagUseCase() {
        return this.featureFlagUseCase;
    }
}
