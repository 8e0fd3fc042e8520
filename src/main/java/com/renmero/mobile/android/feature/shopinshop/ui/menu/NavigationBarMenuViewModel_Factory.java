/*
 * Creates NavigationBarMenuViewModel objects from three runtime values (navigation bar, retailer
 * UUID, category type) plus an AnalyticsManager and a UriParser taken from providers. get reads
 * both providers on every call and returns a new view model each time. newInstance does the same
 * construction without providers.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.UUID;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationBarMenuViewModel_Factory {
  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<UriParser> uriParserProvider;

  // The parameter order here is navigationBar, retailerUuid, categoryType, which differs from the
  // order of the Factory interface; the Impl class reorders them.
  public NavigationBarMenuViewModel get(NavigationBar navigationBar, UUID retailerUuid,
      CategoryType categoryType) {
    return newInstance(navigationBar, retailerUuid, categoryType, analyticsManagerProvider.get(), uriParserProvider.get());
  }

  public static NavigationBarMenuViewModel newInstance(NavigationBar navigationBar,
      UUID retailerUuid, CategoryType categoryType, AnalyticsManager analyticsManager,
      UriParser uriParser) {
    return new NavigationBarMenuViewModel(navigationBar, retailerUuid, categoryType, analyticsManager, uriParser);
  }
}
