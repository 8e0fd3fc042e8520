/*
 * Adds more app-wide @Binds from lib.address interfaces to feature classes, one interface per
 * method, with no scope on any binding. Every type is fully qualified, so the module imports only
 * Dagger and Hilt. Each implementing class must be injectable and implement the returned
 * interface, and Dagger checks this when it builds the graph.
 */
package com.renmero.mobile.android.feature.address.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The address feature implementations of the lib.address interfaces. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AddressDdsBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase.BasketChangeUseCase bindBasketChangeUseCase(com.renmero.mobile.android.feature.address.dds.basketchange.domain.usecase.ItemsCountChangeUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase bindPropositionsUseCase(com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.PropositionsRefreshUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.address.util.LocationPermissionRequester bindLocationPermissionRequester(com.renmero.mobile.android.feature.address.util.LocationPermissionManager impl);

    @Binds
    abstract com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher bindDeliveryDestinationLauncher(com.renmero.mobile.android.feature.address.navigation.AddressDestinationNavigator impl);

    /**
     * AddressEditor is served by DeliveryAddressLookupUseCase; callers of the interface never see
     * that class.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.address.domain.AddressEditor bindAddressEditor(com.renmero.mobile.android.feature.address.delivery.domain.usecase.DeliveryAddressLookupUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.address.domain.AddressSuggester bindAddressSuggester(com.renmero.mobile.android.feature.address.billing.usecase.OrderBillingAddressUseCase impl);

    @Binds
    abstract com.renmero.mobile.android.lib.address.mapper.AddressFormMapper bindAddressFormMapper(com.renmero.mobile.android.feature.address.mapper.AddressFormSpecProvider impl);

    /**
     * The flag behind AddressFeatureFlag comes from IsDdsPlusEnabledUseCase, so anything reading
     * the flag through the interface gets that use case's answer.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.address.domain.AddressFeatureFlag bindAddressFeatureFlag(com.renmero.mobile.android.feature.address.delivery.domain.usecase.IsDdsPlusEnabledUseCase impl);
}
