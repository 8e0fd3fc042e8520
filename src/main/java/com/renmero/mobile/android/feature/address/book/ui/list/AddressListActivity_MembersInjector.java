package com.renmero.mobile.android.feature.address.book.ui.list;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each method writes one field directly, so gridCalculator and navigator must stay visible from
 * this package and must not be final.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  public static void injectGridCalculator(AddressListActivity instance,
      GridCalculator gridCalculator) {
    instance.gridCalculator = gridCalculator;
  }

  public static void injectNavigator(AddressListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
