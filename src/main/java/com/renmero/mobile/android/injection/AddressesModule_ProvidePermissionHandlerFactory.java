/*
 * Dagger factory for the PermissionHandler binding: get asks its provider for a PermissionsApi on
 * every call and hands it to AddressesModule's Kotlin object.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.PermissionHandler.PermissionsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AddressesModule_ProvidePermissionHandlerFactory implements Factory<PermissionHandler> {
  /**
   * Read on each get, never cached here.
   */
  private final Provider<PermissionsApi> permissionsApiProvider;

  public AddressesModule_ProvidePermissionHandlerFactory(Provider<PermissionsApi> permissionsApiProvider) {
    this.permissionsApiProvider = permissionsApiProvider;
  }

  @Override
  public PermissionHandler get() {
    return providePermissionHandler(permissionsApiProvider.get());
  }

  public static PermissionHandler providePermissionHandler(PermissionsApi permissionsApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AddressesModule.INSTANCE.providePermissionHandler(permissionsApi));
  }
}
