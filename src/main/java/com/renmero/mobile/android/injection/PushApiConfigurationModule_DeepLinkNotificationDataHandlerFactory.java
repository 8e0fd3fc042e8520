/*
 * Dagger factory for a Kotlin Function2 that takes a Notification.Builder and a string map and
 * returns a Notification.Builder. get() resolves a Context and a
 * NavigateWithBackStackPendingIntentFactory, and the static method passes both to
 * PushApiConfigurationModule.INSTANCE.provideDeepLinkNotificationDataHandler, returning the
 * function through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import android.app.Notification;
import android.content.Context;

import com.renmero.mobile.android.feature.main.ui.NavigateWithBackStackPendingIntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushApiConfigurationModule_DeepLinkNotificationDataHandlerFactory implements Factory<Function2<Notification.Builder, Map<String, String>, Notification.Builder>> {
    // This field and the pending-intent factory provider must both be assigned before get() is
    // called; get() resolves this one first.
    public Provider<Context> contextProvider;

    public Provider<NavigateWithBackStackPendingIntentFactory> navigateWithBackStackPendingIntentFactoryProvider;

    // Returns a raw Function2, so the generic signature of Factory is only met without checks;
    // this is what the rawtypes and unchecked suppressions cover.
    public static Function2 provideDeepLinkNotificationDataHandler(Context context,
        NavigateWithBackStackPendingIntentFactory navigateWithBackStackPendingIntentFactory) {
        return Preconditions.d(PushApiConfigurationModule.INSTANCE.provideDeepLinkNotificationDataHandler(context, navigateWithBackStackPendingIntentFactory));
    }

    @Override
    public Function2 get() {
        // The function it returns is built anew by the module on each call, because this class
        // keeps no cached instance.
        return provideDeepLinkNotificationDataHandler(contextProvider.get(), navigateWithBackStackPendingIntentFactoryProvider.get());
    }
}
