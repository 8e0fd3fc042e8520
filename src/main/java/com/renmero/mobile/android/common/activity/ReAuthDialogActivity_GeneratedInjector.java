/*
 * Entry point installed in the activity component; the activity's base class casts its component
 * to this type to inject fields.
 */
package com.renmero.mobile.android.common.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReAuthDialogActivity.class
)
@GeneratedEntryPoint
public interface ReAuthDialogActivity_GeneratedInjector {
    /**
     * Hilt_ReAuthDialogActivity.inject() calls this, guarded by its injected flag.
     */
    void inject(ReAuthDialogActivity reAuthDialogActivity);
}
