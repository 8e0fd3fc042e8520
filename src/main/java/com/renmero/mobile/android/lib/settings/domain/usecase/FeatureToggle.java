/*
 * Declares a single-method toggle whose invoke call returns a boolean flag.
 */
package com.renmero.mobile.android.lib.settings.domain.usecase;

public interface FeatureToggle {
    boolean invoke();
}
