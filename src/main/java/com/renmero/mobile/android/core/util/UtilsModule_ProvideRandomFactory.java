/*
 * Dagger factory for the Random binding: get() and the static provideRandom() both call the module
 * object, and checkNotNullFromProvides throws if it returns null.
 */
package com.renmero.mobile.android.core.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.random.Random;

@DaggerGenerated
public final class UtilsModule_ProvideRandomFactory implements Factory<Random> {

  @Override
  public Random get() {
    return provideRandom();
  }

  public static Random provideRandom() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideRandom());
  }
}
