/*
 * Factory<Boolean> whose get() boxes the value of KeyModule.provideKey(), so it always yields
 * true. It keeps no state, which lets InstanceHolder hold one shared INSTANCE created when the
 * holder class is first loaded.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyalPointsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LoyalPointsActivityViewModel_HiltModules.KeyModule.provideKey();
  }

  public static final class InstanceHolder {
    public static final LoyalPointsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyalPointsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
