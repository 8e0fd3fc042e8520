/*
 * Contract for a no-argument yes/no check of one fixed feature.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled;

public interface IsDarkModeFeatureEnabledUseCase {
    boolean invoke();
}
