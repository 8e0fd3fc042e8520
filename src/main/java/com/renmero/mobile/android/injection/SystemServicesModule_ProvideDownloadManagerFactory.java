/*
 * Supplies a DownloadManager to Dagger by the same path. get() resolves the Context, and the
 * static provideDownloadManager passes it to SystemServicesModule's single instance.
 */
package com.renmero.mobile.android.injection;

import android.app.DownloadManager;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemServicesModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideDownloadManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(contextProvider.get());
  }

  public static DownloadManager provideDownloadManager(Context context) {
    // Throws a NullPointerException if the module returns null, so callers of get() never receive
    // a null manager.
    return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideDownloadManager(context));
  }
}
