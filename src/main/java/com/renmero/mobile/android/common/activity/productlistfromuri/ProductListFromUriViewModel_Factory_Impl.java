/*
 * Adapts ProductListFromUriViewModel_Factory to the ProductListFromUriViewModel.Factory interface
 * by forwarding the URI list from createViewModel to delegateFactory.get.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListFromUriViewModel_Factory_Impl implements ProductListFromUriViewModel.Factory {
  // Must be set before createViewModel is called, or the call throws a NullPointerException.
  public ProductListFromUriViewModel_Factory delegateFactory;

  @Override
  public ProductListFromUriViewModel createViewModel(List<String> uris) {
    return delegateFactory.get(uris);
  }
}
