/*
 * Builds SlotMapper from a Slot.Factory: get() takes the factory from slotFactoryProvider and
 * passes it to newInstance, which wraps it in a new SlotMapper. DeliveryMapper_Factory in this set
 * asks for a SlotMapper.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.domain.model.Slot;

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
public final class SlotMapper_Factory implements Factory<SlotMapper> {
  // Must be set before get() runs, since it is not null-checked.
  public Provider<Slot.Factory> slotFactoryProvider;

  @Override
  public SlotMapper get() {
    return newInstance(slotFactoryProvider.get());
  }

  public static SlotMapper newInstance(Slot.Factory slotFactory) {
    return new SlotMapper(slotFactory);
  }
}
