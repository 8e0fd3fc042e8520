/*
 * Dagger factory for the PermissionsApi binding, which takes no inputs; get and the static method
 * both call AddressesModule's object, producing a new adapter each time.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.util.PermissionHandler.PermissionsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AddressesModule_ProvidePermissionsApiFactory implements Factory<PermissionsApi> {

  @Override
  public PermissionsApi get() {
    return providePermissionsApi();
  }

  public static PermissionsApi providePermissionsApi() {
    return Preconditions.checkNotNullFromProvides(AddressesModule.INSTANCE.providePermissionsApi());
  }
}
