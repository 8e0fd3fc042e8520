/*
 * Exposes KeyModule's boolean as a Factory<Boolean>. get() boxes the result of provide(), which
 * forwards to KeyModule.provide and therefore always yields true.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AddressListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single shared factory when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final AddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
