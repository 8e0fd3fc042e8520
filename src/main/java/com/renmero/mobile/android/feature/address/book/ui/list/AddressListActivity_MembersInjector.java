/*
 * Fills the gridCalculator and navigator fields of an AddressListActivity. The constructor keeps
 * one provider per field. Each injectMembers call asks both providers for a value and writes the
 * grid calculator first, then the navigator, through the static setters.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Each static method writes one field directly, so gridCalculator and navigator must stay visible from
 * this package and must not be final.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<GridCalculator> gridCalculatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public AddressListActivity_MembersInjector(Provider<GridCalculator> gridCalculatorProvider,
      Provider<Navigator> navigatorProvider) {
    this.gridCalculatorProvider = gridCalculatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // The order between the two writes has no effect here, because neither setter reads the other
    // field.
    injectGridCalculator(instance, gridCalculatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectGridCalculator(AddressListActivity instance,
      GridCalculator gridCalculator) {
    instance.gridCalculator = gridCalculator;
  }

  /**
   * Like injectGridCalculator, this can be called on its own with a value that is already at hand.
   */
  public static void injectNavigator(AddressListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
