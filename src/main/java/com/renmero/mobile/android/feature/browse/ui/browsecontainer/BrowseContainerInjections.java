/*
 * Static setters that each write one dependency directly into a field of a
 * BrowseContainerFragment. The field a method writes often has a different name from the method or
 * its parameter, so read the body to see which field is set. These assignments compile only while
 * the fragment's fields stay visible to this package.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.promotion.ui.PromotionComposable;
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer;

public abstract class BrowseContainerInjections {
  /**
   * Stores the DeepLinkHandler in the fragment's launchDeepLink field.
   */
  public static void injectDeepLinks(BrowseContainerFragment instance, DeepLinkHandler deepLinks) {
    instance.launchDeepLink = deepLinks;
  }

  /**
   * Sets the DeepLinkLauncher field (uriHandler), whatever the method name suggests.
   */
  public static void injectUtil(BrowseContainerFragment instance, DeepLinkLauncher deepLinkLauncher) {
    instance.uriHandler = deepLinkLauncher;
  }

  public static void injectNavigation(BrowseContainerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the OverlayVisibility in the field named backButtonController.
   */
  public static void injectOverlayVisibility(BrowseContainerFragment instance,
      OverlayVisibility overlayVisibility) {
    instance.backButtonController = overlayVisibility;
  }

  /**
   * The PromotionComposable goes into couponContentProvider.
   */
  public static void injectPromotion(BrowseContainerFragment instance, PromotionComposable promotion) {
    instance.couponContentProvider = promotion;
  }

  /**
   * The RecipeHeaderRenderer goes into recipesHomePageContentProvider.
   */
  public static void injectRecipes(BrowseContainerFragment instance, RecipeHeaderRenderer recipes) {
    instance.recipesHomePageContentProvider = recipes;
  }

  /**
   * The UriNavigator goes into uriLauncher.
   */
  public static void injectUriHandler(BrowseContainerFragment instance, UriNavigator uriHandler) {
    instance.uriLauncher = uriHandler;
  }
}
