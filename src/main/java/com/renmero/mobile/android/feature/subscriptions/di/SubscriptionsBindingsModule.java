/*
 * Hilt bindings for subscriptions in the singleton component: a settings navigator added to the
 * destination map under SubscriptionNavigationTarget, one eligibility use case serving two library
 * interfaces, and the subscription repository serving as SubscriptionView.
 */
package com.renmero.mobile.android.feature.subscriptions.di;

import com.renmero.mobile.android.feature.subscriptions.data.SubscriptionRepositoryImpl;
import com.renmero.mobile.android.feature.subscriptions.domain.usecase.PreferenceGatedEligibilityUseCase;
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase;
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SubscriptionsBindingsModule {
    /**
     * The map key is the target class, so only one Navigator for SubscriptionNavigationTarget may
     * be bound in this component.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigationTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryPassSettingsNavigator(com.renmero.mobile.android.feature.subscriptions.navigation.DeliveryPassSettingsNavigator impl);

    @Binds
    public abstract GetActiveSubscriptionUseCase bindGetActiveSubscriptionUseCase(PreferenceGatedEligibilityUseCase impl);

    @Binds
    public abstract SubscriptionStatusProvider bindSubscriptionStatusProvider(PreferenceGatedEligibilityUseCase impl);

    @Binds
    public abstract SubscriptionView bindSubscriptionView(SubscriptionRepositoryImpl impl);
}
