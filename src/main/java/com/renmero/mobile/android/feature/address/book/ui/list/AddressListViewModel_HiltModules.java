/*
 * Groups two modules installed in ViewModelComponent for AddressListViewModel. BindsModule
 * declares no bindings, and KeyModule exposes a provide method that always returns true.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddressListViewModel.class
)
public final class AddressListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * This method has no inputs, so every call returns the same constant.
     */
    public static boolean provide() {
      return true;
    }
  }
}
