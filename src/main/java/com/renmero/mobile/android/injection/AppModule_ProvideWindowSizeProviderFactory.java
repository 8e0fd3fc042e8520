/*
 * Supplies the WindowSizeProvider that AppModule builds from a Context. get() takes a Context from
 * the held provider each time, and the static method throws NullPointerException if AppModule
 * returns null.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideWindowSizeProviderFactory implements Factory<WindowSizeProvider> {
  /**
   * Read afresh per get(), so each call can build a provider over the Context current at that
   * call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWindowSizeProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowSizeProvider get() {
    return provideWindowSizeProvider(contextProvider.get());
  }

  public static WindowSizeProvider provideWindowSizeProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWindowSizeProvider(context));
  }
}
