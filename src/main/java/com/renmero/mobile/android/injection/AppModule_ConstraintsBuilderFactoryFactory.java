/*
 * Supplies the ConstraintsBuilderFactory held by AppModule's single object. get() needs no inputs
 * and hands off to the static method, which throws NullPointerException if AppModule returns null
 * and otherwise returns the value unchanged.
 */
package com.renmero.mobile.android.injection;

import androidx.work.ConstraintsBuilderFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ConstraintsBuilderFactoryFactory implements Factory<ConstraintsBuilderFactory> {

  @Override
  public ConstraintsBuilderFactory get() {
    return provideConstraintsBuilderFactory();
  }

  public static ConstraintsBuilderFactory provideConstraintsBuilderFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConstraintsBuilderFactory());
  }
}
