/*
 * Builds the ordered list of settings-menu entries from login state, feature flags, build type,
 * environment switching and OS locale support. Each section getter places its candidates in a
 * fixed order and lets listOfNotNull drop any whose condition fails. getAllItems joins the
 * sections in this order: login, orders, delivery, top, developer, the tab placeholder, then
 * customer. Every call re-reads the injected preferences and flags, so nothing is cached and the
 * result reflects state at call time.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import android.os.Build;
import android.os.LocaleList;

import com.renmero.mobile.android.core.AppConfig;
import com.renmero.mobile.android.core.BuildInfo;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCase;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem;
import com.renmero.mobile.android.lib.address.domain.AddressFeatureFlag;
import com.renmero.mobile.android.lib.locale.LocaleListProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuItemsUseCase {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    /**
     * Source of the login state read by isLoggedIn and isLoggedOut.
     */
    public final AuthPreferences appPreferences;
    /**
     * Its invoke() result gates the delivery section, together with the DDS_NAV_BAR flag.
     */
    public final AddressFeatureFlag addressRepository;
    /**
     * Read only for the promo-applied check that gates the Loyalty entry.
     */
    public final AppPreferences userPreferences;
    public final AppConfig appConfig;
    public final IsUserFeatureTogglingEnabledUseCase userFeatureToggling;
    public final SwitchEnvironmentUseCase switchEnvironmentUseCase;
    public final BuildInfo versionInfo;
    public final LocaleListProvider localeProvider;

    @javax.inject.Inject
    public MenuItemsUseCase(IsFeatureEnabledUseCase isFeatureEnabled,
                            AuthPreferences appPreferences,
                            AddressFeatureFlag addressRepository,
                            AppPreferences userPreferences,
                            AppConfig appConfig,
                            IsUserFeatureTogglingEnabledUseCase userFeatureToggling,
                            SwitchEnvironmentUseCase switchEnvironmentUseCase,
                            BuildInfo versionInfo,
                            LocaleListProvider localeProvider) {
        this.isFeatureEnabled = isFeatureEnabled;
        this.appPreferences = appPreferences;
        this.addressRepository = addressRepository;
        this.userPreferences = userPreferences;
        this.appConfig = appConfig;
        this.userFeatureToggling = userFeatureToggling;
        this.switchEnvironmentUseCase = switchEnvironmentUseCase;
        this.versionInfo = versionInfo;
        this.localeProvider = localeProvider;
    }

    /**
     * CustomerInformation and VERSION are always present. LanguageSelection needs multiple
     * locales, and Spacer plus Logout need a login. For example, a logged-out user on SDK 32 gets
     * [CustomerInformation, VERSION].
     */
    public List<SettingsMenuItem> getCustomerItems() {
        SettingsMenuItem information = SettingsMenuItem.CustomerInformation;
        SettingsMenuItem language = isSupportedMultipleLocales() ? SettingsMenuItem.LanguageSelection : null;
        SettingsMenuItem spacer = isLoggedIn() ? SettingsMenuItem.Spacer : null;
        SettingsMenuItem logout = isLoggedIn() ? SettingsMenuItem.Logout : null;
        SettingsMenuItem version = SettingsMenuItem.VERSION;
        return CollectionsKt.listOfNotNull(information, language, spacer, logout, version);
    }

    /**
     * Loyalty needs all three conditions at once: logged in, the LOYALTY flag on, and a promo
     * applied. The other entries each depend on one check. For example, logged in with only
     * STORE_SELECTOR on gives [SelectStore, AccountSettings].
     */
    public List<SettingsMenuItem> getTopItems() {
        SettingsMenuItem loyalty = isLoggedIn() && isFeatureEnabled.isEnabled(FeatureFlag.LOYALTY) && userPreferences.isPromoApplied() ? SettingsMenuItem.Loyalty : null;
        SettingsMenuItem stores = isFeatureEnabled.isEnabled(FeatureFlag.STORE_SELECTOR) ? SettingsMenuItem.SelectStore : null;
        SettingsMenuItem accountSettings = isLoggedIn() ? SettingsMenuItem.AccountSettings : null;
        SettingsMenuItem chatWithUs = isFeatureEnabled.isEnabled(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT) ? SettingsMenuItem.ChatWithUs : null;

        return CollectionsKt.listOfNotNull(loyalty, stores, accountSettings, chatWithUs);
    }

    /**
     * The leading Spacer and DeveloperOptions appear only in debug builds, so a release list
     * starts directly with the first enabled tool. FopConfigTool shows when its flag is on or the
     * build is debug. For example, a release build where only environment switching is enabled
     * gives [SwitchEnvironment].
     */
    public List<SettingsMenuItem> getDeveloperItems() {
        SettingsMenuItem spacer = isDebugBuild() ? SettingsMenuItem.Spacer : null;
        SettingsMenuItem developerOptions = isDebugBuild() ? SettingsMenuItem.DeveloperOptions : null;
        SettingsMenuItem featureFlags = userFeatureToggling.invoke() ? SettingsMenuItem.FeatureFlags : null;
        SettingsMenuItem analyticsDebugger = isFeatureEnabled.isEnabled(FeatureFlag.ANALYTICS_DEBUGGER) ? SettingsMenuItem.AnalyticsDebugger : null;
        SettingsMenuItem switchEnvironment = switchEnvironmentUseCase.isSwitchEnvironmentEnabled() ? SettingsMenuItem.SwitchEnvironment : null;
        SettingsMenuItem fopConfigTool = isFeatureEnabled.isEnabled(FeatureFlag.FOP_VISUAL_CONFIG_TOOL) || isDebugBuild() ? SettingsMenuItem.FopConfigTool : null;

        return CollectionsKt.listOfNotNull(
                spacer,
                developerOptions,
                featureFlags,
                analyticsDebugger,
                switchEnvironment,
                fopConfigTool
        );
    }

    public List<SettingsMenuItem> getOrdersItems() {
        // A logged-in user gets Orders framed by two spacers. Logged out, the null falls back to
        // an empty list, so callers never get null.
        List<SettingsMenuItem> ordersItems = isLoggedIn() ? CollectionsKt.listOf(SettingsMenuItem.Spacer, SettingsMenuItem.Orders, SettingsMenuItem.Spacer) : null;
        return ordersItems != null ? ordersItems : CollectionsKt.emptyList();
    }

    public List<SettingsMenuItem> getLoginItems() {
        // This is the mirror of the orders section: it is non-empty only when logged out. The
        // login and orders sections therefore never appear together.
        List<SettingsMenuItem> logInRegisterItems = isLoggedOut() ? CollectionsKt.listOf(SettingsMenuItem.Spacer, SettingsMenuItem.Login, SettingsMenuItem.Register) : null;
        return logInRegisterItems != null ? logInRegisterItems : CollectionsKt.emptyList();
    }

    public List<SettingsMenuItem> getDeliveryItems() {
        // When the delivery check fails, the section is an empty list rather than null.
        List<SettingsMenuItem> deliveryItems = isDdsNavBarEnabled() ? CollectionsKt.listOf(SettingsMenuItem.DeliveryDestinationsSelector, SettingsMenuItem.Spacer) : null;
        return deliveryItems != null ? deliveryItems : CollectionsKt.emptyList();
    }

    public List<SettingsMenuItem> getAllItems() {
        // Each plus builds a new list, so the section lists are not changed. The result is never
        // empty, because TobTabPlaceholder, CustomerInformation and VERSION are always added. For
        // example, a logged-out release build on SDK 32 with every toggle off and a
        // non-development server gives [Spacer, Login, Register, TobTabPlaceholder,
        // CustomerInformation, VERSION].
        return CollectionsKt.plus(
                CollectionsKt.plus(
                        CollectionsKt.plus(
                                CollectionsKt.plus(
                                        CollectionsKt.plus(
                                                CollectionsKt.plus(
                                                        getLoginItems(),
                                                        getOrdersItems()
                                                ),
                                                getDeliveryItems()
                                        ),
                                        getTopItems()
                                ),
                                getDeveloperItems()
                        ),
                        CollectionsKt.listOf(SettingsMenuItem.TobTabPlaceholder)
                ),
                getCustomerItems()
        );
    }

    public boolean isDdsNavBarEnabled() {
        // The && short-circuits, so the flag is queried only when the address check passes.
        return addressRepository.invoke() && isFeatureEnabled.isEnabled(FeatureFlag.DDS_NAV_BAR);
    }

    public boolean isDebugBuild() {
        return appConfig.isDebugBuild();
    }

    public boolean isLoggedIn() {
        return appPreferences.isLoggedIn();
    }

    public boolean isLoggedOut() {
        return !appPreferences.isLoggedIn();
    }

    public boolean isSupportedMultipleLocales() {
        // Below API 33 (TIRAMISU) the answer is always false. From 33 up, a null locale list
        // counts as size 0. For example, two supported locales give true and one gives false.
        if (versionInfo.getSdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
            LocaleList supportedLocales = localeProvider.getSupportedLocales();
            return (supportedLocales != null ? supportedLocales.size() : 0) > 1;
        }
        return false;
    }
}
