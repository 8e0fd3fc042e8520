/*
 * Produces AddressMapper instances for Dagger: get() obtains an Address.Factory from
 * addressFactoryProvider and wraps it in a new AddressMapper through newInstance.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.domain.model.Address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressMapper_Factory implements Factory<AddressMapper> {
  // Must be populated before get() runs, since it is dereferenced with no null check;
  // DeliveryMapper_Factory in this set asks for an AddressMapper.
  public Provider<Address.Factory> addressFactoryProvider;

  @Override
  public AddressMapper get() {
    return newInstance(addressFactoryProvider.get());
  }

  public static AddressMapper newInstance(Address.Factory addressFactory) {
    return new AddressMapper(addressFactory);
  }
}
