/*
 * Holds the two Hilt modules tied to CollectionAddressListViewModel. One is an empty abstract
 * module installed in the view model component. The other is a key module installed in the
 * activity-retained component, whose provide always returns true.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CollectionAddressListViewModel.class
)
public final class CollectionAddressListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
