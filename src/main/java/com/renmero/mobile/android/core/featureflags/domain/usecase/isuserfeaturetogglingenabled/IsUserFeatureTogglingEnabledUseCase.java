/*
 * Contract for a no-argument yes/no check.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled;

public interface IsUserFeatureTogglingEnabledUseCase {
    boolean invoke();
}
