/*
 * Static setters that each write one dependency into a field of a HomeComposeFragment. Each method
 * is a single field assignment with no checks, so a null value is stored as is and a second call
 * for the same field overwrites the first. The methods do not depend on each other and can run in
 * any order, but the fragment only has a value in a field after that field's setter has run.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen;
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimpleAddressScreen;
import com.renmero.mobile.android.lib.browse.ui.homeCategories.HomeCategoriesScreen;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer;
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper;
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper;
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper;

public abstract class HomeComposeFragmentInjectors {
   public static void setShopInShop(HomeComposeFragment instance, ShopInShopUiMapper value) {
      instance.componentPresentationMapper = value;
   }

   public static void setBrowseCategories(HomeComposeFragment instance, HomeCategoriesScreen value) {
      instance.homeCategoriesContent = value;
   }

   /**
    * Despite the toolbar wording, this stores a HomeCarouselMapper in homePresentationMapper, so
    * find setters by target field, not by method name.
    */
   public static void setToolbarHelper(HomeComposeFragment instance, HomeCarouselMapper value) {
      instance.homePresentationMapper = value;
   }

   public static void setRecipeCallbacks(HomeComposeFragment instance, RecipeCardRenderer value) {
      instance.homeRecipeHorizontalPagerProvider = value;
   }

   public static void setLoyalty(HomeComposeFragment instance, LoyaltyStringFormatter value) {
      instance.loyaltyAmountFormatter = value;
   }

   public static void setAddressMini(HomeComposeFragment instance, MiniAddressScreen value) {
      instance.miniDDSFactory = value;
   }

   /**
    * Stores the HomeContentActions instance in the field named navigator.
    */
   public static void setSecondaryNavigator(HomeComposeFragment instance, HomeContentActions value) {
      instance.navigator = value;
   }

   public static void setSlotMapper(HomeComposeFragment instance, SlotRestrictionMapper value) {
      instance.nextAvailableSlotPresentationMapper = value;
   }

   public static void setProductList(HomeComposeFragment instance, ProductViewMapper value) {
      instance.productFactory = value;
   }

   /**
    * The three address screens go to three different fields: the bottom sheet to
    * propositionSelectorBottomSheetFactory here, the simple screen to
    * simplePropositionSelectorFactory and the mini screen to miniDDSFactory.
    */
   public static void setAddressBottomSheet(HomeComposeFragment instance, BottomSheetScreen value) {
      instance.propositionSelectorBottomSheetFactory = value;
   }

   public static void setResources(HomeComposeFragment instance, ResourceMapper value) {
      instance.resourceMapper = value;
   }

   public static void setAddressSimple(HomeComposeFragment instance, SimpleAddressScreen value) {
      instance.simplePropositionSelectorFactory = value;
   }

   public static void setSlotMapping(HomeComposeFragment instance, SlotTextMapper value) {
      instance.slotPresentationMapper = value;
   }

   /**
    * Sets toolbarWithActionBinder; the value is a ToolbarWithActionBinder, not a delivery-service
    * object.
    */
   public static void setDeliveryService(HomeComposeFragment instance, ToolbarWithActionBinder value) {
      instance.toolbarWithActionBinder = value;
   }
}
