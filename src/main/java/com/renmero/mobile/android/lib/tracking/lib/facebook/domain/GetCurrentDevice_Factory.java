/*
 * Creates GetCurrentDevice objects: get() fetches a DeviceIdentifier from deviceIdentifierProvider
 * and passes it to newInstance, which wraps it in a new instance.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.domain;

import com.renmero.mobile.android.network.DeviceIdentifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentDevice_Factory implements Factory<GetCurrentDevice> {
  /**
   * Must be set before get(); every get() call asks it again and builds a fresh GetCurrentDevice.
   */
  public Provider<DeviceIdentifier> deviceIdentifierProvider;

  @Override
  public GetCurrentDevice get() {
    return newInstance(deviceIdentifierProvider.get());
  }

  public static GetCurrentDevice newInstance(DeviceIdentifier deviceIdentifier) {
    return new GetCurrentDevice(deviceIdentifier);
  }
}
