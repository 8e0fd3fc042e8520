/*
 * Injects the two fields of a NavigationBarMenuBottomSheetFragment: a UriHandler and a
 * NavigationBarMenuViewModel.Factory. The constructor only stores the providers, and injectMembers
 * reads each once and assigns the results. Each static method performs one of those assignments on
 * its own.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import com.renmero.mobile.android.core.util.UriHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationBarMenuBottomSheetFragment_MembersInjector implements MembersInjector<NavigationBarMenuBottomSheetFragment> {
  @Override
  public void injectMembers(NavigationBarMenuBottomSheetFragment instance) {
    injectUriHandler(instance, uriHandlerProvider.get());
    // The fragment receives a factory rather than a view model, because the view model needs a
    // navigation bar, a retailer UUID and a category type that exist only at run time; see
    // NavigationBarMenuViewModel_Factory_Impl.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<UriHandler> uriHandlerProvider;

  private final Provider<NavigationBarMenuViewModel.Factory> viewModelFactoryProvider;

  public NavigationBarMenuBottomSheetFragment_MembersInjector(
      Provider<UriHandler> uriHandlerProvider,
      Provider<NavigationBarMenuViewModel.Factory> viewModelFactoryProvider) {
    this.uriHandlerProvider = uriHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectUriHandler(NavigationBarMenuBottomSheetFragment instance,
      UriHandler uriHandler) {
    instance.uriHandler = uriHandler;
  }

  public static void injectViewModelFactory(NavigationBarMenuBottomSheetFragment instance,
      NavigationBarMenuViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
