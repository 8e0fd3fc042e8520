/*
 * Supplies the ClipboardManager that AppModule derives from a Context. Each get() fetches a
 * Context from the held provider and passes it through the static method, whose null check throws
 * NullPointerException instead of returning null.
 */
package com.renmero.mobile.android.injection;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  /**
   * Read on each get(), so the Context used is whatever the provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideClipboardManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(contextProvider.get());
  }

  public static ClipboardManager provideClipboardManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClipboardManager(context));
  }
}
