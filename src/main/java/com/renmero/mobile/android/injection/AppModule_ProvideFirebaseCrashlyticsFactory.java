/*
 * Supplies the FirebaseCrashlytics instance from AppModule's single object. get() delegates to the
 * static method, which throws NullPointerException if AppModule yields null.
 */
package com.renmero.mobile.android.injection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseCrashlytics());
  }
}
