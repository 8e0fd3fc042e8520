/*
 * Static Dagger factory method that passes an IsFeatureEnabledUseCase to
 * NetworkModule.provideNetworkFeatureGate and returns the resulting NetworkInterceptor;
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

public abstract class NetworkFeatureProvider implements dagger.internal.Provider {
  public static NetworkInterceptor provideNetworkFeature(
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkFeatureGate(isFeatureEnabledUseCase));
  }
}
