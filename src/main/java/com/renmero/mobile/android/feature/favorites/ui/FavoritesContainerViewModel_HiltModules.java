/*
 * Pairs two modules installed in different components: one puts the view model into the ViewModel
 * map, the other adds the same class key to Hilt's key set. Both must use the same class key for
 * the two entries to refer to one view model.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.lifecycle.ViewModel;
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * BindsModule binds FavoritesContainerViewModel into the view model map. KeyModule supplies the constant that registers FavoritesContainerViewModel
 * with Hilt.
 */
@OriginatingElement(
    topLevelClass = FavoritesContainerViewModel.class
)
public final class FavoritesContainerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FavoritesContainerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesContainerViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FavoritesContainerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
