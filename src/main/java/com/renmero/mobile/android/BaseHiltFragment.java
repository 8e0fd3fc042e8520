/*
 * Joins ActivityRetainedComponent with Hilt's activity-component builder and retained-lifecycle
 * entry points into one abstract GeneratedComponent type.
 */
package com.renmero.mobile.android;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseHiltFragment
    implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {}
