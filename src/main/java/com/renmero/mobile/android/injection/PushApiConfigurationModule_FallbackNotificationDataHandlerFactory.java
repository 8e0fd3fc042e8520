/*
 * Dagger factory for the fallback Function2 that maps a Notification.Builder and a string map to a
 * Notification.Builder. get() resolves a Context and a NavigateWithBackStackPendingIntentFactory,
 * and the static method passes both to
 * PushApiConfigurationModule.INSTANCE.provideFallbackNotificationDataHandler and returns the
 * result through Preconditions.d.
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
public final class PushApiConfigurationModule_FallbackNotificationDataHandlerFactory implements Factory<Function2<Notification.Builder, Map<String, String>, Notification.Builder>> {
    // Must be set before get(), together with the pending-intent factory provider; a null provider
    // makes get() throw NullPointerException.
    public Provider<Context> contextProvider;

    public Provider<NavigateWithBackStackPendingIntentFactory> navigateWithBackStackPendingIntentFactoryProvider;

    // Its inputs match the deep-link factory's, but it calls
    // provideFallbackNotificationDataHandler; the raw Function2 return type is why the warnings
    // are suppressed.
    public static Function2 provideFallbackNotificationDataHandler(Context context,
        NavigateWithBackStackPendingIntentFactory navigateWithBackStackPendingIntentFactory) {
        return Preconditions.d(PushApiConfigurationModule.INSTANCE.provideFallbackNotificationDataHandler(context, navigateWithBackStackPendingIntentFactory));
    }

    @Override
    public Function2 get() {
        // The Context is resolved before the pending-intent factory, since Java evaluates
        // arguments left to right.
        return provideFallbackNotificationDataHandler(contextProvider.get(), navigateWithBackStackPendingIntentFactoryProvider.get());
    }
}
