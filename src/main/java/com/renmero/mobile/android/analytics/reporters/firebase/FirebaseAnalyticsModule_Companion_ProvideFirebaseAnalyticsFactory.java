/*
 * Supplies the FirebaseAnalytics object built by FirebaseAnalyticsModule's Companion. get()
 * resolves an Android Context and a BuildConfigProvider, and provideFirebaseAnalytics forwards
 * them to the module method. The result then goes through Dagger's null check, so a null value
 * throws NullPointerException instead of being returned.
 */
package com.renmero.mobile.android.analytics.reporters.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmero.mobile.android.core.BuildConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public Provider<Context> contextProvider;

  public Provider<BuildConfigProvider> buildConfigProvider;

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(contextProvider.get(), buildConfigProvider.get());
  }

  // The method is static so it can be invoked without a factory instance when the caller already
  // has both arguments.
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context,
      BuildConfigProvider buildConfig) {
    return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsModule.Companion.provideFirebaseAnalytics(context, buildConfig));
  }
}
