/*
 * Dagger factory for the favourites container resolver binding: get() pulls an implementation from
 * the injected provider and passes it through the module's provider method. The static method lets
 * generated components call the module directly, without a factory instance.
 */
package com.renmero.mobile.android.feature.favorites.di;

import com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerResolverImpl;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class FavoritesModule_ProvideFavoritesContainerResolverFactory implements Factory<FavoritesContainerResolver> {
  private final Provider<FavoritesContainerResolverImpl> implProvider;

  public FavoritesModule_ProvideFavoritesContainerResolverFactory(Provider<FavoritesContainerResolverImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public FavoritesContainerResolver get() {
    return provideFavoritesContainerResolver(implProvider.get());
  }

  public static FavoritesContainerResolver provideFavoritesContainerResolver(FavoritesContainerResolverImpl impl) {
    // FavoritesModule is a Kotlin object, so its single INSTANCE is called; a null return throws
    // here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.INSTANCE.provideFavoritesContainerResolver(impl));
  }
}
