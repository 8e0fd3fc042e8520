/*
 * Builds DeliveryMapper from a Delivery.Factory plus an AddressMapper and a SlotMapper, both of
 * which have factories in this set. get() reads the three providers in order and passes the
 * results to newInstance. Each DeliveryMapper therefore shares or owns its address and slot
 * mappers depending only on what those providers return.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.domain.model.Delivery;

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
public final class DeliveryMapper_Factory implements Factory<DeliveryMapper> {
  // Each of the three providers must be set before get(); a null one throws NullPointerException.
  public Provider<Delivery.Factory> deliveryFactoryProvider;

  public Provider<AddressMapper> addressMapperProvider;

  public Provider<SlotMapper> slotMapperProvider;

  @Override
  public DeliveryMapper get() {
    return newInstance(deliveryFactoryProvider.get(), addressMapperProvider.get(), slotMapperProvider.get());
  }

  public static DeliveryMapper newInstance(Delivery.Factory deliveryFactory,
      AddressMapper addressMapper, SlotMapper slotMapper) {
    return new DeliveryMapper(deliveryFactory, addressMapper, slotMapper);
  }
}
