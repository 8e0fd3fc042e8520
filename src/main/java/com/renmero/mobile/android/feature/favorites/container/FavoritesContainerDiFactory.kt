/*
 * Provides favorites dependencies for a fragment by getting FavoritesContainerViewModel from that
 * fragment's own ViewModel store. The returned object therefore lives as long as that store.
 */
package com.renmero.mobile.android.feature.favorites.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependencies
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependenciesFactory

class FavoritesContainerDiFactory : FavoritesDependenciesFactory {

  /**
   * Any exception thrown while the ViewModel is resolved is caught, and the caller gets null
   * instead.
   */
  override fun create(fragment: Fragment): FavoritesDependencies? = runCatching {
    val owner = lazy(LazyThreadSafetyMode.NONE) { fragment as ViewModelStoreOwner }
    // Reading .value creates the ViewModel at once. Extras and factory come from the owner's
    // defaults, falling back to empty extras and the fragment's own factory.
    fragment.createViewModelLazy(
      viewModelClass = FavoritesContainerViewModel::class,
      storeProducer = { owner.value.viewModelStore },
      extrasProducer = {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      },
      factoryProducer = {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: fragment.defaultViewModelProviderFactory
      }
    ).value
  }.getOrNull()
}
