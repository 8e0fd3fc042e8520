/*
 * Supplies the Boolean from KeyModule.provide as a Dagger Factory. get boxes the primitive
 * returned by provideEnabled, which is always true. InstanceHolder keeps a single shared instance,
 * created the first time the holder class is accessed; one instance is enough because the factory
 * has no state.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryAddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return DeliveryAddressListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final DeliveryAddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryAddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
