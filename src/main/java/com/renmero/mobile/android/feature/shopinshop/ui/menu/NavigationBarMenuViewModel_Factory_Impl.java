/*
 * Adapts NavigationBarMenuViewModel_Factory to the NavigationBarMenuViewModel.Factory interface by
 * forwarding each createViewModel call to delegateFactory.get.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;

import dagger.internal.DaggerGenerated;

import java.util.UUID;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationBarMenuViewModel_Factory_Impl implements NavigationBarMenuViewModel.Factory {
  public NavigationBarMenuViewModel_Factory delegateFactory;

  @Override
  public NavigationBarMenuViewModel createViewModel(NavigationBar navigationBar,
      CategoryType categoryType, UUID retailerUuid) {
    // The interface takes categoryType before retailerUuid, while get takes retailerUuid first, so
    // the two are swapped here. UUID and CategoryType are different types, so the wrong order
    // would not compile.
    return delegateFactory.get(navigationBar, retailerUuid, categoryType);
  }
}
