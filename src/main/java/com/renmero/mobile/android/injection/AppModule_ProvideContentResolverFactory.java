/*
 * Supplies the ContentResolver that AppModule obtains from a Context. get() asks the held provider
 * for a Context on every call, and the static method throws NullPointerException if AppModule
 * hands back null.
 */
package com.renmero.mobile.android.injection;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  /**
   * Nothing is cached here; each get() repeats the Context lookup and the AppModule call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  public static ContentResolver provideContentResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentResolver(context));
  }
}
