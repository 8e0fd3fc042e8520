/*
 * Supplies Android Resources that AppModule takes from a Context. get() pulls a Context from the
 * held provider and routes it through the static method, which throws NullPointerException on a
 * null result.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  /**
   * Asked on each get(); no Resources object is kept here.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResources(context));
  }
}
