/*
 * Tells Hilt, at app scope, which address-feature class answers each lib.address interface, and
 * registers the address navigators in a map multibinding. The first five methods each add one
 * Navigator to a map keyed by the destination class named in DestinationKey. The rest are plain
 * @Binds from an interface to the parameter's class. Nothing here is scoped, so an instance's
 * lifetime is set by the implementing class.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.domain.DeliveryAddressMapper;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetAreaCoordinatesUseCase;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.NearbyDeliveryAddressUseCase;
import com.renmero.mobile.android.feature.address.mapper.CheckoutAddressMapper;
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository;
import com.renmero.mobile.android.feature.address.search.data.AreaRepositoryImpl;
import com.renmero.mobile.android.lib.address.data.AddressDataSource;
import com.renmero.mobile.android.lib.address.data.AreaRepository;
import com.renmero.mobile.android.lib.address.domain.AddressValidator;
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase;
import com.renmero.mobile.android.lib.address.mapper.AddressMapper;
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AddressBindingsModule {
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.AddressSearchDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAddAddressNavigator(com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AddAddressNavigator impl);

    /**
     * DeliveryOptionsDestination is served by AddressDetailsNavigator; the pairing follows the
     * key, not the method name.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.DeliveryOptionsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAddressDetailsNavigator(com.renmero.mobile.android.feature.address.navigation.AddressDetailsNavigator impl);

    /**
     * BillingAddressDestination maps to DeliveryPassAddressNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.BillingAddressDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryPassAddressNavigator(com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.DeliveryPassAddressNavigator impl);

    /**
     * EditAddressDestination maps to AutocompleteSearchNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.EditAddressDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAutocompleteSearchNavigator(com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AutocompleteSearchNavigator impl);

    /**
     * ConfirmAddressDestination maps to DeliveryAddressListNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.address.navigation.ConfirmAddressDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindDeliveryAddressListNavigator(com.renmero.mobile.android.feature.address.navigation.DeliveryAddressListNavigator impl);

    /**
     * AddressFinder and CheckoutAddressHandler go to two different classes, BillingAddressUseCase2
     * and BillingAddressUseCase, so they share no state through this module.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.address.domain.AddressFinder bindAddressFinder(com.renmero.mobile.android.feature.address.billing.usecase.BillingAddressUseCase2 impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.domain.CheckoutAddressHandler bindCheckoutAddressHandler(com.renmero.mobile.android.feature.address.billing.usecase.BillingAddressUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.domain.AddressMapProvider bindAddressMapProvider(com.renmero.mobile.android.feature.address.billing.usecase.BillingAddressFormFields impl);

    @Binds
    public abstract AddressValidator bindAddressValidator(GetAreaCoordinatesUseCase impl);

    @Binds
    public abstract AddressDataSource bindAddressDataSource(AddressSearchRepository impl);

    @Binds
    public abstract AreaRepository bindAreaRepository(AreaRepositoryImpl impl);

    @Binds
    public abstract GetDeliveryLocationsUseCase bindGetDeliveryLocationsUseCase(NearbyDeliveryAddressUseCase impl);

    /**
     * The feature's DeliveryAddressMapper answers two interfaces, AddressMapper and the lib's
     * DeliveryAddressMapper. The lib one is fully qualified because the imported simple name
     * already means the feature class. Unless that class is scoped, the two interfaces get
     * separate instances.
     */
    @Binds
    public abstract AddressMapper bindAddressMapper(DeliveryAddressMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.mapper.DeliveryAddressMapper bindDeliveryAddressMapper(DeliveryAddressMapper impl);

    @Binds
    public abstract CheckoutMapper bindCheckoutMapper(CheckoutAddressMapper impl);

    /**
     * The two DDS screen interfaces are served by factory classes,
     * SimplePropositionSelectorFactoryImpl and MiniDDSFactoryImpl.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen bindSimpleAddressScreen(com.renmero.mobile.android.feature.address.dds.simple.ui.SimplePropositionSelectorFactoryImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen bindMiniAddressScreen(com.renmero.mobile.android.feature.address.dds.mini.ui.MiniDDSFactoryImpl impl);
}
