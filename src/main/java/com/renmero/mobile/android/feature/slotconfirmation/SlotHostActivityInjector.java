/*
 * Entry point on the activity component; Hilt_SlotHostActivity.inject casts the component to it.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SlotHostActivityInjector {
    void injectActivity(SlotHostActivity slotHostActivity);
}
