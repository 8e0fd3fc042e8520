package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerViewModel;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * BindsModule is empty. KeyModule supplies the constant that registers FavoritesContainerViewModel
 * with Hilt.
 */
@OriginatingElement(
    topLevelClass = FavoritesContainerViewModel.class
)
public final class FavoritesContainerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always true. Only the binding's presence matters, not its value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
