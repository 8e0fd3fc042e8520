package com.renmero.mobile.android.feature.slotconfirmation.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlotConfirmationFragment_MembersInjector implements MembersInjector<SlotConfirmationFragment> {
  // Fields are written directly on the instance, so they must stay visible to this package.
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

  // The fragment receives the factory, not a view model. It must supply the BookSlotResponse
  // itself when calling create.
  public static void injectViewModelFactory(SlotConfirmationFragment instance,
      SlotConfirmationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
