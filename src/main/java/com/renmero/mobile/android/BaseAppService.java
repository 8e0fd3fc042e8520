/*
 * Bundles singleton-level entry-point interfaces into one abstract type that is also a
 * GeneratedComponent. They include ApplicationInjector, the three receiver injectors,
 * PushService.PushServiceEntryPoint and Hilt's fragment-context and activity-retained builder
 * entry points. An object of this type can be cast to each listed interface to reach its methods.
 */
package com.renmero.mobile.android;

import com.renmero.mobile.android.feature.localpush.NotificationDismissedReceiverInjector;
import com.renmero.mobile.android.lib.locale.LocaleReceiverInjector;
import com.renmero.mobile.android.lib.remotepush.ReceiverInjector;
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.PushService;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseAppService
    implements
    WorkerFactoryProvider,
    ApplicationInjector,
    NotificationDismissedReceiverInjector,
    LocaleReceiverInjector,
    ReceiverInjector,
    PushService.PushServiceEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {}
