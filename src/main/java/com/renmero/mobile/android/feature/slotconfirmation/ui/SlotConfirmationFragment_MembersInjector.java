/*
 * Fills five fields of an existing SlotConfirmationFragment. The constructor stores one provider
 * per dependency, and injectMembers takes one value from each and hands it to a matching static
 * setter. The setters write straight into the fragment's fields, so those fields cannot be private
 * and must be reachable from this package.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlotConfirmationFragment_MembersInjector implements MembersInjector<SlotConfirmationFragment> {
  // Provider fields are final and set only in the constructor, so they cannot be swapped between
  // injections.
  private final Provider<SlotConfirmationController> controllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider;

  private final Provider<AlternativesFragmentDelegate> alternativesFragmentDelegateProvider;

  // The fragment receives the ViewModel factory rather than a ViewModel, because the ViewModel
  // also needs a booking response that only exists at runtime.
  private final Provider<SlotConfirmationViewModel.Factory> viewModelFactoryProvider;

  // Constructor parameters map one-to-one onto the final provider fields above.
  public SlotConfirmationFragment_MembersInjector(
      Provider<SlotConfirmationController> controllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider,
      Provider<AlternativesFragmentDelegate> alternativesFragmentDelegateProvider,
      Provider<SlotConfirmationViewModel.Factory> viewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.pharmacyBadgeActionProvider = pharmacyBadgeActionProvider;
    this.alternativesFragmentDelegateProvider = alternativesFragmentDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SlotConfirmationFragment instance) {
    injectController(instance, controllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPharmacyBadgeAction(instance, pharmacyBadgeActionProvider.get());
    injectAlternativesDelegate(instance, alternativesFragmentDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  // Static setters let callers assign a single member without building this injector or any
  // provider.
  public static void injectController(SlotConfirmationFragment instance, SlotConfirmationController controller) {
    instance.controller = controller;
  }

  public static void injectNavigator(SlotConfirmationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPharmacyBadgeAction(SlotConfirmationFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectAlternativesDelegate(SlotConfirmationFragment instance,
      AlternativesFragmentDelegate alternativesFragmentDelegate) {
    instance.alternativesFragmentDelegate = alternativesFragmentDelegate;
  }

  // The stored value is the assisted factory interface, implemented by
  // SlotConfirmationViewModel_Factory_Impl.
  public static void injectViewModelFactory(SlotConfirmationFragment instance,
      SlotConfirmationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
