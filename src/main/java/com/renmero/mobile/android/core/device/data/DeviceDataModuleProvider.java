/*
 * Static entry that builds an AdIdentifier through the shared DeviceDataModule instance;
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.renmero.mobile.android.core.device.data;

import com.renmero.mobile.android.core.util.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeviceDataModuleProvider implements Factory {

  public static AdIdentifier provideDeviceInfo(String androidId, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(DeviceDataModule.INSTANCE.createDeviceInfo(androidId, timeProvider));
  }
}
