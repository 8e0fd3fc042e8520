/*
 * Wires the settings feature into the singleton graph. Ten navigators are entered into the
 * Navigator map under their destination classes, so code that injects the map picks a navigator by
 * the destination it was asked to open. Interfaces for performance monitoring, produce
 * segregation, the repository, a feature toggle, the app version and three UI delegates are bound
 * to implementations. The delivery preferences API is provided from the graph's Retrofit, and
 * since everything else is injected by interface type, swapping an implementation means changing
 * only its binding here.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor;
import com.renmero.mobile.android.feature.settings.performancemonitoring.SettingsPerformanceMonitor;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SettingsBindingsModule {
    /**
     * Each DestinationKey class may be used only once across the component's Navigator map; a
     * second binding under the same class fails the Dagger build.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.AccountSettingsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAccountSettingsNavigator(com.renmero.mobile.android.feature.settings.navigation.AccountSettingsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.AppLanguageManagementDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAppLanguageManagementNavigator(com.renmero.mobile.android.feature.settings.navigation.AppLanguageManagementNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.CustomerInformationListDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindCustomerInformationListNavigator(com.renmero.mobile.android.feature.settings.navigation.CustomerInformationListNavigator impl);

    /**
     * Opening DeliveryPreferencesDestination through the map reaches DeliveryPreferencesNavigator,
     * which is separate from the DeliveryPreferencesApi provided further down.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.DeliveryPreferencesDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryPreferencesNavigator(com.renmero.mobile.android.feature.settings.navigation.DeliveryPreferencesNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.LoyaltyPointsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindLoyaltyPointsNavigator(com.renmero.mobile.android.feature.settings.navigation.LoyaltyPointsNavigator impl);

    /**
     * ManageAllNotificationsDestination and ManagePushNotificationsDestination below are distinct
     * keys, so each resolves to its own navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.ManageAllNotificationsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindManageAllNotificationsNavigator(com.renmero.mobile.android.feature.settings.navigation.ManageAllNotificationsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.ManagePushNotificationsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindManagePushNotificationsNavigator(com.renmero.mobile.android.feature.settings.navigation.ManagePushNotificationsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.NotificationPreferencesDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindNotificationPreferencesNavigator(com.renmero.mobile.android.feature.settings.navigation.NotificationPreferencesNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.settings.navigation.OSPPluginNavigationDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindOSPPluginNavigator(com.renmero.mobile.android.feature.settings.navigation.OSPPluginNavigator impl);

    /**
     * The key is lib.settings' general SettingsDestination, so opening it through the map runs
     * MarketingPreferencesOnboardingNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.settings.navigation.SettingsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindMarketingPreferencesOnboardingNavigator(com.renmero.mobile.android.feature.settings.navigation.MarketingPreferencesOnboardingNavigator impl);

    /**
     * None of these bindings adds a scope, so whether an instance is shared depends only on how
     * each implementation class is annotated.
     */
    @Binds
    public abstract PerformanceMonitor bindPerformanceMonitor(SettingsPerformanceMonitor impl);

    /**
     * Reading and writing the segregation setting go through two classes, bound here and in the
     * next binding.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter bindSegregationGetter(com.renmero.mobile.android.feature.settings.domain.usecase.RawProduceSegregationGetter impl);

    @Binds
    abstract com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter bindSegregationSetter(com.renmero.mobile.android.feature.settings.domain.usecase.RawProduceSegregationSetter impl);

    /**
     * DeliverySettingsRepositoryImpl serves every injection of SettingsRepository in this graph.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.settings.domain.repository.SettingsRepository bindSettingsRepository(com.renmero.mobile.android.feature.settings.data.DeliverySettingsRepositoryImpl impl);

    /** The delivery preferences service, as SettingsNetworkModule's provider creates it. */
    @dagger.Provides
    static com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesApi provideSettingsService(retrofit2.Retrofit retrofit) {
        // Delegates to SettingsNetworkModule.provider with the graph's Retrofit; with no scope on
        // this method, Dagger calls it again for each injection.
        return SettingsNetworkModule.provider.provideSettingsService(retrofit);
    }

    /**
     * The lib.settings FeatureToggle is answered by NewContentEnabledUseCase, so library code
     * asking for the toggle gets this use case.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle bindFeatureToggle(com.renmero.mobile.android.feature.settings.domain.usecase.NewContentEnabledUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.feature.settings.domain.versionprovider.VersionProvider bindVersionProvider(com.renmero.mobile.android.feature.settings.domain.versionprovider.AppVersionProvider impl);

    @Binds
    abstract com.renmero.mobile.android.feature.settings.ui.delegate.PropositionsDelegate bindPropositionsDelegate(com.renmero.mobile.android.feature.settings.ui.delegate.ContentBlockDelegate impl);

    @Binds
    abstract com.renmero.mobile.android.feature.settings.ui.delegate.ScreenStateDelegate bindScreenStateDelegate(com.renmero.mobile.android.feature.settings.ui.delegate.SettingsTabDelegate impl);

    /**
     * SettingsDelegate2 is what every injection of SettingsDelegate receives.
     */
    @Binds
    abstract com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate bindSettingsDelegate(com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate2 impl);
}
