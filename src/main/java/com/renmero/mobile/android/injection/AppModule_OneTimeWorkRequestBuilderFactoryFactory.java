/*
 * Supplies the OneTimeWorkRequestBuilderFactory from AppModule's single object. get() takes no
 * inputs and delegates to the static method, which throws NullPointerException on a null result,
 * so callers never receive null.
 */
package com.renmero.mobile.android.injection;

import androidx.work.OneTimeWorkRequestBuilderFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_OneTimeWorkRequestBuilderFactoryFactory implements Factory<OneTimeWorkRequestBuilderFactory> {

  @Override
  public OneTimeWorkRequestBuilderFactory get() {
    return provideOneTimeWorkRequestBuilderFactory();
  }

  public static OneTimeWorkRequestBuilderFactory provideOneTimeWorkRequestBuilderFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneTimeWorkRequestBuilderFactory());
  }
}
