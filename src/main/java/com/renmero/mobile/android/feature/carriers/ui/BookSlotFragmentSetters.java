/*
 * Static setters that each assign one dependency to one field of a BookSlotFragment and do nothing
 * else, so the fragment's fields must be visible to this package. Which field a setter fills comes
 * from its body, not from its name. When wiring a new dependency, check the assignment rather than
 * the method name, because several setters take the same type.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen;
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressPreview;
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListMarker;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherContent;
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester;
import com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher;
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator;
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent;
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;

// Field injection setters for BookSlotFragment.
public abstract class BookSlotFragmentSetters {
   public static void setAddressLauncher(BookSlotFragment fragment, AddressLauncherContent addressLauncherContent) {
      fragment.addressSelectionBottomSheetLauncher = addressLauncherContent;
   }

   public static void setAdvertisementAction(BookSlotFragment fragment, AdvertisementActionHandler advertisementActionHandler) {
      fragment.bannerActionHandler = advertisementActionHandler;
   }

   public static void setBasketChangeHandler(BookSlotFragment fragment, BasketChangeContent basketChangeContent) {
      fragment.basketChangeBottomSheetFactory = basketChangeContent;
   }

   /**
    * Stores the view-model factory in bookSlotViewModelFactory. Nothing related to navigation is
    * set here.
    */
   public static void setNavigationListener(BookSlotFragment fragment, BookSlotViewModel.Factory viewModelFactory) {
      fragment.bookSlotViewModelFactory = viewModelFactory;
   }

   /**
    * Fills carrierCardGridCalculator. setGridLayout takes the same GridColumnCalculator type but
    * fills gridCalculator, so the two fields can hold different instances.
    */
   public static void setGridCalculator(BookSlotFragment fragment, GridColumnCalculator gridColumnCalculator) {
      fragment.carrierCardGridCalculator = gridColumnCalculator;
   }

   public static void setAddressList(BookSlotFragment fragment, AddressListMarker addressListMarker) {
      fragment.addressListFactory = addressListMarker;
   }

   public static void setDeliveryDestination(BookSlotFragment fragment, DeliveryDestinationLauncher deliveryDestinationLauncher) {
      fragment.deliveryDestinationNavigation = deliveryDestinationLauncher;
   }

   /**
    * Fills deliveryDestinationSelectorFactory with the bottom-sheet screen, while
    * setDeliveryDestination fills deliveryDestinationNavigation.
    */
   public static void setBottomSheetNavigator(BookSlotFragment fragment, BottomSheetScreen bottomSheetScreen) {
      fragment.deliveryDestinationSelectorFactory = bottomSheetScreen;
   }

   public static void setGridLayout(BookSlotFragment fragment, GridColumnCalculator gridColumnCalculator) {
      fragment.gridCalculator = gridColumnCalculator;
   }

   /**
    * Takes the wrapper whose counts are capped at 6, unlike the raw GridColumnCalculator setters
    * above.
    */
   public static void setGridColumnCalculator(BookSlotFragment fragment, GridColumnsCountCalculator gridColumnsCountCalculator) {
      fragment.gridColumnsCountCalculator = gridColumnsCountCalculator;
   }

   /**
    * Fills locationServiceDelegate with the location permission requester.
    */
   public static void setAddressUtil(BookSlotFragment fragment, LocationPermissionRequester locationPermissionRequester) {
      fragment.locationServiceDelegate = locationPermissionRequester;
   }

   public static void setNavigation(BookSlotFragment fragment, Navigator navigator) {
      fragment.navigator = navigator;
   }

   /**
    * Fills showSmallOrderChargeBottomSheet with the basket dialog navigator.
    */
   public static void setBasketNavigation(BookSlotFragment fragment, BasketDialogNavigator basketDialogNavigator) {
      fragment.showSmallOrderChargeBottomSheet = basketDialogNavigator;
   }

   /**
    * Fills simpleMiniDDSFactory with the mini address preview.
    */
   public static void setMiniBasket(BookSlotFragment fragment, MiniAddressPreview miniAddressPreview) {
      fragment.simpleMiniDDSFactory = miniAddressPreview;
   }

   /**
    * Takes a DeepLinkLauncher and fills uriHandler; no dispatcher is involved.
    */
   public static void setCoroutineDispatchers(BookSlotFragment fragment, DeepLinkLauncher deepLinkLauncher) {
      fragment.uriHandler = deepLinkLauncher;
   }

   /**
    * Fills uriLauncher, a separate field from the uriHandler set by setCoroutineDispatchers.
    */
   public static void setUriHandler(BookSlotFragment fragment, UriNavigator uriNavigator) {
      fragment.uriLauncher = uriNavigator;
   }
}
